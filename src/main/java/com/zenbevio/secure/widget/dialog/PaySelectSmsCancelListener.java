/*
 * Records a cancelled payment in the session when the SMS payment dialog is cancelled.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

class PaySelectSmsCancelListener implements DialogInterface.OnCancelListener
{
    final PaySelectSmsDialog dialog;

    PaySelectSmsCancelListener(PaySelectSmsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface arg0)
    {
        // The stored result carries ret_code 1006 and a fixed message, so the session holds a
        // cancellation result instead of none.
        dialog.mPayInfo.setPayResult(new PayResult(
                "{'ret_code':'1006','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}"));
    }
}
