/*
 * Runs one click action chosen by the mode fixed at construction, casting the extra object to what
 * that mode needs. Mode 0 builds and shows a color wheel dialog for the full image screen, 1
 * leaves a folder fragment for the save screen, 2 applies a color held in the clicked view's tag
 * to a color wheel, and 3 toggles a calendar between two selector states. Other modes do nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import colordialog.ColorDialogBuilder;
import colordialog.PositiveButtonListener;
import colorpicker.ColorWheelView;
import colorslider.AlphaBar;
import colorslider.LightnessBar;
import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.az.birthdayphotoframes.activitys.SaveActivity;
import com.google.android.material.datepicker.MaterialCalendar;
import com.safedk.android.utils.Logger;
import app.fragments.FolderFragment;
import renderer.WheelRenderer;
import renderer.WheelRendererBuilder;

/**
 * Click listener whose action depends on the mode it was created with.
 * Handles color selection among others.
 */
public final class DisplayClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match the mode, or the cast in onClick throws ClassCastException.
     */
    public final Object extra;
    public final int mode;

    public DisplayClickListener(Object extra, int type) {
        mode = type;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0:
                FullImageDisplay display = (FullImageDisplay) extra;

                ColorDialogBuilder builder = new ColorDialogBuilder(display);

                AlertDialog.Builder alertBuilder = builder.dialogBuilder;
                alertBuilder.setTitle("Choose color");

                // Set renderer
                WheelRenderer renderer = WheelRendererBuilder.getRenderer(1);
                ColorWheelView colorPicker = builder.colorPicker;
                colorPicker.setRenderer(renderer);
                colorPicker.setDensity(15);

                // Set listeners
                ColorChangeListener selectionListener = new ColorChangeListener();
                // The selection listener is added to the wheel's list alongside any listeners
                // already there.
                colorPicker.colorListeners.add(selectionListener);

                AdLoadListener adLoadListener = new AdLoadListener(display);
                // The ok button gets the builder together with an ad listener for this screen. The
                // cancel listener does nothing, so cancel only closes the dialog.
                alertBuilder.setPositiveButton("ok", new PositiveButtonListener(builder, adLoadListener));
                alertBuilder.setNegativeButton("cancel", new NoOpDialogListener());

                Context context = alertBuilder.getContext();

                // Select the middle one of the filled initial colors
                Integer[] colors = builder.initialColors;
                // Counts the leading non-null colors and keeps count/2: five filled colors give
                // index 2, four also give 2, and none leaves index 0.
                int count = 0;
                int selectedIndex = 0;
                while (count < colors.length && colors[count] != null) {
                    count++;
                    selectedIndex = count / 2;
                }
                colorPicker.initialColors = colors;
                colorPicker.colorSelection = selectedIndex;
                Integer color = colors[selectedIndex];
                // An empty first slot leaves color null, and the wheel then starts on white.
                colorPicker.setColor(color == null ? Color.WHITE : color, true);

                // Setup the ViewGroup with a color brightness slider
                ViewGroup root = builder.pickerContainer;
                // Slider height comes from the default_slider_height dimension, converted to
                // pixels for this context.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        /*width*/ViewGroup.LayoutParams.MATCH_PARENT,
                        ColorDialogBuilder.dimensionPixels(context, R.dimen.default_slider_height));
                builder.lightnessSlider = new LightnessBar(context);
                builder.lightnessSlider.setLayoutParams(params);
                root.addView(builder.lightnessSlider);
                colorPicker.setLightnessSlider(builder.lightnessSlider);
                // The same middle-index search runs again, so the lightness slider starts on the
                // same entry the wheel was given.
                count = 0;
                selectedIndex = 0;
                while (count < colors.length && colors[count] != null) {
                    count++;
                    selectedIndex = count / 2;
                }
                builder.lightnessSlider.setColor(colors[selectedIndex]);

                // Add the alpha slider
                ViewGroup.LayoutParams alphaParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ColorDialogBuilder.dimensionPixels(context, R.dimen.default_slider_height));
                builder.alphaSlider = new AlphaBar(context);
                builder.alphaSlider.setLayoutParams(alphaParams);
                root.addView(builder.alphaSlider);
                colorPicker.setAlphaSlider(builder.alphaSlider);
                // Repeated once more, so the alpha slider also starts on that entry.
                count = 0;
                selectedIndex = 0;
                while (count < colors.length && colors[count] != null) {
                    count++;
                    selectedIndex = count / 2;
                }
                builder.alphaSlider.setColor(colors[selectedIndex]);

                // Create and show
                alertBuilder.create().show();
                break;

            case 1:
                Fragment fragment = (FolderFragment) extra;

                // Opens the save screen from the fragment's activity, then finishes that activity
                // and pops the back stack up to and including the entry named fragB.
                Intent intent = new Intent(fragment.getActivity(), SaveActivity.class);
                startFragmentActivity(fragment, intent);
                // overridePendingTransition has to follow startActivity for the slide animation to
                // apply to that transition.
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                fragment.getActivity().finish();
                fragment.getActivity().getSupportFragmentManager().popBackStack("fragB", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;

            case 2:
                // Only an Integer tag on a non-null view changes the wheel; any other tag is
                // ignored.
                if (view != null) {
                    Object tag = view.getTag();
                    if (tag != null) {
                        if (tag instanceof Integer) {
                            ((ColorWheelView) extra).setSelectedColor((Integer) tag);
                        }
                    }
                }
                break;

            case 3:
                MaterialCalendar selector = (MaterialCalendar) extra;
                // Selector 2 switches to 1 and 1 switches to 2; any other value is left as it is.
                if (selector.calendarSelector == 2) {
                    selector.setSelector(1);
                } else if (selector.calendarSelector == 1) {
                    selector.setSelector(2);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Logs a fixed marker and then starts the intent from the fragment; a null intent is logged
     * but not started.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
