package crash;

import errors.ExceptionInfo;
import java.util.concurrent.Callable;

/** Stand-in for a Firebase Crashlytics internal: the report job MultiModeDelegate submits for an uncaught exception. */
public class ReportTask implements Callable {
    public ReportTask(CrashReporter reporter, long timestamp, Throwable exception, Thread thread, ExceptionInfo info) {
    }

    @Override
    public Object call() {
        return null;
    }
}
