package sticker;

/**
 * Stand-in for the sticker library's sticker-operation listener type; the app implements it
 * (AdLoadListener) without using any of its callbacks.
 */
public interface EventCallback {
}
