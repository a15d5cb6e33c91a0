package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the owner whose session tracker (e) ActionRunnable kind 8 reads. */
public class u_2 {
    public Object e;
}
