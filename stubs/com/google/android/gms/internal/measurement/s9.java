package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the flags that r9 supplies. */
public class s9 {
}
