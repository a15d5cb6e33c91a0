package events;

/** Stand-in for a Firebase components internal: the component that MultiModeDelegate starts on an event. */
public class EventSource {
    public void start() {
    }
}
