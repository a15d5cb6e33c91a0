package app.analytics;

/** Stand-in for a Firebase Analytics internal: the feature flag that ActionRunnable kind 8 checks. */
public class AnalyticsFlags {
    public static final AnalyticsFlags backgroundTimestampLog = new AnalyticsFlags();
}
