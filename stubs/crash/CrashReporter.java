package crash;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;

/** Stand-in for a Firebase Crashlytics internal: the uncaught-exception handler target of MultiModeDelegate. */
public class CrashReporter {
    public Worker executor;

    /** The background worker that runs report tasks. */
    public static class Worker {
        public Task submit(Callable callable) {
            return null;
        }
    }
}
