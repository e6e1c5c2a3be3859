/*
 * Forwards a view click to PaySmsDialog.doPay() and holds no state besides the dialog reference.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PaySmsPayClickListener implements View.OnClickListener
{
    final PaySmsDialog dialog;

    PaySmsPayClickListener(PaySmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0)
    {
        dialog.doPay();
    }
}
