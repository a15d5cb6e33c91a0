package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.widget.LinearLayout;

/** Stand-in for Material's TextInputLayout: the members FullTextWatcher mode 2 calls after a text change. */
public class TextInputLayout extends LinearLayout {
    public boolean restoringSavedState;
    public boolean counterEnabled;
    public boolean placeholderEnabled;

    public TextInputLayout(Context context) {
        super(context);
    }

    /**
     * These three do nothing here; Material updates the label, counter and placeholder.
     */
    public void updateLabelState(boolean animate, boolean force) {
    }

    public void updateCounter(Editable text) {
    }

    public void updatePlaceholderText(Editable text) {
    }
}
