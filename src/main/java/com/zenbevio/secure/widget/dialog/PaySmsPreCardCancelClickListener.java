/*
 * Handles the cancel button of PaySmsDialogPreCard by closing the dialog and storing a ret_code
 * 1006 result in the session.
 */
package com.zenbevio.secure.widget.dialog;

import android.view.View;

import com.zenbevio.secure.model.PayResult;

class PaySmsPreCardCancelClickListener implements View.OnClickListener
{
    final PaySmsDialogPreCard dialog;

    PaySmsPreCardCancelClickListener(PaySmsDialogPreCard dialog)
    {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View arg0)
    {
        dialog.dismiss();
        // The result is set here directly because dismissing a dialog is not cancelling it, so the
        // dialog's OnCancelListener does not run for this button.
        dialog.mPayInfo.setPayResult(new PayResult(
                "{'ret_code':'1006','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}"));

    }
}
