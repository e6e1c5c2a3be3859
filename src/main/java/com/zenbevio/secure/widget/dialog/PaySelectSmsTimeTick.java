/*
 * Keeps the select dialog's send button in step with the SMS countdown. The button is disabled and
 * shows the seconds left while the countdown runs, and is enabled with its plain label once it
 * ends.
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class PaySelectSmsTimeTick implements SendSmsTimeCount.OnTimeTick
{
    final PaySelectSmsDialog dialog;

    PaySelectSmsTimeTick(PaySelectSmsDialog dialog)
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
        dialog.mSendSms.setEnabled(false);
        // Integer division drops the fraction, so 59999 ms left shows as 59.
        dialog.mSendSms.setText(String.format(Locale.getDefault(),
                ResourceStrings.smsCountdownFormat, millisUntilFinished / 1000));
    }
}
