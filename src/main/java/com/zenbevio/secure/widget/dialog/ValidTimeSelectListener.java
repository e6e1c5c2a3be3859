/*
 * Fills the valid-time field from a picked year and month. A pick earlier than the calendar's
 * current month is replaced by the current month and year.
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.ui.AppResources;

import java.util.Calendar;
import java.util.Locale;

class ValidTimeSelectListener implements DateSelectDialog.SelectListener {

    @Override
    public void onSelect(int year, int month) {

        String monthStr = "";
        String yearStr = "";
        String monthStr1 = "";
        String yearStr1 = "";
        // Months are zero-padded to two digits, so year plus month concatenates to a fixed yyyyMM
        // number; month 3 becomes "03".
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        yearStr = year + "";
        // Calendar.MONTH counts from zero, hence the +1 to get 1 to 12.
        if ((dialog.cal.get(Calendar.MONTH) + 1) < 10) {
            monthStr1 = "0" + (dialog.cal.get(Calendar.MONTH) + 1);
        } else {
            monthStr1 = (dialog.cal.get(Calendar.MONTH) + 1) + "";
        }
        yearStr1 = dialog.cal.get(Calendar.YEAR) + "";
        String time = yearStr1 + monthStr1;
        // Compares the yyyyMM values as integers. Picking month 3 while cal is at month 6 of the
        // same year gives yyyy03 < yyyy06, so cal's month and year are shown instead.
        if ((Integer.parseInt(yearStr + monthStr)) < (Integer.parseInt(time))) {
            dialog.mValidTime.setText(String.format(Locale.getDefault(), AppResources.ResourceStrings.validTimeFormat,
                    monthStr1, dialog.cal.get(Calendar.YEAR)));
        } else {
            dialog.mValidTime.setText(String.format(Locale.getDefault(), AppResources.ResourceStrings.validTimeFormat, monthStr, yearStr));
        }
    }

    ValidTimeSelectListener(CompletePayInfoDialog dialog) {
        this.dialog = dialog;
    }

    final CompletePayInfoDialog dialog;
}
