package app.settings;

import app.fetch.FetchHandler;

/**
 * Stand-in for Firebase Remote Config's settings and their builder: fetch timeout and minimum
 * fetch interval, in seconds.
 */
public final class FetchSettings {
    public long fetchTimeoutInSeconds = 60;
    public long minimumFetchIntervalInSeconds = FetchHandler.defaultFetchInterval;

    public FetchSettings() {
    }

    public FetchSettings(FetchSettings builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
