/*
 * Runs one of three background jobs chosen by mode, with the payload cast to the type that job
 * needs.
 */
package app.ads;

import analytics.ServiceState;

import com.google.android.gms.internal.measurement.ServiceResult;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import storage.JournalCache;

public final class AsyncTaskCallable implements Callable {
    public final int mode;
    public final Object payload;

    public AsyncTaskCallable(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        int mode = this.mode;
        InetAddress inetAddress = null;
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 wraps the value of a ServiceState payload in a
                // ServiceResult.
                return new ServiceResult(((ServiceState) this.payload).value);
            }
            // Mode 1 holds the cache's lock and acts only while its writer is open: it trims the
            // cache, and when a rebuild is needed it rebuilds the journal and resets the
            // pending-operation count.
            synchronized ((JournalCache) this.payload) {
                if (((JournalCache) this.payload).writer != null) {
                    ((JournalCache) this.payload).trimToSize();
                    if (((JournalCache) this.payload).needsRebuild()) {
                        ((JournalCache) this.payload).rebuild();
                        ((JournalCache) this.payload).pendingOps = 0;
                    }
                }
            }
            return null;
        }
        // Mode 0 resolves a host name; a lookup failure yields null instead of an exception.
        try {
            InetAddress address = InetAddress.getByName("google.com");
            if (address != null) {
                inetAddress = address;
            }
        } catch (UnknownHostException ignored) {
        }
        return inetAddress;
    }
}
