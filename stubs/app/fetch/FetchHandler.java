package app.fetch;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config's fetch handler. Its "server" is a local
 * java.util.Properties file named by the JVM setting remoteconfig.file; nothing reaches a
 * network.
 */
public final class FetchHandler {
    /**
     * Default minimum fetch interval in seconds (12 hours).
     */
    public static final long defaultFetchInterval = 43200;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Map<String, String> headers = new HashMap<>();
    public final MetadataClient metadataClient;
    public final ConfigCache configCache = new ConfigCache();

    public FetchHandler(Context context) {
        this.metadataClient = new MetadataClient(context);
    }

    /**
     * Reads the key/values of the configured file and keeps them as the fetched values.
     */
    public Task<Properties> fetch(long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        String path = System.getProperty("remoteconfig.file");
        if (path == null || path.isEmpty()) {
            return Tasks.forException(new IOException("remoteconfig.file is not set"));
        }
        Properties values = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            values.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        this.configCache.fetched = values;
        return Tasks.forResult(values);
    }

    /**
     * The values of the last fetch.
     */
    public static final class ConfigCache {
        public volatile Properties fetched = new Properties();

        public Task load() {
            return Tasks.forResult(this.fetched);
        }
    }
}
