/*
 * On confirm, passes the month and year stored as tags on the two views to the select listener,
 * then closes the dialog.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;
import android.widget.TextView;

final class DateConfirmClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        // With no listener, the click does nothing and the dialog stays open. Each tag must be a
        // non-null Integer, or unboxing throws.
        if (listener != null) {
            listener.onSelect((Integer) monthView.getTag(), (Integer) yearView.getTag());
            dialog.dismiss();
        }
    }

    DateConfirmClickListener(DateSelectDialog.SelectListener listener, TextView monthView, TextView yearView, BaseDialog dialog) {
        this.listener = listener;
        this.monthView = monthView;
        this.yearView = yearView;
        this.dialog = dialog;
    }

    final DateSelectDialog.SelectListener listener;
    final BaseDialog dialog;
    final TextView monthView;
    final TextView yearView;
}
