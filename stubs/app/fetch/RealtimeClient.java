package app.fetch;

import java.util.concurrent.Executor;

/** Stand-in for a Firebase Remote Config internal: the realtime client that ActionRunnable kind 13 connects. */
public class RealtimeClient {
    public BackoffStore backoffStore;
    public Object clock;
    public Object installations;
    public Executor executor;

    public boolean canConnect() {
        return false;
    }

    public void scheduleRetry() {
    }

    /** Keeps the realtime backoff. */
    public static class BackoffStore {
        public BackoffMetadata getBackoff() {
            return null;
        }
    }
}
