/*
 * Reacts to the details form opened by PaySmsCompletePayCallback. Completing the form restarts
 * PaySmsDialog's countdown and sets flag_addinfo to "1". Cancelling only sets the flag to "0".
 */
package com.zenbevio.secure.widget.dialog;

class PaySmsCompletePayListener implements CompletePayInfoDialog.CompleteSuccessListener
{
    final PaySmsCompletePayCallback callback;

    PaySmsCompletePayListener(PaySmsCompletePayCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onComplete()
    {
        // The restart is skipped when PaySmsDialog holds no countdown yet.
        if (callback.dialog.mTimeCount != null)
        {
            callback.dialog.mTimeCount.finish();
            callback.dialog.mTimeCount.start();
        }

        callback.dialog.flag_addinfo = "1";
    }

    @Override
    public void onCancel()
    {
        callback.dialog.flag_addinfo = "0";
    }
}
