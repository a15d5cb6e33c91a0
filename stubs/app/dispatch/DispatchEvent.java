package app.dispatch;

/** Stand-in for a library internal: one event that EventDispatcher dispatches. */
public class DispatchEvent {
}
