/*
 * Callback for a pre-bind request made with a send count instead of a password. Every outcome is
 * ignored except a request for extra info. That case opens CompletePayInfoDialog without closing
 * the owning dialog and routes its result to NoSmsCompleteListener.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.request.PayRequestCallback;

import org.json.JSONObject;

/**
 * 描述：预绑定请求回调结果处理
 */
class PreCardNoSmsCallback extends PayRequestCallback {

    final PaySmsDialogPreCard dialog;

    PreCardNoSmsCallback(PaySmsDialogPreCard dialog, Context context, PaySession paySession, BankCard mBankCard, int sendCount) {
        // This super constructor takes an int sendCount where the other callbacks pass a password
        // string.
        super(context, paySession, mBankCard, sendCount);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onPayResult(PayResult res) {
    }

    @Override
    public void onPayFailure(PayResult payResult, String retcode, String retmsg) {
    }

    @Override
    public void onProcessing(String retmsg) {
    }

    @Override
    public void onNeedAddInfo(JSONObject jo) {
        // jo must be non-null; optString gives an empty string when add_pay_para is missing.
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context, paySession, dialog.mBankCard, paySession.getPayContext().typePasswd, "", jo.optString("add_pay_para"));
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new NoSmsCompleteListener(this));
    }
}
