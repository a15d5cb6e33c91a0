package app.listeners;

/**
 * Colour listener the colour-picker wheel calls on each change in FullImageDisplay's colour
 * dialog. Nothing happens until OK, which gives the text input the chosen colour.
 */
public final class ColorChangeListener {
    /**
     * Does nothing: the colour takes effect only on OK.
     */
    public final void onColorSelected(int color) {
    }
}
