/*
 * Forwards a view click to PaySmsDialog.sendSms() to request a new SMS code; it holds only the
 * dialog reference.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PaySmsSendClickListener implements View.OnClickListener
{
    final PaySmsDialog dialog;

    PaySmsSendClickListener(PaySmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0)
    {
        dialog.sendSms();
    }
}
