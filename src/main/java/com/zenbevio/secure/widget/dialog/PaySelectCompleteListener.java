/*
 * Records the outcome of the extra-info dialog in PaySelectDialog's flag_addinfo. On completion,
 * it continues as after a successful send.
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

class PaySelectCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PaySelectPayCallback outer;

    PaySelectCompleteListener(PaySelectPayCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel() {
        outer.dialog.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {
        // The countdown starts, then a PaySmsDialog with the selected card and password opens, and
        // only then is the flag set to "1".
        SendSmsTimeCount.getTimeCount(3).start();
        outer.dialog.mPaySmsDialog = new PaySmsDialog(outer.context, outer.paySession, outer.dialog.mSelectBankCard, outer.paySession.getPayContext().typePasswd, outer.dialog.passWord);
        outer.dialog.mPaySmsDialog.show();
        outer.dialog.flag_addinfo = "1";
    }
}
