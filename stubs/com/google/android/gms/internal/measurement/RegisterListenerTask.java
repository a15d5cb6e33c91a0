package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the deferred listener registration MultiModeDelegate hands to MeasurementSdk.runOnDynamiteThread. */
public class RegisterListenerTask implements Runnable {
    public RegisterListenerTask(MeasurementSdk sdk, EventListenerWrapper wrapper, int kind) {
    }

    @Override
    public void run() {
    }
}
