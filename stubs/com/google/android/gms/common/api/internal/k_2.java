package com.google.android.gms.common.api.internal;

/** Stand-in for a Material internal under a Play services name: the bottom-sheet settle task that ActionRunnable kind 10 runs. */
public class k_2 {
    public Object b;
    public boolean c;
    public int d;

    public void a(int state) {
    }
}
