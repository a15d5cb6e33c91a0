package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the flag supplier that ActionRunnable kind 8 reads. */
public class FlagsHolder {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final Supplier supplier = new Supplier();

    /** Supplies the flags. */
    public static class Supplier {
        public Object get() {
            return new Flags();
        }
    }
}
