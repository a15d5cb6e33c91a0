package app.fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for a Firebase Remote Config internal: the connect step after token and ID (ActionRunnable kind 13). */
public class RealtimeConnectStep implements Continuation {
    public RealtimeConnectStep(RealtimeClient client, Task tokenTask, Task idTask, int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
