package app.analytics;

/** Stand-in for a Firebase Analytics internal: the session timer that ActionRunnable kind 8 resets. */
public class SessionTimer {
    public Object delayedTask;

    public void c(long elapsed, boolean first, boolean second) {
    }
}
