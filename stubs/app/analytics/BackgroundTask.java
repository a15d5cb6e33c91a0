package app.analytics;

/** Stand-in for a Firebase Analytics internal: the "app went to background" job that ActionRunnable kind 8 runs. */
public class BackgroundTask {
    public com.google.android.gms.internal.measurement.SessionTrackerOwner owner;
    public long timestamp;
    public long elapsed;
}
