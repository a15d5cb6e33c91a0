package util;

/** Stand-in for a Kotlin coroutines internal: the continuation that TaskCompleteHandler's default branch resumes. */
public interface ContinuationCallback {
}
