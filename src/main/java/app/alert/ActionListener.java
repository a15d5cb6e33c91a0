package app.alert;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import alert.AlertDialogHelper;
import app.dialog.AdHolder;

/**
 * Dispatches the animation-end handling by kind. Start and repeat callbacks do nothing.
 */
public final class ActionListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public ActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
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
                AlertDialogHelper maxInterstitialLoader = (AlertDialogHelper) this.target;
                // The view and the keyboard are hidden right away. The close is posted so it runs
                // only after this animation callback has returned.
                maxInterstitialLoader.dialogView.setVisibility(8);
                if (maxInterstitialLoader.hideKeyboardOnDismiss) {
                    Activity ownerActivity = maxInterstitialLoader.getOwnerActivity();
                    if (ownerActivity != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) ownerActivity.getSystemService("input_method");
                        if (!(inputMethodManager == null || ownerActivity.getCurrentFocus() == null)) {
                            inputMethodManager.hideSoftInputFromWindow(ownerActivity.getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                }
                maxInterstitialLoader.dialogView.post(new ActionRunnable(this, 0));
                return;
            default:
                ((AdHolder) this.target).container.post(new ActionRunnable(this, 14));
                return;
        }
    }
}
