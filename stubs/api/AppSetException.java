package api;

/** Stand-in for Play services' ApiException: the failure whose status code MultiModeDelegate.then checks. */
public class AppSetException extends Exception {
    public Status status;

    /** The status carried by the exception. */
    public static class Status {
        public int code;
    }
}
