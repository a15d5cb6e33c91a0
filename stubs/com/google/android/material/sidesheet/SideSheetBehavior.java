package com.google.android.material.sidesheet;

/** Stand-in for Material's SideSheetBehavior: the offsets MultiModeDelegate mode 25 reads. */
public class SideSheetBehavior {
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
}
