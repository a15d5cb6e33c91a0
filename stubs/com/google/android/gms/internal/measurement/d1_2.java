package com.google.android.gms.internal.measurement;

import listeners.EventListener;

/** Stand-in for a Firebase Analytics internal: the wrapper around an event listener. */
public class d1_2 {
    public d1_2(EventListener listener) {
    }
}
