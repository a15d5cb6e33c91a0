package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the deferred listener registration MultiModeDelegate hands to h1_2.b. */
public class s0_2 implements Runnable {
    public s0_2(h1_2 sdk, d1_2 wrapper, int kind) {
    }

    @Override
    public void run() {
    }
}
