package colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorWheelView;

/**
 * Stand-in for the colour picker's lightness slider: a bar from black to the colour; its value
 * (0..1) is the lightness, set by touch or from a colour, and passed on to the wheel.
 */
public class LightnessBar extends View {
    public float value = 1f;
    public int color = Color.WHITE;
    public ColorWheelView wheel;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LightnessBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        this.value = hsv[2];
        hsv[2] = 1f;
        this.color = Color.HSVToColor(hsv);
        invalidate();
    }

    /**
     * The colour at the bar's start; the end is its colour.
     */
    public int startColor() {
        return Color.BLACK;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor(), this.color, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), this.paint);
        this.paint.setShader(null);
        this.paint.setColor(Color.DKGRAY);
        canvas.drawCircle(this.value * getWidth(), getHeight() / 2f, getHeight() / 3f, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.value = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        invalidate();
        if (this.wheel != null) {
            this.wheel.updateColor();
        }
        return true;
    }
}
