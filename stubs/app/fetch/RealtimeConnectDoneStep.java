package app.fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for a Firebase Remote Config internal: the step after the realtime connect (ActionRunnable kind 13). */
public class RealtimeConnectDoneStep implements Continuation {
    public RealtimeConnectDoneStep(int kind, RealtimeClient client, Task task) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
