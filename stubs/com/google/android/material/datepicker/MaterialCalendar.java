package com.google.android.material.datepicker;

/** Stand-in for a Material date picker internal: the selector whose mode g DisplayClickListener mode 3 flips with e(int). */
public class MaterialCalendar {
    public int calendarSelector;

    public void setSelector(int selector) {
    }
}
