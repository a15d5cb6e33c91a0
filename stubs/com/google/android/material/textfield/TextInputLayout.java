package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.widget.LinearLayout;

/** Stand-in for Material's TextInputLayout: the members FullTextWatcher mode 2 calls after a text change. */
public class TextInputLayout extends LinearLayout {
    public boolean R0;
    public boolean m;
    public boolean u;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void t(boolean animate, boolean updateState) {
    }

    public void n(Editable text) {
    }

    public void u(Editable text) {
    }
}
