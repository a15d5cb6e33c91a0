package app.remote;

import android.content.Context;

/**
 * Stand-in for the remote config component of the Firebase app: hands out the default store.
 */
public final class RemoteComponent {
    private final Context context;
    private RemoteStore defaultStore;

    public RemoteComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteStore getDefault() {
        if (this.defaultStore == null) {
            this.defaultStore = new RemoteStore(this.context);
        }
        return this.defaultStore;
    }
}
