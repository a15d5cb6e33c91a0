package colordialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import colorpicker.ColorWheelView;
import colorslider.AlphaBar;
import colorslider.LightnessBar;

/**
 * Stand-in for the colour picker's dialog builder: an AlertDialog.Builder whose view is a
 * vertical container holding the wheel; the caller adds the sliders. The first initial colour is
 * white.
 */
public class ColorDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final LinearLayout pickerContainer;
    public final ColorWheelView colorPicker;
    public final Integer[] initialColors = {Color.WHITE, null, null, null, null};
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;

    public ColorDialogBuilder(Context context) {
        this.dialogBuilder = new AlertDialog.Builder(context);
        this.pickerContainer = new LinearLayout(context);
        this.pickerContainer.setOrientation(LinearLayout.VERTICAL);
        this.colorPicker = new ColorWheelView(context);
        this.pickerContainer.addView(this.colorPicker);
        this.dialogBuilder.setView(this.pickerContainer);
    }

    public static int dimensionPixels(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
