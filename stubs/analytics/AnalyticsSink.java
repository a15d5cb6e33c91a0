package analytics;

import java.util.Map;

/** Stand-in for a library internal: the failure log that MultiModeDelegate.reportFailure forwards to. */
public class AnalyticsSink {
    public void log(String path, int responseCode, Throwable throwable, byte[] responseBody, Map headers) {
    }
}
