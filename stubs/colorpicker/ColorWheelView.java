/*
 * A touch sets hue from its angle around the centre (directly above gives 90) and saturation from
 * its distance over 90% of the half-width, capped at 1; updateColor then takes lightness and alpha
 * from any linked slider, tells every listener and redraws. Sliders reach the wheel only once
 * attached through setLightnessSlider or setAlphaSlider.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.listeners.ColorChangeListener;
import colorslider.AlphaBar;
import colorslider.LightnessBar;
import renderer.WheelRenderer;

/**
 * Stand-in for the colour picker's wheel view: a touch on the wheel picks hue and saturation, the
 * sliders give lightness and alpha; getSelectedColor() reads the result and each change is sent
 * to colorListeners.
 */
public class ColorWheelView extends View {
    public final ArrayList<ColorChangeListener> colorListeners = new ArrayList<>();
    public Integer[] initialColors = new Integer[5];
    public int colorSelection;
    public WheelRenderer renderer = new WheelRenderer();
    public int density = 10;
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;
    /** Hue, saturation and lightness of the chosen colour. */
    public final float[] hsv = {0f, 0f, 1f};
    public float alpha = 1f;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setLightnessSlider(LightnessBar slider) {
        this.lightnessSlider = slider;
        slider.wheel = this;
    }

    public void setAlphaSlider(AlphaBar slider) {
        this.alphaSlider = slider;
        slider.wheel = this;
    }

    public void setColor(int color, boolean updateSliders) {
        Color.colorToHSV(color, this.hsv);
        this.alpha = Color.alpha(color) / 255f;
        if (updateSliders && this.lightnessSlider != null) {
            this.lightnessSlider.setColor(color);
        }
        if (updateSliders && this.alphaSlider != null) {
            this.alphaSlider.setColor(color);
        }
        invalidate();
    }

    /**
     * Selects one of the initial colours by index.
     */
    public void setSelectedColor(int index) {
        if (index < this.initialColors.length && this.initialColors[index] != null) {
            this.colorSelection = index;
            setColor(this.initialColors[index], true);
        }
    }

    /**
     * Takes lightness and alpha from the sliders and tells the listeners.
     */
    public void updateColor() {
        if (this.lightnessSlider != null) {
            this.hsv[2] = this.lightnessSlider.value;
        }
        if (this.alphaSlider != null) {
            this.alpha = this.alphaSlider.value;
        }
        for (ColorChangeListener listener : this.colorListeners) {
            listener.onColorSelected(getSelectedColor());
        }
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(this.alpha * 255), this.hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getWidth() / 2f * 0.9f;
        this.renderer.draw(canvas, getWidth() / 2f, getHeight() / 2f, radius, this.density, this.hsv[2], this.alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() / 2f - event.getY();
        float radius = getWidth() / 2f * 0.9f;
        this.hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        this.hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / Math.max(1f, radius));
        if (this.lightnessSlider != null) {
            this.lightnessSlider.setColor(getSelectedColor());
        }
        updateColor();
        return true;
    }
}
