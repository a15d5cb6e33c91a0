package events;

/** Stand-in for a Firebase components internal: the event handed to Callback.handleEvent. */
public class Event {
}
