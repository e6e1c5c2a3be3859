/*
 * Forwards a view click to PaySmsDialogPreCard.sendSms(), which requests a code and restarts the
 * countdown.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

class PaySmsPreCardSendClickListener implements View.OnClickListener
{
    final PaySmsDialogPreCard dialog;

    PaySmsPreCardSendClickListener(PaySmsDialogPreCard dialog)
    {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View arg0)
    {
         dialog.sendSms();
    }
    
 }
