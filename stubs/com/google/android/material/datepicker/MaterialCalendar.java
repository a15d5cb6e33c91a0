package com.google.android.material.datepicker;

/** Stand-in for a Material date picker internal: the calendar whose calendarSelector DisplayClickListener mode 3 flips with setSelector(int). */
public class MaterialCalendar {
    public int calendarSelector;

    /**
     * Empty here; Material's calendar stores the new selector and switches the visible view.
     */
    public void setSelector(int selector) {
    }
}
