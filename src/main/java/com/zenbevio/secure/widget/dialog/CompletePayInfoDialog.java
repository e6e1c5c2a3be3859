/*
 * Collects the card details that a flag string marks as missing (holder name, ID number, CVV2,
 * expiry) and then submits a completion request. The constructor stores the card and derives
 * payBankCard through DialogUtils.getPayCard. show() builds a BaseDialog around
 * CompletePayInfoView the first time it is called. fillCompleteKey copies the entered values into
 * both card objects, and completeRequest sends payBankCard and the passwords through
 * CompletePayCallback. The expiry row opens a DateSelectDialog whose choice comes back through
 * ValidTimeSelectListener; the confirm, cancel and intro listeners all receive this object.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.CompletePayInfoView;
import com.zenbevio.secure.ui.ConfirmButtonStyle;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;

import java.util.Calendar;
import java.util.Locale;

/**补全银行卡信息*/
public class CompletePayInfoDialog implements View.OnClickListener {

    /**支付密码和类型密码*/
    private String mTypePasswd;
    private String mPayPassword;
    /**判断cvv2，有效期等是否需要补充*/
    private String add_pay_para;
    CompleteSuccessListener mCompleteSuccessListener;
    Context mContext = null;

    /**提示*/
    private TextView ll_complete_hint;
    /**持卡人姓名布局*/
    private LinearLayout ll_layout_username;
    /**证件号布局*/
    private LinearLayout ll_complete_idno_lay;
    /**有效期布局*/
    private LinearLayout ll_layout_credit_validtime;
    /**cvv2码布局*/
    private LinearLayout ll_layout_credit_cvv2;
    /**持卡人姓名*/
    private EditText mUserName;
    /**证件号*/
    private EditText mIdCard;
    /**cvv2码*/
    private EditText mCvv2;
    /**有效期*/
    TextView mValidTime;
    /**dialog*/
    private Dialog mDateSelectDialog;

    /**界面信息最终显示在这个dialog里面*/
    private BaseDialog mBaseDialog = null;
    /**用于获取当前的年月*/
    final Calendar cal = Calendar.getInstance();
    boolean exit_sdk = false;

    PaySession mPayInfo;

    /**选择的银行卡*/
    private BankCard mBankCard;
    /**
     * Copy of the card used for the request. fillCompleteKey writes every entered value to both
     * this and mBankCard, and only this copy is passed to CompletePayCallback.
     */
    private BankCard payBankCard;

    /**
     * A non-empty paramString1 overrides the password type; otherwise the session context's
     * typePasswd is used. add_pay_para is read by position in initView, so it must have at least
     * seven characters.
     */
    public CompletePayInfoDialog(Context paramContext, PaySession paramPaySession,
        BankCard paramBankCard, String paramString1, String paramString2, String add_pay_para )
    {
        this.mContext = paramContext;
        this.mPayInfo = paramPaySession;
        this.mBankCard = paramBankCard;
        this.payBankCard = DialogUtils.getPayCard(this.mBankCard, this.mPayInfo);
        if (!TextUtils.isEmpty(paramString1))
            this.mTypePasswd = paramString1;
        else
            this.mTypePasswd = this.mPayInfo.getPayContext().typePasswd;
        this.mPayPassword = paramString2;
        this.add_pay_para = add_pay_para;
    }

    /**
     * Sends the type password, the pay password and two fixed values in that order;
     * CompletePayCallback receives this object and payBankCard.
     */
    final void completeRequest() {
        new CompletePayCallback(this, this.mContext, this.mPayInfo, this.payBankCard, AppResources.ResourceStrings.completeProgress).executeRequest(new String[]{this.mTypePasswd, this.mPayPassword,"", "1"});
    }

