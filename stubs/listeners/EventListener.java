package listeners;

/** Stand-in for Firebase Analytics' OnEventListener: the listener MultiModeDelegate.registerEventListener registers. */
public interface EventListener {
}
