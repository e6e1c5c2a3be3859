/*
 * Calendar callbacks; every month passed is 1-based, as getMonthAt returns.
 */
package com.mirario.widget.calendar;

public interface CalendarListener {
    void onPageChanged(int year, int month);
    void onMonthShown(int year, int month);
    void onDaySelected(int year, int month, int day);
}
