/*
 * Requests a new SMS code for the payment dialog, first making its code field focusable and giving
 * it focus.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PaySelectSmsResendClickListener implements View.OnClickListener
{
    final PaySelectSmsDialog dialog;

    PaySelectSmsResendClickListener(PaySelectSmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.mAuthCodeEdit.setFocusable(true);
        dialog.mAuthCodeEdit.requestFocus();
        dialog.sendSms();
    }
}
