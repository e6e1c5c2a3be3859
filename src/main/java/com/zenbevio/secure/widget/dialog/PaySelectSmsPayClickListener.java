/*
 * Forwards a view click to PaySelectSmsDialog.doPay() and holds no state besides the dialog
 * reference.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PaySelectSmsPayClickListener implements View.OnClickListener
{
    final PaySelectSmsDialog dialog;

    PaySelectSmsPayClickListener(PaySelectSmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.doPay();
    }
}
