package connector;

import android.os.Bundle;

/** Stand-in for Firebase's AnalyticsConnector: the event logger MultiModeDelegate.logAnalyticsEvent calls. */
public interface AnalyticsConnector {
    void logEvent(String origin, Bundle params, String name);
}
