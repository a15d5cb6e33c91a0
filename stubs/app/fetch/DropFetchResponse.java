package app.fetch;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's fetch() tail (kind 10): drops the fetch response so the
 * chain goes on to activation.
 */
public final class DropFetchResponse implements SuccessContinuation<Object, Void> {
    private final int kind;

    public DropFetchResponse(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Object response) {
        return Tasks.forResult(null);
    }
}
