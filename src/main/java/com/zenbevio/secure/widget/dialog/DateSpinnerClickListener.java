/*
 * Routes clicks on the four year and month step buttons to DateSelectDialog's static helpers. Each
 * helper gets the context and the month or year view it updates.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.ui.AppResources;

/**
 * 描述：年月加减按钮点击处理
 */
final class DateSpinnerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // A click from a view whose id matches none of the four ids does nothing.
        int id = v.getId();
        if (id == AppResources.ResourceIds.dateMonthPlus)
            DateSelectDialog.setMonthPlus(context, monthView);
        else if (id == AppResources.ResourceIds.dateMonthReduce)
            DateSelectDialog.setMonthReduce(context, monthView);
        else if (id == AppResources.ResourceIds.dateYearPlus)
            DateSelectDialog.setYearPlus(context, yearView);
        else if (id == AppResources.ResourceIds.dateYearReduce)
            DateSelectDialog.setYearReduce(context, yearView);
    }

    DateSpinnerClickListener(Context context, TextView monthView, TextView yearView) {
        this.context = context;
        this.monthView = monthView;
        this.yearView = yearView;
    }

    final Context context;
    final TextView monthView;
    final TextView yearView;
}
