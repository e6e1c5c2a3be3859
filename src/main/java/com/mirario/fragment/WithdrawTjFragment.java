/*
 * Withdrawal screen: it shows the user's card and usable balance, previews the fee as an amount is
 * typed, requests an SMS code and posts the withdrawal. afterViewCreated chooses between viewFirst
 * and viewTwo and sets cardBound; lazyLoad then fetches cashInfo, which the amount watcher,
 * validateInput and the submit step all depend on. sendSms and next both run validateInput first.
 * The code request stores smsToken and starts a handler countdown guarded by smsSending, and the
 * submit sends smsToken together with the typed code. feeRequestSeq lets only the newest fee
 * request update the fee views.
 */
package com.mirario.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.activity.AccountBankCardAddActivity;
import com.mirario.activity.WithdrawResultActivity;
import com.mirario.base.BaseLazyFragment;
import com.mirario.model.BankCardInfo2;
import com.mirario.model.response.BigDecimalResult;
import com.mirario.model.response.BankCardInfo2Result;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.NetworkTask;
import com.mirario.task.SimpleTextWatcher;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

import java.math.BigDecimal;

/**
 * 提现
 *
 */
public class WithdrawTjFragment extends BaseLazyFragment {
    @Bind(R.id.tv_bankcard_info)
    TextView bankcard_info;
    @Bind(R.id.tv_wl_balance)
    TextView wl_balance;

    /**
     * Filled by the cash-info request in lazyLoad and null until then; while it is null the amount
     * watcher does nothing and validateInput refuses.
     */
    BankCardInfo2 cashInfo;
    @Bind(R.id.et_amount)
    EditText amount;
    @Bind(R.id.tv_fee)
    TextView fee;
    @Bind(R.id.tv_real_amount)
    TextView real_amount;

    @Bind(R.id.et_smsNo)
    EditText smsNo;
    @Bind(R.id.btn_sendSms)
    Button sendSms;
    @Bind(R.id.et_pwd)
    EditText pwd;
    /**
     * Value returned by the SMS request; next will not submit while it is blank, and it is sent as
     * kcode alongside the typed code.
     */
    private String smsToken;

    @Bind(R.id.btn_addcard)
    Button btnAddcard;//补全银行卡信息button
    @Bind(R.id.tip_bandcard)
    TextView tipBandcard;//说明
    @Bind(R.id.tv_msg)
    TextView tv_msg;//下面的一行提示信息
    @Bind(R.id.viewTwo)
    View viewTwo;
    @Bind(R.id.viewFirst)
    View viewFirst;

