/*
 * Ignores its mode: call() always casts target and argument to a store and fetch settings, then
 * commits both settings.
 */
package app.filter;

import java.util.concurrent.Callable;

import app.remote.RemoteStore;
import app.settings.FetchSettings;

/**
 * Stand-in for Firebase Remote Config's setConfigSettingsAsync task (mode 1): stores the fetch
 * settings in the metadata client.
 */
public final class TaskCallable implements Callable<Void> {
    private final int mode;
    private final Object target;
    private final Object argument;

    public TaskCallable(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Void call() {
        RemoteStore store = (RemoteStore) this.target;
        FetchSettings settings = (FetchSettings) this.argument;
        store.fetchHandler.metadataClient.prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
