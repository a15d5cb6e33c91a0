package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

/** Stand-in for Material's MaterialButton: a checkable button that ViewOrderComparator orders. */
public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /**
     * Always false here, unlike Material, whose button returns its checked state.
     */
    public boolean isChecked() {
        return false;
    }
}
