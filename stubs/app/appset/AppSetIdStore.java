package app.appset;

import android.content.Context;

/** Stand-in for a Play services app set internal: the store whose stored ID ActionRunnable kind 7 expires. */
public class AppSetIdStore {
    public Context context;
}
