package app.installations;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Installations: the token and ID fetches that ActionRunnable kind 13 waits for. */
public class IdentityClient {
    public Task fetchToken() {
        return null;
    }

    public Task fetchId() {
        return null;
    }
}
