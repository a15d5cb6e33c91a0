package com.google.android.gms.internal.ads;

/** Stand-in for a Firebase Analytics internal under an ads name: the session timer that ActionRunnable kind 8 resets. */
public class a2_2 {
    public Object e;

    public void c(long elapsed, boolean first, boolean second) {
    }
}
