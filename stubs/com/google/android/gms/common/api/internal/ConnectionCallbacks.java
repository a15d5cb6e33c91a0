package com.google.android.gms.common.api.internal;

/** Stand-in for a Play services internal: the connection callbacks target that MultiModeDelegate forwards to. */
public class ConnectionCallbacks {
    public void onConnected() {
    }

    public void onConnectionSuspended(int causeCode) {
    }
}
