package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the flags that FlagsHolder supplies. */
public class Flags {
}
