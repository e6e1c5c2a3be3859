/*
 * Shows the SMS-code step of a payment for one bank card and sends its requests. show() builds the
 * dialog once and binds the countdown from getTimeCount(3). It asks the server to send a code only
 * when that countdown has finished, and sendSms() restarts the countdown after each request.
 * doPay() reads the typed code and submits it with the password type and password set in the
 * constructor. Cancelling the dialog, or pressing its cancel button, stores result code 1006 in
 * the session. flag_addinfo, set from outside through setCompleteStatus, goes out as the fourth
 * value of every SMS request.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.request.PayRequestCallback;
import com.zenbevio.secure.ui.AppResources.ResourceIds;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.ui.CancelButtonStyle;
import com.zenbevio.secure.ui.ConfirmButtonStyle;
import com.zenbevio.secure.ui.PaySmsLayoutView;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

public class PaySmsDialogPreCard
{
    private Context         mContext      = null;
    PaySession              mPayInfo;
    BankCard                mBankCard;

    private BaseDialog      mBaseDialog   = null;
    private InputSmsEditText mAuthCodeEdit;
    private SendSmsTimeCount mTimeCount;

    Button                  mSendSms;
    private TextView        mSmsSendInfo;

    CompletePayInfoDialog   mCompletePayInfoDialog;
    /**
     * sendSms() sends this as the fourth request value, while doPay() always sends "0" in that
     * slot. It starts at "0" and changes only through setCompleteStatus.
     */
    String                  flag_addinfo  = "0";

    PaySmsDialogPreCard     mPaySmsDialog = null;
    private String          mTypePasswd;   /* 密码类型 */
    private String          mPayPassword;  /* 密码值 */

    public PaySmsDialogPreCard(Context context, PaySession payInfo, BankCard bankCard, String typePasswd, String payPassword)
    {
        mContext = context;
        mPayInfo = payInfo;
        mBankCard = bankCard;

        // A null or empty argument falls back to the session's password type, so callers that pass
        // "" still get a usable value.
        if (!TextUtils.isEmpty(typePasswd))
        {
            mTypePasswd = typePasswd;
        }
        else
        {
           mTypePasswd = mPayInfo.getPayContext().typePasswd;
        }
        
        mPayPassword = payPassword;
    }

    // 确定点击
    final void doPay()
    {
        // The code is trimmed, so input of only spaces counts as empty. It then shows a toast and
        // sends no request.
        final String authCode = mAuthCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(authCode))
        {
            DialogUtils.showToast(mContext, ResourceStrings.smsCodeEmptyTip, Toast.LENGTH_SHORT);
        }
        else
        {
            PayRequestCallback payRequestCallback = new PreCardPayCallback(PaySmsDialogPreCard.this, mContext, mPayInfo,
                    DialogUtils.getPayCard(mBankCard, mPayInfo), ResourceStrings.payingTip);

            // The values go in this order: password type, password, SMS code, then "0" in the slot
            // that sendSms() fills with flag_addinfo.
            payRequestCallback.executeRequest(new String[] { mTypePasswd, mPayPassword, authCode,
                    "0" });
        }
    }

    /**
     * Runs only from show(), and only while mBaseDialog is null. The edit field, send button and
     * info text stay null until the first show().
     */
    private void initDialog()
    {
        /* 创建对话框 */
        mBaseDialog = new BaseDialog(mContext);
        View layout = new PaySmsLayoutView(mContext);
        mAuthCodeEdit = (InputSmsEditText) layout.findViewById(ResourceIds.smsCodeEdit);
        mAuthCodeEdit.updateSmsInfo(DialogUtils.maskCardNo(mBankCard.cardNo), mPayInfo
                .getPayOrder().orderAmount);

        mSendSms = (Button) layout.findViewById(ResourceIds.sendSms);
        mSmsSendInfo = (TextView) layout.findViewById(ResourceIds.smsSendInfo);
        String phone = mBankCard.phone;
        // Numbers of 11 or more characters keep their first three characters and everything from
        // index 7 on, so "12345678901" becomes "123****8901". Shorter numbers are shown unmasked.
        if (phone.length() >= 11)
        {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        mSmsSendInfo.setText(String.format(Locale.getDefault(), ResourceStrings.smsSentFormat,
                phone));

        // 设置取消按钮监听
        mBaseDialog.button(new PaySmsPreCardCancelClickListener(this),
                ResourceStrings.cancel, new CancelButtonStyle(mContext));
        // 设置确定按钮监听
        mBaseDialog.button(new PaySmsPreCardPayClickListener(this),
                ResourceStrings.confirm, new ConfirmButtonStyle(mContext));
        // 设置获取验证码按钮监听
        mSendSms.setOnClickListener(new PaySmsPreCardSendClickListener(this));
        mBaseDialog.buildButtons();

        // Only payType "2" gets the alternate title; every other value uses the default one.
        if (mPayInfo.getPayOrder().payType.equals("2"))
        {
            mBaseDialog.title(ResourceStrings.prepaySmsTitle);
        }
        else
        {
            mBaseDialog.title(ResourceStrings.paySmsTitle);
        }

        mBaseDialog.titleIcon(0);
        mBaseDialog.titleRightIcon(0, null);
        mBaseDialog.view(layout);
        mBaseDialog.setOnCancelListener(new PaySmsPreCardCancelListener(this));
    }

    /**
     * Needs mTimeCount, which only show() assigns, so this must not run before the first show().
     */
    final void sendSms()
    {
        PayRequestCallback prepayCallback = new PreCardNoSmsCallback(PaySmsDialogPreCard.this, mContext, mPayInfo,
                DialogUtils.getPayCard(mBankCard, mPayInfo), 0);

        // The code slot is empty because this request only asks for a code to be sent.
        prepayCallback.executeRequest(new String[] { mTypePasswd, mPayPassword, "", flag_addinfo });

        mTimeCount.start();
    }

    /**
     * The countdown is finished only if show() has already bound one.
     */
    public void dismiss()
    {
        DialogUtils.dismissDialog(mBaseDialog);
        if (mTimeCount != null)
        {
            mTimeCount.finish();
        }
    }

    /**
     * Returns false until show() has created the dialog.
     */
    public boolean isShowing()
    {
        if (mBaseDialog != null)
        {
            return mBaseDialog.isShowing();
        }
        else
        {
            return false;
        }
    }

    public void setCompleteStatus(String flag)
    {
        flag_addinfo = flag;
    }
    
    /**
     * Initialized with the other fields, before the constructor body runs. show() sets it on each
     * countdown it fetches.
     */
    SendSmsTimeCount.OnTimeTick mTimeTick = new SmsTimerTickListener(this);

    public void show()
    {
        if (mBaseDialog == null)
        {
            initDialog();
        }
        // The countdown is fetched again on every show(), and this dialog's tick listener is set
        // on it.
        mTimeCount = SendSmsTimeCount.getTimeCount(3);
        mTimeCount.setTimeTickListener(mTimeTick);

        // If the countdown is still running, for example because a callback started it just before
        // calling show(), the dialog opens without requesting another code.
        if (mTimeCount.isFinish())
        {
            sendSms();
        }

        mBaseDialog.show();
    }
}
