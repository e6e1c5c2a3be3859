/*
 * Shows a payment dialog that combines card selection with entry of an SMS code. sendSms asks for
 * a code for the selected card and starts the countdown, and doPay sends the payment with the
 * typed code. On every call, show fetches countdown 1 and attaches mTimeTick, so show must run
 * before sendSms. Card choice follows the same backward scan used in the non-SMS pay dialog.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.ConfirmButtonStyle;
import com.zenbevio.secure.ui.PaySelectSmsView;
import com.zenbevio.secure.util.BankCardUtils;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.List;
import java.util.Locale;

public class PaySelectSmsDialog {
    Context mContext;

    private TextView mGoodsInfo;

    private View mSelectCard;

    private BaseDialog mBaseDialog = null;

    private TextView mSelectCardText;

    BankCard mSelectBankCard;

    BankcardSelectDialog mBankcardSelectDialog = null;

    PaySession mPayInfo;

    CompletePayInfoDialog mCompletePayInfoDialog;

    String flag_addinfo = "0";

    PaySmsDialogPreCard mPaySmsDialog = null;

    InputSmsEditText mAuthCodeEdit;

    Button mSendSms;

    TextView mSmsSendInfo;

    SendSmsTimeCount mTimeCount;

    public PaySelectSmsDialog(Context context, PaySession payInfo) {
        mContext = context;
        mPayInfo = payInfo;
    }

    /**
     * 发起支付
     */
    final void doPay() {
        // Needs initDialog to have run, because mAuthCodeEdit is assigned there.
        BankCard card = DialogUtils.getPayCard(mSelectBankCard, mPayInfo);

        String authCode = mAuthCodeEdit.getText().toString().trim(); // 输入验证码

        // 判断是否填写验证码
        if (TextUtils.isEmpty(authCode)) {
            DialogUtils.showToast(mContext, AppResources.ResourceStrings.smsCodeEmptyTip, Toast.LENGTH_SHORT);
            return;
        }

        PaySelectSmsPreCardCallback task = new PaySelectSmsPreCardCallback(this, mContext, mPayInfo, card,
                AppResources.ResourceStrings.payingTip);

        // Request values are the sign type, an empty password, the typed code, and a fixed "1" in
        // the slot other requests fill from flag_addinfo.
        String[] requestArray = new String[4];
        requestArray[0] = mPayInfo.getPayContext().signType;
        requestArray[1] = "";
        requestArray[2] = authCode;
        requestArray[3] = "1";
        task.executeRequest(requestArray);

    }

    private void initBankCard() {
        List<BankCard> bankcard_list = mPayInfo.getPayContext().bankCards;
        BankCard card = null;
        BankCard unverify_card = null;
        // Scans from the end and skips unusable cards. The first status "0" card wins, else the
        // usable card nearest the front, e.g. [A status 1, C status 1] picks A. If nothing is
        // usable the selection stays unchanged.
        for (int i = bankcard_list.size() - 1; i >= 0; i--) {
            BankCard temp = bankcard_list.get(i);
            if (BankCardUtils.isUnavailable(temp)
                    || BankCardUtils.isLimited(
                            mPayInfo.getPayContext(), temp)) {
                continue;
            }

            if (temp.status.equals("0")) { // 优先选中状态为0的卡
                card = temp;
                break;
            } else {
                unverify_card = temp;
            }
        }

        if (card != null) {
            updateSelectCard(card);
        } else if (unverify_card != null) {
            updateSelectCard(unverify_card);
        }
    }

    private void initDialog() {
        mBaseDialog = new BaseDialog(mContext);
        PaySelectSmsView v_view = new PaySelectSmsView(mContext);
        mGoodsInfo = (TextView) v_view.findViewById(AppResources.ResourceIds.goodsInfo);
        mSelectCard = v_view.findViewById(AppResources.ResourceIds.selectCard);
        mSelectCardText = (TextView) v_view.findViewById(AppResources.ResourceIds.selectCardText);

        mAuthCodeEdit = (InputSmsEditText) v_view.findViewById(AppResources.ResourceIds.smsCodeEdit);
        mSendSms = (Button) v_view.findViewById(AppResources.ResourceIds.sendSms);

        mSmsSendInfo = (TextView) v_view.findViewById(AppResources.ResourceIds.smsSendInfo);

        String ll_goods_info = "";

        // Here getPayOrder is used with no null check, so an order must be present before show.
        if (mPayInfo.getPayOrder().payType.equals("2")) {
            ll_goods_info = DialogUtils.getString(mContext,
                    "ll_googds_info_prepay");
        } else {
            ll_goods_info = DialogUtils.getString(mContext, "ll_googds_info");
        }
        // The amount is wrapped in a coloured font tag that Html.fromHtml renders below.
        String price = "<font color='#fe5000'>" + mPayInfo.getPayOrder().orderAmount + "元</font>";
        ll_goods_info = String.format(Locale.getDefault(), ll_goods_info, price, mPayInfo.getPayOrder().goodsName);
        mGoodsInfo.setText(Html.fromHtml(ll_goods_info));

        if (mPayInfo.getPayContext() != null) {
            initBankCard();
        }

        mBaseDialog.button(new PaySelectSmsPayClickListener(this),
                AppResources.ResourceStrings.pay, new ConfirmButtonStyle(mContext));

        mSelectCard.setOnClickListener(new PaySelectSmsBankcardClickListener(this));
        mSendSms.setOnClickListener(new PaySelectSmsResendClickListener(this));

        mBaseDialog.buildButtons();
        mBaseDialog.title(DialogUtils.getString(mContext, "ll_title"));
        mBaseDialog.titleIcon(DialogUtils.getDrawable(mContext, "ll_dialog_logo"));
        mBaseDialog.titleRightIcon(DialogUtils.getDrawableById(mContext, DialogUtils.ICON_HELP),
                new PaySelectSmsIntroClickListener(this));
        mBaseDialog.view(v_view);

        // 取消按钮
        mBaseDialog.setOnCancelListener(new PaySelectSmsCancelListener(this));
    }

    /**
     * 发送短信
     */
    final void sendSms() {
        // 更新短信发送提示信息
        String fristlastname = DialogUtils
                .formatPhone(mSelectBankCard.phone);
        // Requires a selected card. The input shows the masked card number and the order amount,
        // while the formatted phone goes to the send task.
        mAuthCodeEdit.updateSmsInfo(DialogUtils
                .maskCardNo(mSelectBankCard.cardNo), mPayInfo
                .getPayOrder().orderAmount);

        // 发送短信命令
        BankCard seleCard = DialogUtils.getPayCard(mSelectBankCard, mPayInfo);
        PaySelectSmsSendCallback task = new PaySelectSmsSendCallback(this, mContext, mPayInfo, seleCard,
                0, fristlastname);

        // The fourth value carries flag_addinfo, while doPay always sends "1" there.
        String[] requestArray = new String[4];
        // 类型,密码,验证码
        requestArray[0] = mPayInfo.getPayContext().signType;
        requestArray[1] = "";
        requestArray[2] = "";
        requestArray[3] = flag_addinfo;
        task.executeRequest(requestArray);
        // mTimeCount is assigned only in show, so sendSms needs show to have run first.
        mTimeCount.start();
    }

    /**
     * 更新选择银行卡信息
     * 
     * @param card
     */
    final void updateSelectCard(BankCard card) {
        mSelectBankCard = card;
        mPayInfo.setCard(card);
        String cardType = AppResources.ResourceStrings.cardTypeOtherLabel;
        if (mSelectBankCard.cardType.equals("1")) {
            cardType = AppResources.ResourceStrings.cardTypeOneLabel;
        }
        String cardNO = mSelectBankCard.cardNo;
        // Keeps the last four digits, so a 16-digit number shows only its final four; values under
        // four characters are shown whole.
        if (cardNO.length() >= 4) {
            cardNO = cardNO.substring(cardNO.length() - 4);
        }
        String text = String.format(Locale.getDefault(), AppResources.ResourceStrings.cardInfoFormat, mSelectBankCard.bankName,
                cardType, cardNO);
        mSelectCardText.setText(text);
    }

    public void dismiss() {
        DialogUtils.dismissDialog(mBaseDialog);
        DialogUtils.dismissDialog(mBankcardSelectDialog);
        // Null if show never ran, so the countdown is finished only when it exists.
        if (mTimeCount != null) {
            mTimeCount.finish();
        }
    }

    public boolean isShowing() {
        return mBaseDialog != null ? mBaseDialog.isShowing() : false;
    }

    public void onResume() {
        if (mSelectBankCard == null || mPayInfo.getPayContext() == null) {
            return;
        }

        // 选中的卡不在卡列表中时,进行自动选卡
        BankCard findCard = null;

        List<BankCard> bankcard_list = mPayInfo.getPayContext().bankCards;
        for (int i = 0; i < bankcard_list.size(); i++) {
            // There is no break, so if several cards share the id the last one is kept; only the
            // null check below depends on the result.
            findCard = bankcard_list.get(i).cardId.equals(mSelectBankCard.cardId) ? bankcard_list.get(i)
                    : findCard;
        }

        // Re-selects only when the selected card is gone and the list is not empty.
        if (findCard == null && !bankcard_list.isEmpty()) {
            initBankCard();
        }
    }

    /************************************************************************/
    /* UI相关 */
    /************************************************************************/

    BankcardSelectDialog.SelectListener mSelectListener = new PaySelectSmsBankcardListener(this);

    /**
     * Receives countdown ticks once show attaches it to mTimeCount.
     */
    SendSmsTimeCount.OnTimeTick mTimeTick = new PaySelectSmsTimeTick(this);

    public void show() {
        if (mBaseDialog == null) {
            initDialog();
        }
        // Fetched again on each show, so the dialog uses whatever getTimeCount(1) returns at that
        // moment.
        mTimeCount = SendSmsTimeCount.getTimeCount(1);
        mTimeCount.setTimeTickListener(mTimeTick);
        mBaseDialog.show();
    }

}
