package app.remote;

import android.content.Context;

import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.fetch.FetchHandler;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig): answers from the values last
 * activated. A key missing there reads as "" or false.
 */
public final class RemoteStore {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final FetchHandler fetchHandler;
    private volatile Properties activated = new Properties();

    public RemoteStore(Context context) {
        this.fetchHandler = new FetchHandler(context);
    }

    /**
     * Makes the last fetched values the ones that getString and getBoolean answer from.
     */
    public boolean activate() {
        this.activated = this.fetchHandler.configCache.fetched;
        return true;
    }

    public String getString(String key) {
        return this.activated.getProperty(key, "").trim();
    }

    public boolean getBoolean(String key) {
        // Only "true" gives true here; Firebase also accepts "1", "yes", "on".
        return Boolean.parseBoolean(getString(key));
    }
}
