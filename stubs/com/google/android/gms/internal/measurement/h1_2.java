package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Firebase Analytics internal: the measurement SDK that MultiModeDelegate.registerEventListener registers on. */
public class h1_2 {
    public String a;
    public final List e = new ArrayList();
    public Service i;

    public void b(Runnable task) {
    }

    /** The measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(d1_2 listener) throws RemoteException;
    }
}
