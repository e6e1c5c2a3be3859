/*
 * Receives the outcome of the CompletePayInfoDialog opened by PreCardPayCallback and records it in
 * the owning dialog's flag_addinfo: "1" on completion and "0" on cancel.
 */
package com.zenbevio.secure.widget.dialog;

import com.zenbevio.secure.widget.SendSmsTimeCount;

class PreCardCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final PreCardPayCallback outer;

    PreCardCompleteListener(PreCardPayCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel() {
        outer.dialog.flag_addinfo = "0";
    }

    @Override
    public void onComplete() {
        // On completion this repeats the successful-send steps: it restarts the countdown, closes
        // any showing SMS dialog and opens a new one.
        SendSmsTimeCount.getTimeCount(3).start();

        if (outer.dialog.mPaySmsDialog != null && outer.dialog.mPaySmsDialog.isShowing()) {
            outer.dialog.mPaySmsDialog.dismiss();
        }
        outer.dialog.mPaySmsDialog = new PaySmsDialogPreCard(outer.context, outer.paySession, outer.dialog.mBankCard, outer.paySession.getPayContext().typePasswd, "");
        outer.dialog.mPaySmsDialog.show();

        outer.dialog.flag_addinfo = "1";
    }
}
