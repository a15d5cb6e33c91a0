package colordialog;

import android.content.DialogInterface;

import app.listeners.AdLoadListener;
import com.az.birthdayphotoframes.activitys.FullImageDisplay;

/**
 * Stand-in for the colour picker dialog's OK handler: gives the editor's text input the wheel's
 * colour.
 */
public class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final AdLoadListener listener;

    public PositiveButtonListener(ColorDialogBuilder builder, AdLoadListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FullImageDisplay.textInput.setTextColor(this.builder.colorPicker.getSelectedColor());
    }
}
