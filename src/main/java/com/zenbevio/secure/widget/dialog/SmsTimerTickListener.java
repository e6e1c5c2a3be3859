/*
 * Drives the send-SMS button of a PaySmsDialogPreCard from the countdown. While ticking, the
 * button is disabled and shows the remaining seconds. When the countdown ends, it is re-enabled
 * and its label is reset.
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class SmsTimerTickListener implements SendSmsTimeCount.OnTimeTick {

    SmsTimerTickListener(PaySmsDialogPreCard dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.mSendSms.setEnabled(true);
        dialog.mSendSms.setText("\u83b7\u53d6");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.mSendSms.setEnabled(false);
        // Integer division truncates, so 59,999 ms remaining shows as 59.
        dialog.mSendSms.setText(String.format(Locale.getDefault(), AppResources.ResourceStrings.smsCountdownFormat, millisUntilFinished / 1000L));
    }

    final PaySmsDialogPreCard dialog;
}
