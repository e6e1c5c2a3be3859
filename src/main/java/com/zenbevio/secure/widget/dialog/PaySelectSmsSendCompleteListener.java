/*
 * Reacts to the details form opened while sending an SMS code. Completing the form shows the sent
 * notice, sets flag_addinfo to "1" and restarts the countdown by finishing and then starting it.
 * Cancelling sets the flag to "0" and finishes the countdown.
 */
package com.zenbevio.secure.widget.dialog;

import java.util.Locale;

import com.zenbevio.secure.ui.AppResources.ResourceStrings;

class PaySelectSmsSendCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener
{
    final PaySelectSmsSendCallback callback;

    PaySelectSmsSendCompleteListener(PaySelectSmsSendCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onComplete()
    {
        callback.dialog.mSmsSendInfo.setText(String.format(Locale.getDefault(),
                ResourceStrings.smsSentFormat, callback.sendInfo));
        callback.dialog.flag_addinfo = "1";
        callback.dialog.mTimeCount.finish();
        callback.dialog.mTimeCount.start();
    }

    @Override
    public void onCancel()
    {
        callback.dialog.flag_addinfo = "0";
        callback.dialog.mTimeCount.finish();
    }
}
