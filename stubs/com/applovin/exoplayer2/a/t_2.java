package com.applovin.exoplayer2.a;

import app.fetch.RealtimeClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for a Firebase Remote Config internal under an AppLovin name: the connect step after token and ID (ActionRunnable kind 13). */
public class t_2 implements Continuation {
    public t_2(RealtimeClient client, Task tokenTask, Task idTask, int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
