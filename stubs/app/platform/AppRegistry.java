package app.platform;

import android.content.Context;

import com.az.birthdayphotoframes.Singleton.MyApplication;

import java.util.HashMap;
import java.util.Map;

import app.remote.RemoteComponent;

/**
 * Stand-in for the Firebase app registry (FirebaseApp): the default app of the running
 * Application, whose components hold the remote config.
 */
public final class AppRegistry {
    private static AppRegistry instance;
    public final Context context;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(Context context) {
        this.context = context;
        this.components.put(RemoteComponent.class, new RemoteComponent(context));
    }

    /**
     * The registry of the running Application; a new Application (a new process) gets a new one.
     */
    public static synchronized AppRegistry getInstance() {
        if (instance == null || instance.context != MyApplication.instance) {
            instance = new AppRegistry(MyApplication.instance);
        }
        return instance;
    }

    /**
     * Empty here; FirebaseApp throws once the app has been deleted.
     */
    public void ensureActive() {
    }
}
