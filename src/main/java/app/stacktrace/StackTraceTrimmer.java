/*
 * Caps stack traces at 1024 elements. Traces within the cap pass through unchanged; longer ones go
 * through the steps in order until one result fits, and a middle-out limiter built with the same
 * cap handles anything still too long.
 */
package app.stacktrace;

import trimming.MiddleOutTrimmer;

public final class StackTraceTrimmer implements StackTraceTrimStep {
    public final StackTraceTrimStep[] trimSteps;
    public final MiddleOutTrimmer limiter;

    public StackTraceTrimmer(final StackTraceTrimStep... trimSteps) {
        this.trimSteps = trimSteps;
        limiter = new MiddleOutTrimmer(1024, 14);
    }

    @Override
    public final StackTraceElement[] trim(final StackTraceElement[] traceElements) {
        if (traceElements.length <= 1024) {
            return traceElements;
        }

        // Each step works on the original trace until one result is short enough
        StackTraceElement[] traceElementsToTrim = traceElements;
        for (StackTraceTrimStep trimStep : trimSteps) {
            if (traceElementsToTrim.length <= 1024) {
                break;
            }

            // For example, with steps A and B on a 2000-element trace where A returns 1500, B runs
            // on the original 2000 rather than on A's 1500.
            traceElementsToTrim = trimStep.trim(traceElements);
        }
        // With no steps the loop does nothing, and the limiter receives the original trace.
        return traceElementsToTrim.length > 1024 ? limiter.trim(traceElementsToTrim) : traceElementsToTrim;
    }
}
