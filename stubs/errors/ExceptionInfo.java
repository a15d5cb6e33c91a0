package errors;

/** Stand-in for a Firebase Crashlytics internal: the settings provider passed along with an uncaught exception. */
public class ExceptionInfo {
}
