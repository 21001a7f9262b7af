package com.google.android.material.timepicker;

/** Stand-in for a Material TimePicker view piece (shrunk name): m refreshes it for the selected time. */
public interface e_2 {
    void m();
}
