package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Firebase Analytics internal: the measurement SDK that MultiModeDelegate.registerEventListener registers on. */
public class MeasurementSdk {
    public String tag;
    public final List listeners = new ArrayList();
    public Service service;

    public void runOnDynamiteThread(Runnable task) {
    }

    /** The measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException;
    }
}
