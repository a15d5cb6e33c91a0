package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

/** Stand-in for Material's BottomSheetBehavior: the drag helper and state that ActionRunnable kind 10 reads. */
public class BottomSheetBehavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Leaves state unchanged here, unlike Material, which stores it and notifies callbacks.
     */
    public void setStateInternal(int state) {
    }
}
