package scheduling;

import java.util.Map;

/** Stand-in for a library internal: the failed-request reporter that MultiModeDelegate implements. */
public interface Reporter {
    void reportFailure(String path, int responseCode, Throwable throwable, byte[] responseBody, Map headers);
}
