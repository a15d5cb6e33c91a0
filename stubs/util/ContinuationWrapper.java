package util;

/** Stand-in for Kotlin's CancellableContinuation: cancelled or resumed by TaskCompleteHandler's default branch. */
public class ContinuationWrapper {
    /**
     * Both do nothing here; Kotlin's continuation cancels or resumes the waiting coroutine.
     */
    public boolean cancel(Throwable cause) {
        return false;
    }

    public void resumeWith(Object result) {
    }
}
