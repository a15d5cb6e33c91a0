package com.google.android.material.bottomsheet;

/** Stand-in for a Material internal: the bottom-sheet settle task that ActionRunnable kind 10 runs. */
public class StateSettlingTracker {
    public Object behavior;
    public boolean continueSettlingRunnablePosted;
    public int targetState;

    public void continueSettlingToState(int state) {
    }
}
