package com.google.android.gms.internal.measurement;

import alert.AlertDialogHelper;
import app.alert.Finishable;

/**
 * Stand-in for an obfuscated click lambda (mode 1): the alert dialog's Cancel, which closes the
 * dialog.
 */
public final class o3 implements Finishable {
    private final int mode;
    private final Object owner;
    private final AlertDialogHelper dialog;

    public o3(int mode, Object owner, AlertDialogHelper dialog) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void finish() {
        this.dialog.dismissWithAnimation();
    }
}
