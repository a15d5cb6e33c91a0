package app.analytics;


/** Stand-in for a Firebase Analytics internal: the session tracker that ActionRunnable kind 8 reads. */
public class SessionTracker {
    public Object runtime;
    public boolean backgrounded;
    public SessionTimer sessionTimer;

    public void assertWorkerThread() {
    }
}
