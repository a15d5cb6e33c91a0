package analytics;

import android.os.Bundle;

/** Stand-in for a Firebase Crashlytics internal: the analytics event receiver that MultiModeDelegate implements. */
public interface Connectable {
    void logAnalyticsEvent(Bundle param);
}
