package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the flag supplier that ActionRunnable kind 8 reads. */
public class r9 {
    public static final r9 d = new r9();
    public final Supplier c = new Supplier();

    /** Supplies the flags. */
    public static class Supplier {
        public Object zza_4() {
            return new s9();
        }
    }
}
