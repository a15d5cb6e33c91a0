package appset;

import com.google.android.gms.tasks.Task;

/** Stand-in for a Play services app set internal: the holder whose client MultiModeDelegate.then fetches from again. */
public class AppSetIdHolder {
    public Client client;

    /** The app set client. */
    public static class Client {
        public Task getAppSetIdInfo() {
            return null;
        }
    }
}
