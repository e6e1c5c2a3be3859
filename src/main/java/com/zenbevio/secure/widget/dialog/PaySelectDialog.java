/*
 * Shows the main payment dialog with the order summary, the selected bank card and a pay button.
 * For some sign types doPay first starts a PatternLock verification activity. Its result returns
 * through onActivityResult under request code 4 and the request is then sent with the returned
 * password. The selected card, passWord and flag_addinfo are shared state that doSignaturePay
 * reads when it builds the request. show builds the view once and reuses it, and dismiss also
 * closes the bank card and SMS dialogs held in fields.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.ConfirmButtonStyle;
import com.zenbevio.secure.ui.PaySelectView;
import com.zenbevio.secure.util.BankCardUtils;
import com.zenbevio.secure.util.DialogUtils;

import java.util.List;
import java.util.Locale;

public class PaySelectDialog implements BaseActivity.ActivityResultListener {

    BankCard mSelectBankCard;
    BaseActivity mContext = null;

    private TextView mGoodsInfo;

    private View mSelectCard;

    private BaseDialog mBaseDialog = null;

    private TextView mSelectCardText;

    BankcardSelectDialog mBankcardSelectDialog = null;

    PaySmsDialog mPaySmsDialog = null;

    CompletePayInfoDialog mCompletePayInfoDialog;

    /**
     * Sent as the fourth request value and reset to "0" whenever a different card is selected.
     */
    String flag_addinfo = "0";

    /**
     * Filled from the verification result in onActivityResult and sent as the second request
     * value.
     */
    String passWord = "";

    PaySession mPayInfo;

    private BasicInfo mBasicInfo;

    public PaySelectDialog(BaseActivity context, PaySession payInfo) {
        mContext = context;
        mPayInfo = payInfo;
        mBasicInfo = mPayInfo.getPayContext();
    }

    BankcardSelectDialog.SelectListener mSelectListener = new BankcardSelectCallback(this);

    final void doPay() {
        String type = mBasicInfo.signType;
        // Sign types "2" and "5" need verification first, and payment resumes in onActivityResult.
        // Type "1" pays at once, and any other type does nothing.
        if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("5")) {
            Intent intent = new Intent(mContext, BaseActivity.class);
            intent.putExtra("activity_proxy", "PatternLock");
            intent.putExtra("SIGNCODE_EXTRA_ACTION", "VERIFY");
            intent.putExtra("SIGNCODE_SELECT_CARD", mSelectBankCard);
            // This request code must match the one registered in initDialog and checked in
            // onActivityResult.
            mContext.startActivityForResult(intent, 4);
        } else if (type.equalsIgnoreCase("1")) {
            BankCard card = DialogUtils.getPayCard(mSelectBankCard, mPayInfo);
            doSignaturePay(card);
        }
    }

    /**
     * Builds the request from the current fields, so passWord and flag_addinfo must already hold
     * their values for this card.
     */
    private void doSignaturePay(final BankCard card) {
        PaySelectPayCallback task = new PaySelectPayCallback(this, mContext,
                mPayInfo, card,
                AppResources.ResourceStrings.payingTip);

        String[] requestArray = new String[4];
        requestArray[0] = mBasicInfo.signType; // 签约类型
        requestArray[1] = passWord; // 密码
        requestArray[2] = ""; // 验证码
        requestArray[3] = flag_addinfo; // 资料完善
        task.executeRequest(requestArray);
    }

    private void initBankCard() {
        List<BankCard> bankcard_list = mPayInfo.getPayContext().bankCards;
        BankCard card = null;
        BankCard unverify_card = null;
        // Walks the list from the end and skips invalid or excluded cards. The first usable card
        // with status "0" wins at once; otherwise the last usable card met, the one nearest the
        // front, is kept. E.g. [A status 1, B status 0, C status 1] picks B, and [A status 1, C
        // status 1] picks A.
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

        // If no card is usable the current selection stays unchanged, possibly null.
        if (card != null) {
            updateSelectCard(card);
        } else if (unverify_card != null) {
            updateSelectCard(unverify_card);
        }
    }

    private void initDialog() {
        // Registered before anything else so the verification started by doPay reaches
        // onActivityResult.
        mContext.registerResultListener(4,
                this);

        mBaseDialog = new BaseDialog(mContext);
        PaySelectView v_view = new PaySelectView(mContext);
        mGoodsInfo = (TextView) v_view.findViewById(AppResources.ResourceIds.goodsInfo);
        mSelectCard = v_view.findViewById(AppResources.ResourceIds.selectCard);
        mSelectCardText = (TextView) v_view.findViewById(AppResources.ResourceIds.selectCardText);

        // The summary is filled only when an order exists; payType "2" uses a different string
        // resource.
        if (mPayInfo.getPayOrder() != null) {

            String ll_goods_info = "";

            if (mPayInfo.getPayOrder().payType.equals("2")) {
                ll_goods_info = DialogUtils.getString(mContext,
                        "ll_googds_info_prepay");
            } else {
                ll_goods_info = DialogUtils.getString(mContext, "ll_googds_info");
            }
            // The amount is wrapped in a coloured font tag, so the formatted text is rendered
            // through Html.fromHtml rather than set as plain text.
            String price = "<font color='#fe5000'>" + mPayInfo.getPayOrder().orderAmount + "元</font>";
            ll_goods_info = String.format(Locale.getDefault(), ll_goods_info, price, mPayInfo.getPayOrder().goodsName);
            mGoodsInfo.setText(Html.fromHtml(ll_goods_info));
        }

        if (mPayInfo.getPayContext() != null) {
            initBankCard();
        }

        mBaseDialog.button(new PayButtonClickListener(this),
                AppResources.ResourceStrings.pay, new ConfirmButtonStyle(mContext));

        mSelectCard.setOnClickListener(new BankcardSwitchClickListener(this));

        mBaseDialog.buildButtons();
        mBaseDialog.title(DialogUtils.getString(mContext, "ll_title"));

        mBaseDialog.titleIcon(DialogUtils.getDrawable(mContext, "ll_dialog_logo"));
        mBaseDialog.titleRightIcon(DialogUtils.getDrawableById(mContext, DialogUtils.ICON_HELP),
                new PayIntroClickListener(this));
        mBaseDialog.view(v_view);
        // 取消按钮
        mBaseDialog.setOnCancelListener(new PayCancelListener(this));
    }

    final void updateSelectCard(BankCard card) {
        // 更换银行卡后要置flag_addinfo为0
        if (mSelectBankCard != null && !mSelectBankCard.cardId.equals(card.cardId)) {
            flag_addinfo = "0";
        }

        mSelectBankCard = card;
        mPayInfo.setCard(card);
        String cardType = AppResources.ResourceStrings.cardTypeOtherLabel;
        if (mSelectBankCard.cardType.equals("1")) {
            cardType = AppResources.ResourceStrings.cardTypeOneLabel;
        }
        String cardNO = mSelectBankCard.cardNo;
        // Keeps only the last four digits; a number shorter than four, e.g. "123", is shown whole.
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
        if (mPaySmsDialog != null) {
            mPaySmsDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mBaseDialog != null ? mBaseDialog.isShowing() : false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result that carries data continues the payment. A cancelled result or
        // missing data leaves the dialog as it was.
        if (requestCode == 4
                && resultCode == Activity.RESULT_OK && data != null) {

            String type = mBasicInfo.signType;

            passWord = data.getStringExtra(""); // 密码

            if (type.equals("2")) {
                BankCard selectBankCard = DialogUtils
                        .getPayCard(mSelectBankCard, mPayInfo);
                doSignaturePay(selectBankCard);
            } else if (type.equals("5")) {
                BankCard selectBankCard = DialogUtils
                        .getPayCard(mSelectBankCard, mPayInfo);
                doSignaturePay(selectBankCard);
            }
        }
    }

    public void onResume() {
        // 选中的卡不在卡列表中时,进行自动选卡
        if (mSelectBankCard == null || mPayInfo.getPayContext() == null) {
            return;
        }

        BankCard findCard = null;
        List<BankCard> bankcard_list = mPayInfo.getPayContext().bankCards;
        for (int i = 0; i < bankcard_list.size(); i++) {
            if (bankcard_list.get(i).cardId.equals(mSelectBankCard.cardId)) {
                findCard = bankcard_list.get(i);
                break;
            }
        }

        // Re-selects only when the selected card, matched by cardId, is gone and cards remain; an
        // emptied list keeps the old selection.
        if (findCard == null && !bankcard_list.isEmpty()) {
            initBankCard();
        }
    }

    public void show() {
        // Later calls show the same dialog, keeping the selected card and flags.
        if (mBaseDialog == null) {
            initDialog();
        }
        mBaseDialog.show();
    }
}
