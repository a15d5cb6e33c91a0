package com.google.android.gms.internal.measurement;

/** Stand-in for a Firebase Analytics internal: the result that AsyncTaskCallable mode 2 wraps a service value in. */
public class ServiceResult {
    public ServiceResult(Object value) {
    }
}
