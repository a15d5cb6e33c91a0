/*
 * Ignores the result of the cached-values task and always returns the handler's fetch task
 * unchanged.
 */
package app.fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config's fetch continuation: after the cached values are loaded,
 * fetches through the handler.
 */
public final class FetchStep implements Continuation<Properties, Task<Properties>> {
    private final FetchHandler fetchHandler;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public FetchStep(FetchHandler fetchHandler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Properties> then(Task<Properties> cached) {
        return this.fetchHandler.fetch(this.minimumFetchIntervalInSeconds, this.headers);
    }
}
