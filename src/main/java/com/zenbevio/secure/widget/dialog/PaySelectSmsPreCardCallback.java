/*
 * Handles the server's replies to a payment request made from the card-selection SMS dialog. A
 * sent SMS opens a PaySmsDialogPreCard for the selected card, and a failure opens the failure
 * screen. A request for more details opens CompletePayInfoDialog, whose success path also leads to
 * a PaySmsDialogPreCard. Final results are stored in the session.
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

class PaySelectSmsPreCardCallback extends PayRequestCallback
{
    final PaySelectSmsDialog dialog;

    PaySelectSmsPreCardCallback(PaySelectSmsDialog dialog, Context context, PaySession payInfo, BankCard bankCard,
            String payPassword)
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

        // Any visible PreCard dialog is replaced. The new one gets the session's password type and
        // an empty password.
        if (dialog.mPaySmsDialog != null && dialog.mPaySmsDialog.isShowing())
        {
            dialog.mPaySmsDialog.dismiss();
        }

        dialog.mPaySmsDialog = new PaySmsDialogPreCard(context, payInfo, dialog.mSelectBankCard, payInfo.getPayContext().typePasswd, "");
        dialog.mPaySmsDialog.show();
    }

    @Override
    public void onPayFailure(PayResult result, String title, String msg)
    {
        Intent intent = new Intent(context, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAY_RESULT_FAILURE", result);
        // The title argument goes into the return-code extra. The message extra comes from the
        // result itself, not from msg.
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
        // This dialog is closed before the form opens. If the response has no "add_pay_para" key,
        // the form gets "".
        dialog.dismiss();
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context,
                payInfo, dialog.mSelectBankCard, payInfo.getPayContext().typePasswd, "", jsonPayResponse
                        .optString("add_pay_para"));
        dialog.mCompletePayInfoDialog.show();
        // The listener is attached after show(). Its onComplete repeats the onSuccess steps and
        // also sets flag_addinfo.
        dialog.mCompletePayInfoDialog.setCompleteListner(new PaySelectSmsCompleteListener(this));
    }

    @Override
    public void onProcessing(String info)
    {

    }
}
