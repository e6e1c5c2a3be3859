/*
 * Callbacks from the month pager, with months 1 to 12: onDateChanged for the selected month,
 * onDateShown when a month's page view is created.
 */
package com.mirario.widget.gallery_date;

public interface OnDateChangeListener {
    public void onDateChanged(int year, int month);

    public void onDateShown(int year, int month);
}
