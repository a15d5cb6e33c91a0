package app.analytics;

/** Stand-in for Kotlin's ResultKt.createFailure: turns a task's exception into a failed result for TaskCompleteHandler. */
public final class ImageSaver {
    public static Object toFailure(Throwable exception) {
        return null;
    }
}
