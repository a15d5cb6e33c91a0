package app.remote;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's activate step after a successful fetch.
 */
public final class ActivateStep implements SuccessContinuation<Object, Boolean> {
    private final RemoteStore store;

    public ActivateStep(RemoteStore store) {
        this.store = store;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return Tasks.forResult(this.store.activate());
    }
}