    /**
     * Checks the visible sections in the order name, ID number, CVV2, expiry. The first visible
     * field left empty shows a toast and makes the method return false. It returns true only if
     * the expiry row is visible and filled, or if it is hidden and at least one other visible
     * section was filled. Example: only the name row visible and filled gives true; no rows
     * visible gives false.
     */
    final boolean fillCompleteKey() {
        String str;
        boolean bool = true;
        boolean filled = false;
        int i = ll_layout_username.getVisibility();
        if (i == View.VISIBLE) {
            if (!DialogUtils.isEmpty(this.mUserName.getText().toString().trim())) {
                this.mBankCard.holderName = this.mUserName.getText().toString().trim();
                this.payBankCard.holderName = this.mUserName.getText().toString().trim();
                filled = true;
            } else {
                DialogUtils.showToast(mContext, AppResources.ResourceStrings.enterUserName, 0);
                return false;
            }
        }

        i = this.ll_complete_idno_lay.getVisibility();
        if (i == View.VISIBLE) {
            if (!DialogUtils.isEmpty(this.mIdCard.getText().toString().trim())) {
                this.mBankCard.idNo = this.mIdCard.getText().toString().trim();
                this.payBankCard.idNo = this.mIdCard.getText().toString().trim();
                filled = true;
            } else {
                DialogUtils.showToast(mContext, AppResources.ResourceStrings.enterIdNo, 0);
                return false;
            }
        }
        i = this.ll_layout_credit_cvv2.getVisibility();
        if (i == View.VISIBLE) {
            if (!DialogUtils.isEmpty(this.mCvv2.getText().toString().trim())) {
                this.mBankCard.cvv2 = this.mCvv2.getText().toString().trim();
                this.payBankCard.cvv2 = this.mCvv2.getText().toString().trim();
                filled = true;
            } else {
                DialogUtils.showToast(mContext, AppResources.ResourceStrings.enterCvv2, 0);
                return false;
            }
        }
        i = this.ll_layout_credit_validtime.getVisibility();
        if (i == View.VISIBLE) {
            if (!DialogUtils.isEmpty(this.mValidTime.getText().toString().trim())) {
                // Spaces are removed, then validDate is the two characters ending just before the
                // last character, followed by the first two characters. Example: "abcdefgh" gives
                // "fg" + "ab". The text needs at least three characters.
                str = this.mValidTime.getText().toString().replace(" ", "");
                this.mBankCard.validDate = (str.substring(-3 + str.length(), -1 + str.length())
                        + str.substring(0, 2));
                this.payBankCard.validDate = this.mBankCard.validDate;
            } else {
                DialogUtils.showToast(mContext, "请输入有效期", 0);
                bool = false;
            }

        } else {
            bool = filled;
        }
        return bool;
    }

    private void initDialog() {
        // The views are bound before initEvent adds listeners to them, and the confirm button is
        // queued before buildButtons places it. A payProduct of "2" picks its own title.
        this.mBaseDialog = new BaseDialog(this.mContext);
        CompletePayInfoView localCompletePayInfoView = new CompletePayInfoView(this.mContext);
        initView(localCompletePayInfoView);
        initEvent();
        //创建确认按钮和样式
        this.mBaseDialog.button(new CompletePayInfoConfirmListener(this), AppResources.ResourceStrings.confirm,
                new ConfirmButtonStyle(this.mContext));
        //创建buttom
        this.mBaseDialog.buildButtons();
        //根据支付产品设置标题
        if (this.mPayInfo.getPayOrder().payProduct.equals("2"))
            this.mBaseDialog.title(AppResources.ResourceStrings.completeTitleProductTwo);
        else
            this.mBaseDialog.title(AppResources.ResourceStrings.completeTitleDefault);
        //设置title的icon
        this.mBaseDialog.titleIcon(DialogUtils.getDrawable(this.mContext, "ll_dialog_logo"));
        //设置title右侧的icon
        this.mBaseDialog.titleRightIcon(DialogUtils.getDrawableById(this.mContext, DialogUtils.ICON_HELP),
                new CompletePayInfoIntroListener(this));
        //添加view
        this.mBaseDialog.view(localCompletePayInfoView);
        this.mBaseDialog.setOnCancelListener(new CompletePayInfoCancelListener(this));
    }

    private void initEvent() {
        // The CVV2 field's changes go to ValidTimeTextWatcher, and focus changes on the expiry
        // text go to ValidTimeFocusListener.
        this.mCvv2.addTextChangedListener(new ValidTimeTextWatcher(this));
        this.mValidTime.setOnFocusChangeListener(new ValidTimeFocusListener(this));
    }

