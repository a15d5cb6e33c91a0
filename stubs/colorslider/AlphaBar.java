package colorslider;

import android.content.Context;
import android.graphics.Color;

/**
 * Stand-in for the colour picker's alpha slider: a bar from transparent to the colour; its value
 * (0..1) is the alpha.
 */
public class AlphaBar extends LightnessBar {
    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        this.value = Color.alpha(color) / 255f;
        this.color = color | 0xFF000000;
        invalidate();
    }

    @Override
    public int startColor() {
        return Color.TRANSPARENT;
    }
}
