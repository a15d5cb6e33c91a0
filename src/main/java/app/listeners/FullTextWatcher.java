/*
 * Reacts to text edits in one of three ways chosen by mode, casting the target differently for
 * each. Mode 0 copies the screen's text input into its preview, 1 parses the text as a color for a
 * color wheel, and any other mode refreshes a text input layout after each change.
 */
package app.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import colorpicker.ColorWheelView;
import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.google.android.material.textfield.TextInputLayout;

public final class FullTextWatcher implements TextWatcher {
    public final KeyEvent.Callback target;
    public final int mode;

    public FullTextWatcher(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                // Reads textInput rather than s, so the preview mirrors that field whichever view
                // this watcher is attached to.
                FullImageDisplay.previewText.setText(FullImageDisplay.textInput.getText().toString());
                break;

            case 1:
                try {
                    final ColorWheelView colorPicker = (ColorWheelView) target;

                    // If it's a valid color, use it
                    int inputColor = Color.parseColor(s.toString());

                    // The wheel is then updated and invalidated so it redraws with the new color.
                    colorPicker.setColor(inputColor, false);
                    colorPicker.updateColor();
                    colorPicker.invalidate();

                } catch (Exception ignored) {
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
            case 1:
                break;

            default:
                final TextInputLayout inputView = (TextInputLayout) target;

                inputView.updateLabelState(!inputView.restoringSavedState, false);
                // The counter and placeholder are touched only when the layout has them enabled.
                if (inputView.counterEnabled) {
                    inputView.updateCounter(s);
                }
                if (inputView.placeholderEnabled) {
                    inputView.updatePlaceholderText(s);
                }
                break;
        }
    }
}
