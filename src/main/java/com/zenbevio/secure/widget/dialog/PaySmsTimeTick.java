/*
 * Keeps PaySmsDialog's send button in step with the SMS countdown. The button is disabled and
 * shows the seconds left while the countdown runs, and is enabled with its plain label when it
 * ends.
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class PaySmsTimeTick implements SendSmsTimeCount.OnTimeTick
{
    final PaySmsDialog dialog;

    PaySmsTimeTick(PaySmsDialog dialog)
    {
        this.dialog = dialog;

    }

    @Override
    public void onFinish()
    {
        dialog.mSendSms.setEnabled(true);
        dialog.mSendSms.setText("获取");
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division drops the fraction, so 1500 ms left shows as 1.
        dialog.mSendSms.setEnabled(false);
        dialog.mSendSms.setText(String.format(Locale.getDefault(),
                ResourceStrings.smsCountdownFormat, millisUntilFinished / 1000));
    }
}
