/*
 * Defines one step that shortens a stack trace array and returns the result.
 */
package app.stacktrace;

public interface StackTraceTrimStep {
    StackTraceElement[] trim(StackTraceElement[] traceElements);
}
