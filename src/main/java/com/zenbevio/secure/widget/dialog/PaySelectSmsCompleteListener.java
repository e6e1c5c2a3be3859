/*
 * Reacts to the extra-details form opened by PaySelectSmsPreCardCallback. Completing the form
 * restarts the countdown, replaces any showing PaySmsDialogPreCard with a new one for the selected
 * card, and sets the select dialog's flag_addinfo to "1". Cancelling it sets the flag back to "0".
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

class PaySelectSmsCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener
{
    final PaySelectSmsPreCardCallback callback;

    PaySelectSmsCompleteListener(PaySelectSmsPreCardCallback callback)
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
                callback.dialog.mSelectBankCard, callback.payInfo.getPayContext().typePasswd, "");
        callback.dialog.mPaySmsDialog.show();
        // The flag is set on the select dialog. The new PreCard dialog keeps its own initial "0"
        // unless setCompleteStatus is called.
        callback.dialog.flag_addinfo = "1";
    }

    @Override
    public void onCancel()
    {
        callback.dialog.flag_addinfo = "0";
    }
}
