/*
 * Reads the circle width, stroke color and circle radius from app resources once, at construction.
 * The width is the dimension plus one pixel, for example 3 becomes 4. progress is fixed at -1, and
 * progressWheel stays null until assigned.
 */
package app.alert;

import android.content.Context;

import com.az.birthdayphotoframes.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ProgressStyle {
    public final int   circleRadius;
    public final int   circleWidth;
    public final float progress = -1.0f;
    public       ProgressWheel progressWheel;
    public final int   strokeColor;

    public ProgressStyle(Context context) {
        this.circleWidth = context.getResources().getDimensionPixelSize(R.dimen.common_circle_width) + 1;
        this.strokeColor = context.getResources().getColor(R.color.success_stroke_color);
        this.circleRadius = context.getResources().getDimensionPixelOffset(R.dimen.progress_circle_radius);
    }
}
