/*
 * Mutable holder for a frame index and a speed value.
 */
package app.alert;

public final class FrameState {
    public float speed;
    public int frame;
}
