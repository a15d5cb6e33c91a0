package app.alert;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import alert.AlertDialogHelper;
import app.imaging.StringUtils;

import cn.pedant.SweetAlert.SuccessTickView;

/**
 * One Animation class serves two targets, chosen by mode. Mode 0 drives a SuccessTickView and any
 * other mode fades an AlertDialogHelper dialog. The target must match the mode or the cast
 * throws.
 */
public final class TickAnimation extends Animation {
    public final int mode;
    public final KeyEvent.Callback target;

    public TickAnimation(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int mode = this.mode;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                super.applyTransformation(interpolatedTime, transformation);
                double d = interpolatedTime;
                // Phase one, for interpolatedTime in (0.54, 0.7]: l rises linearly from 0 to k, so
                // interpolatedTime = 0.62 gives l = 0.5k. m only starts moving after 0.65. When
                // interpolatedTime is 0.54 or less, nothing changes.
                if (0.54 < d && 0.7 >= d) {
                    SuccessTickView successTickView = (SuccessTickView) target;
                    successTickView.n = true;
                    successTickView.l = ((interpolatedTime - 0.54f) / 0.16f) * successTickView.k;
                    if (0.65 < d) {
                        successTickView.m = ((interpolatedTime - 0.65f) / 0.19f) * successTickView.j;
                    }
                    successTickView.invalidate();
                } else if (0.7 < d && 0.84 >= d) {
                    SuccessTickView successTickView2 = (SuccessTickView) target;
                    successTickView2.n = false;
                    // Phase two, for interpolatedTime in (0.7, 0.84]: l falls from k toward 0 but
                    // never below i. m keeps the phase-one slope and reaches j at
                    // interpolatedTime = 0.84, since (0.84 - 0.65) / 0.19 = 1.
                    float f2 = (1.0f - ((interpolatedTime - 0.7f) / 0.14f)) * successTickView2.k;
                    successTickView2.l = f2;
                    float f3 = successTickView2.i;
                    if (f2 < f3) {
                        f2 = f3;
                    }
                    successTickView2.l = f2;
                    successTickView2.m = ((interpolatedTime - 0.65f) / 0.19f) * successTickView2.j;
                    successTickView2.invalidate();
                } else if (0.84 < d && 1.0f >= interpolatedTime) {
                    SuccessTickView successTickView3 = (SuccessTickView) target;
                    successTickView3.n = false;
                    float f4 = successTickView3.g;
                    float f5 = successTickView3.i;
                    // Phase three, for interpolatedTime in (0.84, 1]: f6 runs from 0 to 1, moving l
                    // linearly from i to g.
                    float f6 = (interpolatedTime - 0.84f) / 0.16f;
                    successTickView3.l = ((f4 - f5) * f6) + f5;
                    float f7 = successTickView3.j;
                    float f8 = successTickView3.h;
                    successTickView3.m = StringUtils.interpolate(1.0f, f6, f7 - f8, f8);
                    successTickView3.invalidate();
                }
                return;
            default:
                Dialog dialog = (AlertDialogHelper) target;
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Window alpha goes from 1 at interpolatedTime = 0 down to 0 at
                // interpolatedTime = 1.
                attributes.alpha = 1.0f - interpolatedTime;
                dialog.getWindow().setAttributes(attributes);
                return;
        }
    }
}
