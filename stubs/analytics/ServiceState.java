package analytics;

/** Stand-in for a Firebase Analytics internal: the payload whose value AsyncTaskCallable mode 2 wraps. */
public class ServiceState {
    public Object value;
}
