/*
 * Stores a ret_code 1006 result in the session when PaySmsDialogPreCard is cancelled, for example
 * with the back key. The session then holds a cancellation result instead of none.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.DialogInterface;

import com.zenbevio.secure.model.PayResult;

class PaySmsPreCardCancelListener implements DialogInterface.OnCancelListener
{
    final PaySmsDialogPreCard dialog;

    PaySmsPreCardCancelListener(PaySmsDialogPreCard dialog)
    {
        this.dialog = dialog;

    }

    @Override
    public void onCancel(DialogInterface arg0)
    {
        dialog.mPayInfo.setPayResult(new PayResult(
                "{'ret_code':'1006','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}"));
    }
    
}
