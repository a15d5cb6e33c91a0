package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for Material's MaterialButtonToggleGroup: the group whose child order ViewOrderComparator reads. */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
