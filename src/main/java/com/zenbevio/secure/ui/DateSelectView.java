/*
 * Body of the expiry picker: a month and a year, each between a "+" and a "-" step button.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.DialogUtils;

public class DateSelectView extends LinearLayout {

    public DateSelectView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = DialogUtils.dipToPx(context, 16F);
        setPadding(padding, padding, padding, padding);

        addView(column(context, AppResources.ResourceIds.dateMonthPlus, AppResources.ResourceIds.dateMonth,
                AppResources.ResourceIds.dateMonthReduce), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
        addView(column(context, AppResources.ResourceIds.dateYearPlus, AppResources.ResourceIds.dateYear,
                AppResources.ResourceIds.dateYearReduce), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
    }

    private static LinearLayout column(Context context, int plusId, int valueId, int reduceId) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(stepButton(context, plusId, "+"));

        TextView value = new TextView(context);
        value.setId(valueId);
        value.setGravity(Gravity.CENTER);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        value.setTextColor(0xFF333333);
        int padding = DialogUtils.dipToPx(context, 8F);
        value.setPadding(0, padding, 0, padding);
        column.addView(value);

        column.addView(stepButton(context, reduceId, "-"));
        return column;
    }

    private static TextView stepButton(Context context, int id, String text) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        button.setTextColor(0xFF333333);
        button.setBackgroundColor(0xFFF0F0F0);
        button.setClickable(true);
        int size = DialogUtils.dipToPx(context, 40F);
        button.setMinWidth(size);
        button.setMinHeight(size);
        return button;
    }
}
