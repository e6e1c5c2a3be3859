/*
 * When the sign-code dialog is cancelled, stores a fixed PayResult with ret_code 1006 on the
 * dialog's pay info.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

class SetSignCodeCancelListener implements DialogInterface.OnCancelListener {

    final SetSignCodeDialog dialog;

    SetSignCodeCancelListener(SetSignCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The result is built from a JSON literal that uses single quotes, which org.json accepts.
        dialog.mPayInfo.setPayResult(new PayResult("{'ret_code':'1006','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}"));
    }
}
