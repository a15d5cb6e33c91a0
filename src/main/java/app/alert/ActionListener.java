/*
 * Animation listener that acts only when an animation ends, picking its action by kind. Kind 0
 * expects an AlertDialogHelper target and any other kind an AdHolder, and a wrong target type
 * throws at the cast. Each path posts an ActionRunnable that finishes the work on a later pass of
 * the view's message queue.
 */
package app.alert;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import alert.AlertDialogHelper;
import app.dialog.AdHolder;

public final class ActionListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public ActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                AlertDialogHelper dialog = (AlertDialogHelper) this.target;
                dialog.dialogView.setVisibility(View.GONE);
                // The keyboard is hidden only when the owner activity exists and has a focused
                // view, since the window token comes from that focus.
                if (dialog.hideKeyboardOnDismiss) {
                    Activity ownerActivity = dialog.getOwnerActivity();
                    if (ownerActivity != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) ownerActivity.getSystemService("input_method");
                        if (!(inputMethodManager == null || ownerActivity.getCurrentFocus() == null)) {
                            inputMethodManager.hideSoftInputFromWindow(ownerActivity.getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                }
                // Posting lets the close happen after this callback returns. ActionRunnable kind 0
                // reaches the dialog again through this listener's target.
                dialog.dialogView.post(new ActionRunnable(this, 0));
                return;
            default:
                ((AdHolder) this.target).container.post(new ActionRunnable(this, 14));
                return;
        }
    }
}
