package app.dialog;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the folder dialog. Mode 0: Back closes the dialog instead of the screen.
 */
public final class DismissListener implements View.OnKeyListener {
    public final AdHolder holder;
    public final int mode;

    public DismissListener(AdHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Other modes and other keys fall through to the default handling.
        if (this.mode != 0 || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The down event is taken too, so the screen never starts its own Back.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // The dismiss runs once per press, on the key's release.
            this.holder.dismiss();
        }
        return true;
    }
}
