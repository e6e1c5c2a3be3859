/*
 * Reacts to the details form opened by PaySmsPayCallback. Completing the form restarts the
 * countdown, replaces any showing PaySmsDialogPreCard with one carrying the dialog's card and
 * password, and sets PaySmsDialog's flag_addinfo to "1". Cancelling sets the flag to "0".
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

class PaySmsCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener
{
    final PaySmsPayCallback callback;

    PaySmsCompleteListener(PaySmsPayCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onComplete()
    {
        SendSmsTimeCount.getTimeCount(3).start();

        if (callback.dialog.mPaySmsDialog != null && callback.dialog.mPaySmsDialog.isShowing())
        {
            callback.dialog.mPaySmsDialog.dismiss();
        }

        callback.dialog.mPaySmsDialog = new PaySmsDialogPreCard(callback.context, callback.payInfo,
                callback.dialog.mBankCard, callback.payInfo.getPayContext().typePasswd, callback.dialog.mPayPassword);
        callback.dialog.mPaySmsDialog.show();
        callback.dialog.flag_addinfo = "1";
    }

    @Override
    public void onCancel()
    {
        callback.dialog.flag_addinfo = "0";
    }
}
