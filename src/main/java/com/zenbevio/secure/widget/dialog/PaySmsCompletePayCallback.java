/*
 * Handles the reply to a request made from PaySmsDialog with a selection type, and acts only when
 * the server asks for more details. In that case it opens CompletePayInfoDialog with the dialog's
 * own password type and password, then attaches PaySmsCompletePayListener. Sent, result, failure
 * and info replies do nothing.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.request.PayRequestCallback;

import org.json.JSONObject;

class PaySmsCompletePayCallback extends PayRequestCallback
{
    final PaySmsDialog dialog;

    PaySmsCompletePayCallback(PaySmsDialog dialog, Context context, PaySession payInfo,
            BankCard bankCard, int selectType)
    {
        super(context, payInfo, bankCard, selectType);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess()
    {

    }

    @Override
    public void onPayResult(PayResult result)
    {

    }

    @Override
    public void onPayFailure(PayResult result, String title, String msg)
    {

    }

    @Override
    public void onNeedAddInfo(JSONObject jsonPayResponse)
    {
        /* 弹出完善个人信息对话框 */
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context,
                payInfo, dialog.mBankCard, dialog.mTypePasswd, dialog.mPayPassword, jsonPayResponse
                        .optString("add_pay_para"));
        // Unlike PaySmsPayCallback, this leaves PaySmsDialog open. The password type comes from
        // the dialog, not the session, and a missing add_pay_para key gives "".
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new PaySmsCompletePayListener(this));
    }

    @Override
    public void onProcessing(String info)
    {

    }
}
