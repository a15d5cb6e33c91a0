package app.alert;

import alert.AlertDialogHelper;

/**
 * Stand-in for the alert dialog's Cancel action (mode 1), which closes the dialog.
 */
public final class DialogDismissAction implements Finishable {
    private final int mode;
    private final Object owner;
    private final AlertDialogHelper dialog;

    public DialogDismissAction(int mode, Object owner, AlertDialogHelper dialog) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void finish() {
        this.dialog.dismissWithAnimation();
    }
}
