/*
 * On cancel of CompletePayInfoDialog, stores a PayResult with ret_code 1006 only when exit_sdk is
 * true. It then always calls the completion listener's onCancel.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

class CompletePayInfoCancelListener implements DialogInterface.OnCancelListener{
    CompletePayInfoCancelListener(CompletePayInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.exit_sdk == true) {
            dialog.mPayInfo.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}"));
        }
        // mCompleteSuccessListener must already be set through setCompleteListner, or this call
        // throws NullPointerException.
        dialog.mCompleteSuccessListener.onCancel();
    }

    final CompletePayInfoDialog dialog;
}
