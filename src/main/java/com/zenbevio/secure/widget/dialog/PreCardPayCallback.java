/*
 * Handles the server's replies to a payment request made from a PaySmsDialogPreCard, mostly by
 * changing which dialog is on screen. A successful send starts the shared SMS countdown and
 * replaces any showing SMS dialog with a new one. A failure hands the result to BaseActivity's
 * PayFailure screen. A request for extra info closes the owning dialog and opens
 * CompletePayInfoDialog, whose outcome comes back through PreCardCompleteListener. The owning
 * dialog's fields are read and reassigned here, so that dialog is shared mutable state.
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

/**
 * 描述：预绑卡支付请求回调结果接收和处理
 */
class PreCardPayCallback extends PayRequestCallback {

    /**
     * Owning dialog. These callbacks and PreCardCompleteListener read and replace its
     * mPaySmsDialog, mBankCard and mCompletePayInfoDialog fields.
     */
    final PaySmsDialogPreCard dialog;

    /**
     * @param dialog     短信验证弹出框
     * @param context    上下文
     * @param paySession 当前支付会话
     * @param bankCard   银行卡信息
     * @param passWord   支付密码
     */
    PreCardPayCallback(PaySmsDialogPreCard dialog, Context context, PaySession paySession, BankCard bankCard, String passWord) {
        super(context, paySession, bankCard, passWord);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        // 成功发送短信验证码
        SendSmsTimeCount.getTimeCount(3).start();

        // A still-showing earlier SMS dialog is closed before its reference is overwritten, so it
        // is not left on screen.
        if (dialog.mPaySmsDialog != null && dialog.mPaySmsDialog.isShowing()) {
            dialog.mPaySmsDialog.dismiss();
        }
        // 弹出验证短信弹出框
        dialog.mPaySmsDialog = new PaySmsDialogPreCard(context, paySession, dialog.mBankCard, paySession.getPayContext().typePasswd, "");
        dialog.mPaySmsDialog.show();
    }

    @Override
    public void onPayResult(PayResult payResult) {
        // Only stores the result on the session; no dialog is closed here.
        paySession.setPayResult(payResult);
    }

    @Override
    public void onPayFailure(PayResult errorResult, String retcode, String retmsg) {
        // BaseActivity opens the failure screen chosen by the activity_proxy extra. The PayResult
        // travels as a Parcelable in a Bundle, and the code and message travel as plain extras.
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("PAY_RESULT_FAILURE", errorResult);
        intent.putExtra("PAY_RESULT_RETCODE", retcode);
        intent.putExtra("PAY_RESULT_RETMSG", errorResult.getRetMsg());
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    public void onProcessing(String retmsg) {

    }

    @Override
    public void onNeedAddInfo(JSONObject jo) {

        // The owning dialog is closed before the info dialog opens. jo must be non-null, and
        // optString yields an empty string when add_pay_para is absent.
        dialog.dismiss();

        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context, paySession, dialog.mBankCard, paySession.getPayContext().typePasswd, "", jo.optString("add_pay_para"));
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new PreCardCompleteListener(this));
    }
}
