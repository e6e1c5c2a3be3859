/*
 * Handles the server's replies to a payment request from PaySmsDialog. A sent SMS replaces any
 * showing PaySmsDialogPreCard with a new one for the same card and password, and a failure opens
 * the failure screen. A request for more details closes the dialog and opens
 * CompletePayInfoDialog. Final results are stored in the session.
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

class PaySmsPayCallback extends PayRequestCallback
{
    final PaySmsDialog dialog;

    PaySmsPayCallback(PaySmsDialog dialog, Context context, PaySession payInfo, BankCard bankCard, String payPassword)
    {
        super(context, payInfo, bankCard, payPassword);

        this.dialog = dialog;
    }

    @Override
    public void onPayResult(PayResult result)
    {
        payInfo.setPayResult(result);
    }

    @Override
    public void onSuccess()
    {
        // The countdown must start before show(), because show() requests a code only when the
        // countdown it gets from getTimeCount(3) has finished.
        SendSmsTimeCount.getTimeCount(3).start();

        if (dialog.mPaySmsDialog != null && dialog.mPaySmsDialog.isShowing())
        {
            dialog.mPaySmsDialog.dismiss();
        }

        // Unlike the card-selection variant, this passes the user's password on instead of "". The
        // PreCard dialog then sends it with each of its requests.
        dialog.mPaySmsDialog = new PaySmsDialogPreCard(context, payInfo, dialog.mBankCard,
                payInfo.getPayContext().typePasswd, dialog.mPayPassword);
        dialog.mPaySmsDialog.show();
    }

    @Override
    public void onPayFailure(PayResult result, String title, String msg)
    {
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", result);
        // The title argument goes into the return-code extra. The message extra is taken from the
        // result, not from msg.
        intent.putExtra("PAY_RESULT_RETCODE", title);
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        intent.putExtra("activity_proxy",
                "PayFailure");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onNeedAddInfo(JSONObject jsonPayResponse)
    {
        // The dialog is closed before the form opens. The form gets the same password, and "" for
        // add_pay_para when the key is missing.
        dialog.dismiss();
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context, payInfo, dialog.mBankCard, payInfo
                .getPayContext().typePasswd, dialog.mPayPassword, jsonPayResponse.optString("add_pay_para"));
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new PaySmsCompleteListener(this));
    }

    @Override
    public void onProcessing(String info)
    {

    }
}
