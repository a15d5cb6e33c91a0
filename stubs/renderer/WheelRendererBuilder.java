package renderer;

/**
 * Stand-in for the colour picker's renderer builder: getRenderer(type) gives the wheel renderer;
 * every type draws the same dot wheel.
 */
public final class WheelRendererBuilder {
    /**
     * type is ignored; the library returns a different renderer per wheel type.
     */
    public static WheelRenderer getRenderer(int type) {
        return new WheelRenderer();
    }
}
