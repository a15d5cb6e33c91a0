package app.analytics;

import com.google.android.gms.internal.ads.a2_2;

/** Stand-in for a Firebase Analytics internal: the session tracker that ActionRunnable kind 8 reads. */
public class SessionTracker {
    public Object runtime;
    public boolean backgrounded;
    public a2_2 sessionTimer;

    public void assertWorkerThread() {
    }
}
