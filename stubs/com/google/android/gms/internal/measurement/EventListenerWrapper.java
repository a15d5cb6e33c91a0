package com.google.android.gms.internal.measurement;

import listeners.EventListener;

/** Stand-in for a Firebase Analytics internal: the wrapper around an event listener. */
public class EventListenerWrapper {
    public EventListenerWrapper(EventListener listener) {
    }
}
