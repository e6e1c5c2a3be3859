/*
 * Shows an SMS verification step for one given card and sends the typed code with a sign type and
 * password fixed at construction. On show it fetches countdown 3, and if that countdown has
 * finished it requests a new code at once. Reopening while the countdown still runs therefore
 * sends nothing. Both sendSms and doPay use the card as resolved by DialogUtils.getPayCard, and
 * setCompleteStatus changes the flag that later code requests carry.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.ConfirmButtonStyle;
import com.zenbevio.secure.ui.PaySmsLayoutView;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

public class PaySmsDialog {
    private PaySession mPayInfo;

    BankCard mBankCard;

    Context mContext = null;

    private BaseDialog mBaseDialog = null;

    String flag_addinfo = "0";

    CompletePayInfoDialog mCompletePayInfoDialog;

    PaySmsDialogPreCard mPaySmsDialog = null;

    private InputSmsEditText mAuthCodeEdit;

    Button mSendSms;

    private TextView mSmsSendInfo;

    SendSmsTimeCount mTimeCount;
    
    String mPayPassword = "";
    
    String mTypePasswd = "";

    public PaySmsDialog(Context context, PaySession payInfo, BankCard bankCard,
            String typePasswd, String password) {
        mContext = context;
        mPayInfo = payInfo;
        mBankCard = bankCard;
        // An empty or null typePasswd falls back to the session's sign type, which needs a pay
        // context.
        if (!TextUtils.isEmpty(typePasswd)) {
            mTypePasswd = typePasswd;
        } else {
            mTypePasswd = mPayInfo.getPayContext().signType;
        }
        mPayPassword = password;
    }

    /**
     * 发起支付
     */
    final void doPay() {
        String authCode = mAuthCodeEdit.getText().toString().trim(); // 输入验证码

        // 判断是否填写验证码
        if (TextUtils.isEmpty(authCode)) {
            DialogUtils.showToast(mContext, AppResources.ResourceStrings.smsCodeEmptyTip, Toast.LENGTH_SHORT);
            return;
        }

        PaySmsPayCallback task = new PaySmsPayCallback(this, mContext, mPayInfo,
                DialogUtils.getPayCard(mBankCard, mPayInfo),
                AppResources.ResourceStrings.payingTip);

        // Request values are the type, the password, the typed code, and a fixed "0" in the last
        // slot.
        String[] requestArray = new String[4];
        requestArray[0] = mTypePasswd;
        requestArray[1] = mPayPassword;
        requestArray[2] = authCode;
        requestArray[3] = "0";
        task.executeRequest(requestArray);

    }

    private void initDialog() {
        mBaseDialog = new BaseDialog(mContext);
        PaySmsLayoutView v_view = new PaySmsLayoutView(mContext);

        mAuthCodeEdit = (InputSmsEditText) v_view.findViewById(AppResources.ResourceIds.smsCodeEdit);

        // Card and amount info is set once at build time and is not refreshed on later shows.
        mAuthCodeEdit.updateSmsInfo(DialogUtils.maskCardNo(mBankCard.cardNo), mPayInfo
                .getPayOrder().orderAmount);

        mSendSms = (Button) v_view.findViewById(AppResources.ResourceIds.sendSms);
        mSmsSendInfo = (TextView) v_view.findViewById(AppResources.ResourceIds.smsSendInfo);

        String phone = mBankCard.phone;
        // Masks the middle four digits of values of 11 or more characters, e.g. "12345678901"
        // becomes "123****8901". Shorter or empty values are shown as they are.
        if (!DialogUtils.isEmpty(phone) && phone.length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }

        mSmsSendInfo.setText(String.format(Locale.getDefault(), AppResources.ResourceStrings.smsSentFormat, phone));

        mBaseDialog.button(new PaySmsPayClickListener(this),
                AppResources.ResourceStrings.confirm, new ConfirmButtonStyle(mContext));

        mSendSms.setOnClickListener(new PaySmsSendClickListener(this));

        mBaseDialog.buildButtons();

        // payType "2" selects the alternate title.
        if (mPayInfo.getPayOrder().payType.equals("2")) {
            mBaseDialog.title(AppResources.ResourceStrings.prepaySmsTitle);
        } else {
            mBaseDialog.title(AppResources.ResourceStrings.paySmsTitle);
        }
        mBaseDialog.titleIcon(0);
        mBaseDialog.titleRightIcon(DialogUtils.getDrawableById(mContext, DialogUtils.ICON_HELP),
                new PaySmsIntroClickListener(this));
        mBaseDialog.view(v_view);
    }

    /**
     * 获取验证码
     */
    final void sendSms() {

        PaySmsCompletePayCallback task = new PaySmsCompletePayCallback(this, mContext, mPayInfo,
                DialogUtils.getPayCard(mBankCard, mPayInfo),
                0);

        // The fourth value is flag_addinfo, so setCompleteStatus must be called before sendSms to
        // change it.
        String[] requestArray = new String[4];
        requestArray[0] = mTypePasswd;
        requestArray[1] = mPayPassword;
        requestArray[2] = "";
        requestArray[3] = flag_addinfo;
        task.executeRequest(requestArray);
        // Starting the countdown makes the next show skip the automatic send until the countdown
        // finishes.
        mTimeCount.start();
    }

    public void dismiss() {
        DialogUtils.dismissDialog(mBaseDialog);
        if (mTimeCount != null) {
            mTimeCount.finish();
        }
    }

    public boolean isShowing() {
        return mBaseDialog != null ? mBaseDialog.isShowing() : false;
    }

    public void setCompleteStatus(String flag_addinfo) {
        this.flag_addinfo = flag_addinfo;
    }

    /************************************************************************/
    /* UI相关 */
    /************************************************************************/


    SendSmsTimeCount.OnTimeTick mTimeTick = new PaySmsTimeTick(this);

    public void show() {
        if (mBaseDialog == null) {
            initDialog();
        }
        mTimeCount = SendSmsTimeCount.getTimeCount(3);
        mTimeCount.setTimeTickListener(mTimeTick);
        // The view is built and the timer set before this check, because sendSms reads the edit
        // text's card and starts mTimeCount.
        if (mTimeCount.isFinish()) {
            sendSms();
        }
        mBaseDialog.show();
    }

}
