package analytics;

/** Stand-in for a Firebase Analytics internal: the config whose log channels MultiModeDelegate.dispatchLog picks. */
public class ConfigStore {
    public EventNames events;

    public static void ensureInitialized(EventNames events) {
    }
}
