/*
 * Handles the reply to the complete-info request sent by CompletePayInfoDialog. Success closes the
 * dialog and then notifies its completion listener, which continues the payment flow. A final
 * result closes the dialog and stores the result on the session. Failure opens the PayFailure
 * screen through BaseActivity. Extra-info and processing replies are ignored.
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

import org.json.JSONObject;

class CompletePayCallback extends PayRequestCallback {
    CompletePayCallback(CompletePayInfoDialog dialog, Context context, PaySession paySession, BankCard bankCard, String passWord) {
        super(context, paySession, bankCard, passWord);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // Dismissing first means any SMS dialog the listener opens appears after this one is gone.
        dialog.dismiss();
        dialog.mCompleteSuccessListener.onComplete();
    }

    @Override
    public void onPayResult(PayResult payResult) {
        dialog.dismiss();
        paySession.setPayResult(payResult);
    }

    @Override
    public void onPayFailure(PayResult payResult, String retcode, String retmsg) {
        // The message extra comes from payResult.getRetMsg(), so payResult must be non-null.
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
    }

    @Override
    public void onProcessing(String retmsg) {
    }

    final CompletePayInfoDialog dialog;
}
