/*
 * Builds a year/month picker dialog where each of the two text views holds both the shown text and
 * the current value, kept as an Integer tag. show fills both views and wires the four step buttons
 * to one shared DateSpinnerClickListener, which calls the static step methods. It also adds cancel and
 * confirm buttons, and the confirm listener gets the year and month views so it can read the
 * chosen values back. Stepping cycles months through 1 to 12 and years through 2013 to 2099.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.CancelButtonStyle;
import com.zenbevio.secure.ui.ConfirmButtonStyle;
import com.zenbevio.secure.ui.DateSelectView;

import java.util.Locale;

public class DateSelectDialog {

    public interface SelectListener {
        void onSelect(int year, int month);
    }

    /**
     * The step methods read the tag, not the text, so text and tag must always be set together
     * here.
     */
    private static void setMonth(Context context, TextView v_month, int month) {
        v_month.setText(String.format(Locale.getDefault(), AppResources.ResourceStrings.monthFormat, month));
        v_month.setTag(month);
    }

    static void setMonthPlus(Context context, TextView v_month) {
        int month = (Integer) v_month.getTag();
        // Wraps forward: 12 becomes 1 and any other month gains one, e.g. 5 becomes 6. The cast
        // fails if the tag was never set, so setMonth must run first.
        month = month == 12 ? 1 : month + 1;
        setMonth(context, v_month, month);
    }

    static void setMonthReduce(Context context, TextView v_month) {
        int month = (Integer) v_month.getTag();
        month = month == 1 ? 12 : month - 1;
        setMonth(context, v_month, month);
    }

    private static void setYear(Context context, TextView v_year, int year) {
        v_year.setText(year + "");
        v_year.setTag(year);
    }

    static void setYearPlus(Context context, TextView v_year) {
        int year = (Integer) v_year.getTag();
        // Wraps only at the exact bound, so 2099 steps to 2013. A start year outside the range,
        // e.g. 2200, keeps counting up with no wrap.
        year = year == 2099 ? 2013 : year + 1;
        setYear(context, v_year, year);
    }

    static void setYearReduce(Context context, TextView v_year) {
        int year = (Integer) v_year.getTag();
        year = year == 2013 ? 2099 : year - 1;
        setYear(context, v_year, year);
    }

    public static Dialog show(Context context,
            int year, int month,
            SelectListener listener) {

        BaseDialog dialog = new BaseDialog(context);

        DateSelectView view = new DateSelectView(context);

        TextView v_month = (TextView) view.findViewById(AppResources.ResourceIds.dateMonth);
        TextView v_year = (TextView) view.findViewById(AppResources.ResourceIds.dateYear);

        // The initial values are used as given with no range check, and must be set before any
        // button click reads the tags.
        setYear(context, v_year, year);
        setMonth(context, v_month, month);

        DateSpinnerClickListener clickListener = new DateSpinnerClickListener(context, v_month, v_year);

        view.findViewById(AppResources.ResourceIds.dateMonthReduce).setOnClickListener(clickListener);
        view.findViewById(AppResources.ResourceIds.dateMonthPlus).setOnClickListener(clickListener);
        view.findViewById(AppResources.ResourceIds.dateYearReduce).setOnClickListener(clickListener);
        view.findViewById(AppResources.ResourceIds.dateYearPlus).setOnClickListener(clickListener);

        dialog.button(new DialogDismissClickListener(dialog), AppResources.ResourceStrings.cancel, new CancelButtonStyle(context));
        dialog.button(new DateConfirmClickListener(listener, v_year, v_month, dialog), AppResources.ResourceStrings.confirm, new ConfirmButtonStyle(context));

        dialog.buildButtons();
        dialog.title(AppResources.ResourceStrings.dateSelectTitle);
        dialog.view(view);

        dialog.show();
        return dialog;
    }
}
