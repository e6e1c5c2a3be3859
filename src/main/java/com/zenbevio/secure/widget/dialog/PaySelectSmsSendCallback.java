/*
 * Handles the reply to an SMS send request from the card-selection dialog. Success shows the sent
 * notice with sendInfo, and failure stops the countdown and restores the send button. A request
 * for more details opens CompletePayInfoDialog without closing this dialog. Pay results are
 * ignored.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.request.PayRequestCallback;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.DialogUtils;

import java.util.Locale;

import org.json.JSONObject;

class PaySelectSmsSendCallback extends PayRequestCallback
{
    final PaySelectSmsDialog dialog;
    /**
     * Text placed into the sent notice, both here and after the details form is completed.
     */
    final String             sendInfo;

    PaySelectSmsSendCallback(PaySelectSmsDialog dialog, Context context, PaySession payInfo,
            BankCard bankCard, int selectType, String sendInfo)
    {
        super(context, payInfo, bankCard, selectType);
        this.dialog = dialog;
        this.sendInfo = sendInfo;
    }

    @Override
    public void onPayResult(PayResult result)
    {

    }

    @Override
    public void onSuccess()
    {
        dialog.mSmsSendInfo.setVisibility(View.VISIBLE);
        dialog.mSmsSendInfo.setText(String.format(Locale.getDefault(),
                ResourceStrings.smsSentFormat, sendInfo));
    }

    @Override
    public void onPayFailure(PayResult result, String title, String msg)
    {
        // The countdown is finished only while it is still running. The button is then re-enabled
        // and relabelled directly, and the server message is shown as a toast.
        if (!dialog.mTimeCount.isFinish())
        {
            dialog.mTimeCount.finish();
        }
        dialog.mSendSms.setEnabled(true);
        dialog.mSendSms.setText("获取");
        DialogUtils.showToast(context, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onNeedAddInfo(JSONObject jsonPayResponse)
    {
        /* 弹出完善个人信息对话框 */
        dialog.mCompletePayInfoDialog = new CompletePayInfoDialog(context,
                payInfo, dialog.mSelectBankCard, payInfo.getPayContext().typePasswd, "", jsonPayResponse
                        .optString("add_pay_para"));
        // Unlike the payment callback, this leaves the select dialog open underneath. The form
        // gets an empty password, and "" for add_pay_para when the key is missing.
        dialog.mCompletePayInfoDialog.show();
        dialog.mCompletePayInfoDialog.setCompleteListner(new PaySelectSmsSendCompleteListener(this));
    }

    @Override
    public void onProcessing(String info)
    {

    }
}
