package renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for the colour picker's wheel renderer: draws the wheel as rings of dots, hue by angle
 * and saturation by distance from the centre, at the given lightness and alpha.
 */
public class WheelRenderer {
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, float alpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float dot = radius / density / 2f;
        for (int ring = 0; ring <= density; ring++) {
            float r = radius * ring / density;
            int dots = Math.max(1, ring * 6);
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                float[] hsv = {(float) Math.toDegrees(angle), (float) ring / density, lightness};
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), hsv));
                canvas.drawCircle(cx + r * (float) Math.cos(angle), cy - r * (float) Math.sin(angle), dot, paint);
            }
        }
    }
}
