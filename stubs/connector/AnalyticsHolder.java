package connector;

/** Stand-in for a Firebase Crashlytics internal: the analytics holder that MultiModeDelegate casts to AnalyticsConnector. */
public interface AnalyticsHolder {
}
