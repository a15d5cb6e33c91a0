package crash;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.TimeoutException;

/** Stand-in for a Firebase Crashlytics internal: waits for a report task with a timeout. */
public final class TaskAwaiter {
    public static Object await(Task task) throws InterruptedException, TimeoutException {
        return null;
    }
}
