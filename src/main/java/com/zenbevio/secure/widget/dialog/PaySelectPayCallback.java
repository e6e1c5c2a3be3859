/*
 * Handles the reply to a payment request made from PaySelectDialog. A successful send starts the
 * shared countdown and opens a PaySmsDialog for the selected card and password. A final result is
 * stored on the session, and a failure opens the PayFailure screen. A request for extra info opens
 * CompletePayInfoDialog, whose outcome PaySelectCompleteListener handles.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.request.PayRequestCallback;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.json.JSONObject;

class PaySelectPayCallback extends PayRequestCallback {
    PaySelectPayCallback(PaySelectDialog dialog, Context context, PaySession paySession, BankCard bankCard, String passWord) {
        super(context, paySession, bankCard, passWord);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        SendSmsTimeCount.getTimeCount(3).start();
        // The new PaySmsDialog gets the selected card and the dialog's password, and its reference
        // replaces whatever mPaySmsDialog held.
        dialog.mPaySmsDialog = new PaySmsDialog(context, paySession, dialog.mSelectBankCard, paySession.getPayContext().typePasswd, dialog.passWord);
        dialog.mPaySmsDialog.show();
    }

    @Override
    public void onPayResult(PayResult payResult) {
        paySession.setPayResult(payResult);
    }

    @Override
    public void onPayFailure(PayResult payResult, String retcode, String retmsg) {
        // The PayResult goes as a Parcelable in a Bundle, and the code and message go as extras,
        // with activity_proxy set to PayFailure.
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", payResult);
        intent.putExtra("PAY_RESULT_RETCODE", retcode);
        intent.putExtra("PAY_RESULT_RETMSG", payResult.getRetMsg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onNeedAddInfo(JSONObject jo) {
        // The password is carried into CompletePayInfoDialog. jo must be non-null, and a missing
        // add_pay_para gives an empty string.
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context, paySession, dialog.mSelectBankCard, paySession.getPayContext().typePasswd, dialog.passWord, jo.optString("add_pay_para"));
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new PaySelectCompleteListener(this));
    }

    @Override
    public void onProcessing(String retmsg) {
    }

    final PaySelectDialog dialog;
}