    private void initView(View paramView)
    {
        this.ll_complete_hint = ((TextView) paramView
                .findViewById(AppResources.ResourceIds.completeHint));
        // The hint shows the card tail, the bank name and "借记卡" when cardType is "0" (otherwise
        // "信用卡"), wrapped in a font tag that Html.fromHtml renders.
        String str = String.format(Locale.getDefault(),
                AppResources.ResourceStrings.completeHintFormat,
                new Object[] { "<font color='#fe5000'> 尾号"


                        + DialogUtils.maskCardNo(this.mBankCard.cardNo) + " "

                        + this.mBankCard.bankName
                        + (this.mBankCard.cardType.equals("0") ? "借记卡  " : "信用卡  ")
                        + "</font>" });
        this.ll_complete_hint.setText(Html.fromHtml(str));
        this.mUserName = ((EditText) paramView.findViewById(AppResources.ResourceIds.userNameInput));
        this.mIdCard = ((EditText) paramView.findViewById(AppResources.ResourceIds.idNoInput));
        this.mCvv2 = ((EditText) paramView.findViewById(AppResources.ResourceIds.cvv2Input));
        this.mValidTime = ((TextView) paramView.findViewById(AppResources.ResourceIds.validTimeText));
        // The expiry text starts at the current month, zero-padded, and the current year; for
        // example, March 2025 passes "03" and "2025" to validTimeFormat.
        int i = this.cal.get(Calendar.YEAR);
        String str1 = "" + (1 + this.cal.get(Calendar.MONTH));
        if (Integer.parseInt(str1) < 10)
            str1 = "0" + str1;
        String str2 = "" + i;
        this.mValidTime.setText(String.format(Locale.getDefault(),
                AppResources.ResourceStrings.validTimeFormat, new Object[] { str1, str2 }));
        this.ll_layout_username = ((LinearLayout) paramView.findViewById(AppResources.ResourceIds.userNameLayout));
        this.ll_complete_idno_lay = ((LinearLayout) paramView.findViewById(AppResources.ResourceIds.idNoLayout));
        this.ll_layout_credit_validtime = ((LinearLayout) paramView.findViewById(AppResources.ResourceIds.validTimeLayout));
        this.ll_layout_credit_validtime.setOnClickListener(this);
        this.ll_layout_credit_cvv2 = ((LinearLayout) paramView.findViewById(AppResources.ResourceIds.cvv2Layout));
        // A '1' at index 1, 3, 5 or 6 of add_pay_para shows the name, ID number, CVV2 or expiry
        // row respectively; other characters are not read. j counts the rows shown, and three or
        // more set the body height to 220dp.
        int j = 0;
        if(add_pay_para.length() >= 0){
            char flag = add_pay_para.charAt(1);
            if(flag == '1') {
                ll_layout_username.setVisibility(View.VISIBLE);
                j++;
            }
            flag = add_pay_para.charAt(3);
            if(flag == '1') {
                ll_complete_idno_lay.setVisibility(View.VISIBLE);
                j++;
            }
            flag = add_pay_para.charAt(5);
            if(flag == '1') {
                ll_layout_credit_cvv2.setVisibility(View.VISIBLE);
                j++;
            }
            flag = add_pay_para.charAt(6);
            if(flag == '1') {
                j++;
                ll_layout_credit_validtime.setVisibility(View.VISIBLE);
            }

            if(j >= 3){
                ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
                layoutParams.height = DialogUtils.dipToPx(mContext, 220F);
                paramView.setLayoutParams(layoutParams);
            }
        }

    }

    public void dismiss() {
        DialogUtils.dismissDialog(this.mBaseDialog);
    }

    public void onClick(View view) {
        if (view == ll_layout_credit_validtime) {
            selectDate();
        }
    }

    /**
     * Opens a picker seeded with the current year and month unless the last one is still showing,
     * so repeated taps do not stack pickers.
     */
    public void selectDate() {
        int i = this.cal.get(Calendar.YEAR);
        int j = 1 + this.cal.get(Calendar.MONTH);
        if ((this.mDateSelectDialog == null) || (!this.mDateSelectDialog.isShowing()))
            this.mDateSelectDialog = DateSelectDialog.show(this.mContext, i, j,
                    new ValidTimeSelectListener(this));
    }

    public void setCompleteListner(CompleteSuccessListener paramCompleteSuccessListner)
    {
        this.mCompleteSuccessListener = paramCompleteSuccessListner;
    }

    public void setExitSDK(boolean paramBoolean)
    {
        this.exit_sdk = paramBoolean;
    }

    public void show() {
        // The dialog is built only once; later calls show the same instance, so values already
        // entered are kept.
        if (this.mBaseDialog == null)
            initDialog();
        this.mBaseDialog.show();
    }

    public interface CompleteSuccessListener
    {
        void onCancel();

        void onComplete();
    }
}
