package analytics;

/** Stand-in for a Firebase Analytics internal: one log channel that MultiModeDelegate.dispatchLog writes to. */
public class LogSink {
    public void log(String message) {
    }

    public void logWithArg(Object arg, String message) {
    }

    public void logWithTwoArgs(Object arg, String message, Object second) {
    }

    public void logWithThreeArgs(Object arg, String message, Object second, Object third) {
    }
}
