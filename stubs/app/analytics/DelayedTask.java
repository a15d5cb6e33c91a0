package app.analytics;

/** Stand-in for a Firebase Analytics internal: the delayed session task that ActionRunnable kind 8 cancels. */
public class DelayedTask {
    public void cancel() {
    }
}