    /**
     * Also serves as a mode marker: onClick compares the button's text with this string to decide
     * whether to add type_ext.
     */
    private String addCardHint = "补全银行卡信息";
    private String bankCardTip = "提现需要银行卡分行信息，请先补全银行卡分行信息再进行提现。";
    /**
     * True once a card with sub-bank info is known, either from the cached user or after the
     * add-card screen returns OK; lazyLoad fetches nothing while it is false.
     */
    boolean cardBound = false;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.withdraw_tj, null);
    }

    @Override
    public void afterViewCreated() {
        super.afterViewCreated();
        // The watcher is added before cashInfo exists and ignores input until lazyLoad has set
        // cashInfo.
        amount.addTextChangedListener(amountWatcher);
        // Three cases: a card marked "Y" by getIsUse with a blank sub-bank hides viewTwo and
        // relabels the button; a card marked "Y" with a sub-bank hides viewFirst and sets
        // cardBound; anything else, including no current user, hides viewTwo and keeps the
        // layout's button text.
        if (AppHelper.currentUser != null && AppHelper.currentUser.getUserBankCardInfo() != null
                && "Y".equals(AppHelper.currentUser.getUserBankCardInfo().getIsUse())) {
            if (CommonUtils.isBlank(AppHelper.currentUser.getUserBankCardInfo().getSubBank())) {
                viewTwo.setVisibility(View.GONE);
                tv_msg.setText(bankCardTip);
                // Setting this label is what makes onClick pass type_ext later.
                btnAddcard.setText(addCardHint);
                String html = "1. 每位只可将一张银行储蓄卡绑定为快捷卡，请选择常用银行卡进行绑定；" +
                        "绑定后，提现只能提到快捷卡，同卡进出。<br><br>" +
                        "2. 此快捷卡绑定成功后将同步到电脑端的提现，其他提现银行卡将失效。<br><br>" +
                        "3. 为保障您账户资金的安全，如需更换或解绑快捷卡，请联系示例金服客服：" +
                        "<a href='4000000000'>400-0000-000</a>";
                AppHelper.setHtmlTextWithLinks(tipBandcard, html);
                cardBound = false;
            } else {
                viewFirst.setVisibility(View.GONE);
                cardBound = true;
            }
        } else {
            viewTwo.setVisibility(View.GONE);
            String html = "1. 每位只可将一张银行储蓄卡绑定为快捷卡，请选择常用银行卡进行绑定；" +
                    "绑定后，提现只能提到快捷卡，同卡进出。<br><br>" +
                    "2. 此快捷卡绑定成功后将同步到电脑端的提现，其他提现银行卡将失效。<br><br>" +
                    "3. 为保障您账户资金的安全，如需更换或解绑快捷卡，请联系示例金服客服：" +
                    "<a href='4000000000'>400-0000-000</a>";
            AppHelper.setHtmlTextWithLinks(tipBandcard, html);
            cardBound = false;
        }
    }


    @OnClick(R.id.btn_addcard)
    public void onClick() {
        // Always sends type 1. type_ext is added only when the button shows addCardHint, which
        // happens only in the card-without-sub-bank case. Request code 1 is matched again in
        // onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        if (btnAddcard.getText().toString().equals(addCardHint)) {
            bundle.putString("type_ext", "addCardInfo");
        }
        AppHelper.startFragmentActivityForResult(this, AccountBankCardAddActivity.class, bundle, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result leaves the views unchanged. On success viewTwo is
        // shown, and lazyLoad is called directly so cashInfo loads now that cardBound is true.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            cardBound = true;
            viewFirst.setVisibility(View.GONE);
            viewTwo.setVisibility(View.VISIBLE);
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        if (cardBound) {
            new NetworkTask(context, false) {
                @Override
                public void onResult(BaseResponse response) {
                    handleCashInfo((BankCardInfo2Result) response);
                }

                @Override
                public BaseResponse work() {
                    return fetchCashInfo();
                }

                public BankCardInfo2Result fetchCashInfo() {
                    return HttpUtils.getJson("https://mportal.example/app/myAccount/getCashMsg", BankCardInfo2Result.class);
                }

                public void handleCashInfo(BankCardInfo2Result result) {
                    if (result != null) {
                        // cashInfo is assigned inside the condition, so a 2000 response with null
                        // data leaves it null and shows the message toast. The label keeps only
                        // the last four characters of the card number, e.g. a bank name plus
                        // "(1234)" for a card ending in 1234.
                        if (result.getResultCode() == 2000 && (cashInfo = result.getData()) != null) {
                            bankcard_info.setText(cashInfo.getBankName()
                                    + "("
                                    + cashInfo.getBankCard().substring(
                                    cashInfo.getBankCard().length() - 4) + ")");
                            wl_balance.setText(
                                    CommonUtils.formatMoneyTwoDecimals(cashInfo.getUseMoney()) + "元");
                            // The hint shows the same usable balance as wl_balance, which is also
                            // the upper limit validateInput enforces.
                            amount.setHint("当前可提现余额" + CommonUtils.formatMoneyTwoDecimals(cashInfo.getUseMoney()) + "元");
                        } else {
                            ToastUtil.showToast(context, result.getMsg());
                        }
                    } else {
                        ToastUtil.showToast(context, WithdrawTjFragment.this.getString(R.string.error_network));
                    }
                }
            }.start();
        }
    }

    /**
     * Shows the fee and the received amount for a typed amount. Every call increments
     * feeRequestSeq, the local branches included, so a late server reply is dropped. Up to 1 the
     * fee is 1.00 and 0.00 is received. Below 100 the fee is a flat 1, e.g. 50 shows fee 1.00 and
     * 49 received. From 100 up the fee comes from the server, and the received amount is the input
     * minus that fee.
     */
    public void updateFee(final BigDecimal inputAmount) {
        final int seq = ++feeRequestSeq;
        // Zero and negatives, including the "0" the watcher substitutes for blank or non-numeric
        // text, show zero for both fields.
        if (inputAmount.compareTo(BigDecimal.ZERO) <= 0) {
            fee.setText("0.00" + "元");
            real_amount.setText("0.00" + "元");
            return;
        }

        if (inputAmount.compareTo(new BigDecimal(1)) <= 0) {
            fee.setText("1.00" + "元");
            real_amount.setText("0.00" + "元");
        } else if (inputAmount.compareTo(new BigDecimal(100)) < 0) {
            fee.setText("1.00" + "元");
            real_amount.setText(CommonUtils.formatMoneyTwoDecimals(inputAmount.subtract(new BigDecimal(1))) + "元");
        } else {
            new NetworkTask(context, false) {
                @Override
                public void onResult(BaseResponse response) {
                    handleFee((BigDecimalResult) response);
                }

                @Override
                public BaseResponse work() {
                    return fetchFee();
                }

                public BigDecimalResult fetchFee() {
                    return HttpUtils.getJson(
                            String.format("https://mportal.example/app/myAccount/getCashFee/%s", inputAmount),
                            BigDecimalResult.class);
                }

                public void handleFee(BigDecimalResult result) {
                    // If updateFee has run again since this request started, seq no longer matches
                    // and this reply is ignored.
                    if (seq != feeRequestSeq) {
                        return;
                    }
                    if (result != null && result.getResultCode() == 2000) {
                        BigDecimal dataFee = null;
                        // A failed or data-less response leaves the previous fee and
                        // received-amount text in place.
                        if ((dataFee = result.getData()) != null) {
                            fee.setText(CommonUtils.formatMoneyTwoDecimals(dataFee) + "元");
                            real_amount.setText(CommonUtils.formatMoneyTwoDecimals(inputAmount.subtract(dataFee)) + "元");
                        }
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.btn_sendSms)
    public void sendSms() {
        // While the countdown runs this returns at once, so another code cannot be requested until
        // the count reaches zero.
        if (smsSending)
            return;

        // Passing false checks only cashInfo and the amount; the code and the password are checked
        // later by next.
        if (!validateInput(false)) {
            return;
        }
        new NetworkTask(context, true) {
            @Override
            public void onResult(BaseResponse response) {
                handleSmsCode((StringResult) response);
            }

            @Override
            public BaseResponse work() {
                return fetchSmsCode();
            }

            public StringResult fetchSmsCode() {
                return HttpUtils.getJson(
                        String.format("https://mportal.example/app/loginRegist/sendMobileCodeIfHasPhone/tx"),
                        StringResult.class);
            }

            public void handleSmsCode(StringResult result) {
                if (result != null) {
                    if (result.getResultCode() == 2000) {
                        // smsToken is overwritten by each successful reply, so a null token clears
                        // an earlier one and the toast is shown instead.
                        if ((smsToken = result.getData()) != null) {
                            // Resets the counter and sends the first tick at once; that tick shows
                            // 119.
                            countdown = 120;
                            smsSending = true;
                            countdownHandler.sendEmptyMessage(0);
                            smsNo.requestFocus();
                        } else {
                            ToastUtil.showToast(context, result.getMsg());
                        }
                    } else {
                        ToastUtil.showToast(context, result.getMsg());
                    }
                } else {
                    ToastUtil.showToast(context, "网络错误");
                }
            }
        }.start();
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Passing true also requires smsToken, a typed code and a password of 6 to 18 characters.
        if (!validateInput(true)) {
            return;
        }
        new NetworkTask(context, true) {
            @Override
            public void onResult(BaseResponse response) {
                handleWithdraw((ObjectResult) response);
            }

            @Override
            public BaseResponse work() {
                return submitWithdraw();
            }

            public ObjectResult submitWithdraw() {
                // Every value goes in the form body, which encodes it, so the password and the
                // code stay out of the URL.
                return HttpUtils.postJsonWithParams("https://mportal.example/app/myAccount/withdraw",
                        new RequestParams().add("amount", amount.getText().toString())
                                .add("pwd", pwd.getText().toString())
                                .add("cardId", cashInfo.getBankId())
                                .add("kcode", smsToken)
                                .add("code", smsNo.getText().toString()),
                        ObjectResult.class);
            }

            public void handleWithdraw(ObjectResult result) {
                if (result != null) {
                    if (result.getResultCode() == 2000) {
                        // On success the cached user is refreshed. The result screen then gets the
                        // card label, the amount and a remaining balance computed locally as
                        // useMoney minus the typed amount, e.g. 500 minus 200 gives 300.
                        AppHelper.syncUserInfo((Context) WithdrawTjFragment.this.getActivity());
                        Bundle bundle = new Bundle();
                        bundle.putString("type", cashInfo.getBankName() + "(" + cashInfo.getBankCard().substring(cashInfo.getBankCard().length() - 4) + ")");
                        bundle.putString("withDrawAmount", CommonUtils.formatMoneyTwoDecimals(new BigDecimal(amount.getText().toString())));
                        bundle.putString("balanceAmount", CommonUtils.formatMoneyTwoDecimals(cashInfo.getUseMoney().subtract(new BigDecimal(amount.getText().toString()))));
                        AppHelper.startActivity(WithdrawTjFragment.this.getActivity(), WithdrawResultActivity.class, bundle, true);
                    } else {
                        ToastUtil.showToast(WithdrawTjFragment.this.getActivity(), result.getMsg());
                    }
                } else {
                    ToastUtil.showToast(WithdrawTjFragment.this.getActivity(), "网络错误");
                }
            }
        }.start();
    }

    /**
     * Seconds left before a code can be resent; each successful code request resets it to 120, and
     * each tick decrements it once.
     */
    private int countdown = 120;
    /**
     * Blocks sendSms while the countdown runs; cleared when countdown reaches zero.
     */
    private boolean smsSending = false;
    /**
     * Incremented by every updateFee call; a fee reply is applied only if the value captured when
     * its request started is still current.
     */
    private int feeRequestSeq = 0;

    @Override
    public void onDestroy() {
        // Removes any pending tick so the handler no longer updates sendSms after the fragment is
        // destroyed.
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }

    // 验证码重发倒计时，每秒刷新一次按钮文字
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is used. Each tick decrements before displaying, so from 120 it shows
            // 119 down to 1 at one-second steps. When the count hits 0 the tick restores the label
            // and allows sending again, about 119 seconds after the first tick.
            switch (msg.what) {
                case 0:
                    sendSms.setText("(" + (--countdown) + ")秒后重发");
                    if (countdown <= 0) {
                        sendSms.setText("发送验证码");
                        smsSending = false;
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Until cashInfo is loaded, typing does not change the fee or received-amount text.
            if (cashInfo != null) {

                // Blank or non-numeric text is replaced by "0" so the BigDecimal below can be
                // built, and updateFee then shows zeros.
                if (!CommonUtils.isBlank("" + s) && CommonUtils.isNumeric("" + s)) {
                } else {
                    s = "0";
                }

                BigDecimal amount = new BigDecimal("" + s);
                updateFee(amount);
            }
        }
    };

    /**
     * Shows a toast and returns false at the first broken rule, focusing the relevant field where
     * there is one; returns true only when every check passes. The amount must be numeric, greater
     * than 0, at least 1 and no more than cashInfo's usable balance. For example, 0.5 fails with
     * the under-1 toast, and 1000 against a balance of 800 fails with the over-balance toast.
     */
    public boolean validateInput(boolean needSmsCode) {
        if (cashInfo == null) {
            ToastUtil.showToast(context, "请稍候再试");
            return false;
        }

        String amountStr = amount.getText().toString();
        if (CommonUtils.isBlank(amountStr)) {
            ToastUtil.showToast(context, "金额不能为空");
            amount.requestFocus();
            return false;
        } else {
            if (CommonUtils.isNumeric(amountStr)) {
                // The text goes through Double first, so the compared value is the double's string
                // form; for example, "1.50" becomes 1.5.
                BigDecimal result = new BigDecimal("" + Double.parseDouble(amountStr));
                if (result.compareTo(BigDecimal.ZERO) > 0) {

                    Double amount = Double.parseDouble(amountStr);
                    if (new BigDecimal("" + amount).compareTo(new BigDecimal(1)) < 0) {
                        ToastUtil.showToast(context, "不能小于1元");
                        this.amount.requestFocus();
                        return false;
                    }

                    if (new BigDecimal("" + amount).compareTo(cashInfo.getUseMoney()) > 0) {
                        ToastUtil.showToast(context, "输入金额不能大于账户金额");
                        this.amount.requestFocus();
                        return false;
                    }
                } else {
                    ToastUtil.showToast(context, "请输入正确的金额");
                    this.amount.requestFocus();
                    return false;
                }
            } else {
                ToastUtil.showToast(context, "请输入正确的金额");
                this.amount.requestFocus();
                return false;
            }
        }

        if (needSmsCode) {
            if (CommonUtils.isBlank(smsToken)) {
                ToastUtil.showToast(context, "请先获取验证码");
                return false;
            } else if (CommonUtils.isBlank(smsNo.getText().toString())) {
                ToastUtil.showToast(context, "请输入验证码");
                smsNo.requestFocus();
                return false;
            }
            String pwdStr = pwd.getText().toString();
            if (CommonUtils.isBlank(pwdStr)) {
                ToastUtil.showToast(context, "提现密码不能为空");
                pwd.requestFocus();
                return false;
            } else if (!pwdStr.matches(".{6,18}")) {
                ToastUtil.showToast(context, "提现密码不符合规范");
                pwd.requestFocus();
                return false;
            }
        }
        return true;
    }
}
