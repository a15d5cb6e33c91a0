package com.applovin.exoplayer2.a;

import app.fetch.RealtimeClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for a Firebase Remote Config internal under an AppLovin name: the step after the realtime connect (ActionRunnable kind 13). */
public class n_2 implements Continuation {
    public n_2(int kind, RealtimeClient client, Task task) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
