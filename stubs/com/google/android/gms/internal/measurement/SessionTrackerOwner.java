package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the owner whose sessionTracker ActionRunnable kind 8 reads. */
public class SessionTrackerOwner {
    public Object sessionTracker;
}
