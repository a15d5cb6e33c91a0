/*
 * Builds a confirm/cancel dialog whose texts can be set before or after its views exist: the
 * setters store the text and push it to a view only once onCreate has inflated the layout, and
 * onCreate then replays the stored values. A click runs the button's Finishable or starts the
 * animated close, and every close, including the system cancel path, plays the 150 ms fade on the
 * root view after recording in cancelOnClose whether it came from cancel(). cancelDialog reaches
 * Dialog.cancel directly, which the override of cancel() would otherwise turn into another fade.
 */
package alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.az.birthdayphotoframes.R;

import app.alert.ActionListener;
import app.alert.Finishable;

/**
 * The app's alert dialog: a title, a message and Confirm/Cancel buttons. A button runs its
 * Finishable when one is set, otherwise closes the dialog. Closing fades the dialog out; the
 * out-animation's listener (ActionListener kind 0) then dismisses, or cancels when the close came
 * from cancel().
 */
public class AlertDialogHelper extends Dialog implements View.OnClickListener {
    public View dialogView;
    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;
    public TextView cancelButton;
    public String titleText;
    public String contentText;
    /**
     * Defaults to "OK" so the confirm button has a label even when none is set, while cancelText
     * starts null.
     */
    public String confirmText = "OK";
    public String cancelText;
    public Finishable confirmClickListener;
    public Finishable cancelClickListener;
    public boolean hideKeyboardOnDismiss = true;
    public boolean cancelOnClose;
    /**
     * Created once in the constructor and reused for every close of this dialog.
     */
    public final Animation outAnimation;

    public AlertDialogHelper(Context context) {
        super(context);
        if (context instanceof Activity) {
            // Only an Activity context becomes the owner; any other Context leaves the dialog
            // without one.
            setOwnerActivity((Activity) context);
        }
        setCancelable(true);
        // A touch outside never closes the dialog, while Back still does because it is cancelable,
        // and that route goes through the cancel() override and so fades out.
        setCanceledOnTouchOutside(false);
        this.outAnimation = new AlphaAnimation(1f, 0f);
        this.outAnimation.setDuration(150);
        this.outAnimation.setAnimationListener(new ActionListener(this, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog);
        this.dialogView = findViewById(R.id.alert_dialog_root);
        this.titleView = findViewById(R.id.alert_title);
        this.contentView = findViewById(R.id.alert_content);
        this.confirmButton = findViewById(R.id.alert_confirm);
        this.cancelButton = findViewById(R.id.alert_cancel);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // Replays texts stored before the dialog was shown, so setters called before show() still
        // appear.
        setTitleText(this.titleText);
        setContentText(this.contentText);
        this.confirmButton.setText(this.confirmText);
        this.cancelButton.setText(this.cancelText);
        // The cancel button is shown only when cancelText is set; with it null the alert has the
        // confirm button alone.
        this.cancelButton.setVisibility(this.cancelText != null ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String text) {
        this.titleText = text;
        // Before onCreate the views are null, so only the field is stored and onCreate applies it
        // later.
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
    }

    public void setContentText(String text) {
        this.contentText = text;
        if (this.contentView != null) {
            this.contentView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons register this listener, so any view other than confirm is treated
        // as cancel.
        Finishable listener = view == this.confirmButton ? this.confirmClickListener : this.cancelClickListener;
        if (listener != null) {
            // With a Finishable set the dialog stays open unless that Finishable closes it.
            listener.finish();
        } else {
            dismissWithAnimation();
        }
    }

    @Override
    public void cancel() {
        // Back and any cancel() call start the fade instead of closing at once.
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        // Needs onCreate to have run, since dialogView is only assigned there.
        this.cancelOnClose = fromCancel;
        this.dialogView.startAnimation(this.outAnimation);
    }

    /**
     * Cancels at once, the end of a close that started from cancel().
     */
    public static void cancelDialog(AlertDialogHelper dialog) {
        dialog.cancelNow();
    }

    private void cancelNow() {
        // Calls the Dialog implementation directly, skipping the override above so the close does
        // not loop back into another fade.
        super.cancel();
    }
}
