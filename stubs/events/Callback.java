package events;

/** Stand-in for a Firebase components internal: the event subscriber that MultiModeDelegate implements. */
public interface Callback {
    void handleEvent(Event event);
}
