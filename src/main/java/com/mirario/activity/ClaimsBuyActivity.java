/*
 * Screen for buying shares of a transferred claim. onCreate reads the bid id, listens for local
 * broadcasts and loads the bid details; the result fills the labels and picks one of two account
 * modes from getIsHx. Each change to the quantity field clears the chosen vouchers, recomputes
 * principal and interest locally, and asks the server for the deductible amount; a request counter
 * lets only the newest answer set the payable total. click checks input with checkBuyInput, then
 * opens a voucher picker, whose choice returns through onActivityResult, or calls submitBuy, which
 * uses a web page in one mode and a direct request in the other.
 */
package com.mirario.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.enums.ProductType;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.ActivityCoupon;
import com.mirario.model.BuyResultData;
import com.mirario.model.CashVoucher;
import com.mirario.model.TransferBid;
import com.mirario.model.response.BigDecimalResult;
import com.mirario.model.response.BuyResultDataResult;
import com.mirario.model.response.TransferBidResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.SimpleTextWatcher;
import com.mirario.task.WebViewTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;

@PageMeta
public class ClaimsBuyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the "id" extra, which defaults to -1. Any value of zero or below stops
     * loadBidDetail before a request is sent.
     */
    private int bidId;

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_rate)
    TextView rate;
    @Bind(R.id.tv_surplusNum)
    TextView surplusNum;
    @Bind(R.id.tv_surplusCycle)
    TextView surplusCycle;
    @Bind(R.id.tv_user_balance)
    TextView user_balance;
    @Bind(R.id.tv_bankTag)
    TextView tv_bankTag;
    @Bind(R.id.et_num)
    EditText num;
    @Bind(R.id.tv_capital)
    TextView capital;
    @Bind(R.id.tv_interest)
    TextView interest;
    @Bind(R.id.tv_ticket_account_select)
    TextView ticket_account_select;
    @Bind(R.id.tv_ticket_return_count)
    TextView ticket_return_count;
    @Bind(R.id.tv_ticket_return_select)
    TextView ticket_return_select;
    @Bind(R.id.tv_ticket_coupon_count)
    TextView ticket_coupon_count;
    @Bind(R.id.tv_ticket_coupon_select)
    TextView ticket_coupon_select;

    @Bind(R.id.cbx_agree)
    CheckBox agree;

    @Bind(R.id.tv_real_amount)
    TextView real_amount;

    /**
     * Created on the first confirmation and reused afterwards, so its message and OK listener are
     * set only once.
     */
    ConfirmDialog confirmDialog;

    /**
     * 转让标详情
     */
    TransferBid investBid;

    /**
     * 选择的返现券
     */
    CashVoucher returnTicket;
    /**
     * 选择的加息券
     */
    ActivityCoupon couponTicket;

    /**
     * 可用于抵扣的金额
     */
    BigDecimal forCashAmount = BigDecimal.ZERO;

    /**
     * Number of the latest deduction request; responses to older requests are ignored.
     */
    private int cashRequestSeq;
    @Bind(R.id.tv_remainMoneyName)
    TextView tvRemainMoneyName;
    /**
     * The three ticket containers are shown or hidden from the loaded bid data, not from user
     * input.
     */
    @Bind(R.id.ll_ticket_account_container)
    View ticket_account_container;
    @Bind(R.id.ll_ticket_return_container)
    View ticket_return_container;
    @Bind(R.id.ll_ticket_coupon_container)
    View ticket_coupon_container;

    @Override
    protected void initView() {
        setContentView(R.layout.claims_buy);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The bound views used below (swipeRefreshLayout and num) must already be set once
        // super.onCreate returns.
        super.onCreate(bundle);

        // Any of the three actions triggers loadBidDetail, so the balance and remaining count are
        // fetched again after a recharge or an investment.
        IntentFilter filter = new IntentFilter("ACTION_RECHARGE_SUCCESS");
        filter.addAction("action_hx_recharge");
        filter.addAction("action_hx_invest_bid");
        // Registered with the local broadcast manager, so only broadcasts sent through it reach
        // this receiver. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(rechargeReceiver, filter);

        setTitle("购买");

        swipeRefreshLayout.setOnRefreshListener(this);

        /* 标的id */
        bidId = getIntent().getIntExtra("id", -1);

        // The watcher is attached before the first load. In the one mode, the num.setText call in
        // handleResult therefore fires it while investBid is already set, and the amounts get
        // computed.
        num.addTextChangedListener(amountWatcher);

        loadBidDetail();
    }

    /**
     * A field initializer, so the receiver exists before onCreate registers it.
     */
    BroadcastReceiver rechargeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo("rechareReceiver with action=" + intent.getAction());
            loadBidDetail();
        }
    };

    /**
     * 加载标的详情
     */
    public void loadBidDetail() {
        // With no valid id, the refresh spinner is stopped and no request is made.
        if (bidId <= 0) {
            Logger.logWarning("无效的标的id");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The second argument is false while a pull-to-refresh spinner is already showing and true
        // otherwise.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {

            @Override
            public BaseResponse work() {
                // work returns the parsed response, and onResult receives that same object cast
                // back to TransferBidResult.
                return fetchBidDetail();
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResult((TransferBidResult) response);
            }

            public TransferBidResult fetchBidDetail() {
                String url = String.format("https://mportal.example/app/project/claims/invest/%s", bidId);
                return HttpUtils.getJson(url, TransferBidResult.class);
            }

            public void handleResult(TransferBidResult result) {
                // The spinner is stopped whatever the outcome, including a null result.
                swipeRefreshLayout.setRefreshing(false);

                if (result != null) {
                    // Success needs code 2000 and non-null data. investBid is assigned inside the
                    // condition, so a 2000 reply with null data clears investBid and shows the
                    // message instead. Any other code leaves the previous investBid untouched.
                    if (result.getResultCode() == 2000 && (investBid = result.getData()) != null) {
                        // In this mode the quantity is fixed to all remaining shares and the field
                        // is disabled. In the other mode the user types the quantity, and the hint
                        // gives the range from 1 to getRemainBuyNum.
                        if (YesNoFlag.Y == investBid.getIsHx()){
                            tvRemainMoneyName.setText("存管账户余额(元)");
                            num.setText(String.valueOf(investBid.getRemainBuyNum()));
                            num.setEnabled(false);
                            tv_bankTag.setVisibility(View.VISIBLE);
                        } else {
                            tvRemainMoneyName.setText("账户余额(元)");
                            tv_bankTag.setVisibility(View.GONE);
                            num.setHint("最少购买1份，最多购买" + investBid.getRemainBuyNum() + "份");
                        }

                        /* 项目名称 */
                        title.setText(investBid.getBidTitle() + " " + investBid.getBidCode());
                        /* 利率 */
                        rate.setText(CommonUtils.formatMoney(investBid.getRealIncomeRate()) + "%");
                        /* 剩余周期 */
                        surplusCycle.setText(" " + investBid.getBidRemainingDays() + " 天");
                        /* 剩余购买次数 */
                        surplusNum.setText(investBid.getRemainBuyNum() + "");
                        /* 账户可用余额 */
                        user_balance.setText(CommonUtils.formatMoneyTwoDecimals(investBid.getWlMoney()));

                        // The deduction row is shown only for a positive forCashBalance. Zero or a
                        // negative value hides it.
                        if (investBid.getForCashBalance().compareTo(BigDecimal.ZERO) > 0) {
                            ticket_account_container.setVisibility(View.VISIBLE);
                        } else {
                            ticket_account_container.setVisibility(View.GONE);
                        }

                        // The cash-back row is shown only when at least one voucher is available.
                        // Its text is the count followed by the unit 张.
                        if (investBid.getCashNum() > 0) {
                            ticket_return_count.setText(investBid.getCashNum() + "张");
                            ticket_return_container.setVisibility(View.VISIBLE);
                        } else {
                            ticket_return_container.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtil.show(ClaimsBuyActivity.this, result.getMsg());
                    }

                } else {
                    // A null result means no response could be parsed, so a network error message
                    // is shown instead of the server message.
                    ToastUtil.show(ClaimsBuyActivity.this, getString(R.string.error_network));
                }
            }
        }.start();
    }

    /**
     * 当投资的数量改变后，清空所有已选择的投资优惠券
     */
    public void resetTicketSelection() {
        // 选择的返现券
        returnTicket = null;
        // Both picks are dropped whenever the quantity changes. returnTicket is therefore never
        // submitted with a quantity other than the one it was chosen for.
        ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
        ticket_return_select.setText("未选择");

        // 选择的加息券
        couponTicket = null;
        ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
        ticket_coupon_select.setText("未选择");
    }

    /**
     * Runs on every edit. Blank or non-integer text counts as 0, so "" gives 0, "3a" gives 0 and
     * "5" gives 5. Before a bid is loaded, only the reset happens.
     */
    private TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            resetTicketSelection();

            // 重新计算投资信息金额
            if (investBid != null) {
                String amount = "" + s;
                if (CommonUtils.isBlank("" + amount) || !CommonUtils.isInteger("" + amount)) {
                    amount = "0";
                }
                // This local num shadows the EditText field of the same name.
                int num = Integer.parseInt(amount);
                updateAmounts(num);
            }

        }
    };

    @OnClick({R.id.btn_recharge, R.id.ticket_return, R.id.ticket_coupon, R.id.btn_buy, R.id.tv_agreement})
    public void click(View view) {
        // Every button is ignored until a bid has been loaded.
        if (investBid == null)
            return;

        switch (view.getId()) {
            case R.id.btn_buy: {
                // When checkRealNameAuth returns false, the purchase flow stops here with nothing
                // else done.
                if (AppHelper.checkRealNameAuth(ClaimsBuyActivity.this, false)){
                    // 不能购买自己的债权
                    if(AppHelper.currentUser != null && AppHelper.currentUser.getUid() == investBid.getTransferorUserId()){
                        ToastUtil.show(this, "不能购买自己的债权");
                        return;
                    }

                    if (!checkBuyInput())
                        return;

                    if (!agree.isChecked()) {
                        ToastUtil.show(this, "请同意《网站服务协议》");
                        return;
                    }
                    // 如果有未使用返现券, 提示是否确定不使用优惠券
                    boolean hasUnUsedTicket = investBid.getCashNum() > 0;
                    // The confirmation appears only when cash-back vouchers exist and neither kind
                    // of ticket is chosen. Its OK button continues to submitBuy, and any other way
                    // of closing it buys nothing.
                    if (hasUnUsedTicket && returnTicket == null && couponTicket == null) {
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog(this);
                            confirmDialog.setMessage("确定不使用优惠券吗?");
                            confirmDialog.setOnOkListener(new AlertDialog2.OnOkListener() {
                                @Override
                                public void onOkClick() {
                                    submitBuy();
                                }
                            });
                        }

                        confirmDialog.show();
                        return;
                    }

                    submitBuy();
                }
                break;
            }
            case R.id.btn_recharge: {
                // The recharge screen is told which account mode the bid uses.
                AppHelper.startRecharge(ClaimsBuyActivity.this, YesNoFlag.Y == investBid.getIsHx(), false);
                break;
            }
            case R.id.ticket_return: {
                // 选择返现券
                if (investBid.getCashNum() > 0 && checkBuyInput()) {
                    Bundle extra = new Bundle();
                    extra.putInt("bidId", investBid.getId());
                    extra.putString("investType", ProductType.ZR.name());
                    extra.putString("bidType", "");
                    // 投资周期
                    extra.putInt("bidCycle", (int) investBid.getBidRemainingDays());
                    // Parsing cannot fail here because checkBuyInput has just confirmed an
                    // integer. Each share counts as 100, so 3 shares send 300.0.
                    extra.putDouble("money", Integer.parseInt(num.getText().toString()) * 100);
                    extra.putSerializable("ticket", returnTicket);
                    AppHelper.startActivityForResult(this, SelectTicketReturnActivity.class, extra, 1);
                }
                break;
            }
            case R.id.ticket_coupon: {
                // Unlike the cash-back picker, this one opens without checking a voucher count.
                // Its answer comes back under request code 2.
                if (checkBuyInput()) {
                    Bundle extra = new Bundle();
                    extra.putInt("bidId", investBid.getId());
                    extra.putString("investType", ProductType.ZR.name());
                    extra.putString("bidType", "");
                    // 投资周期
                    extra.putInt("bidCycle", (int) investBid.getBidRemainingDays());
                    extra.putDouble("money", Integer.parseInt(num.getText().toString()) * 100);
                    extra.putSerializable("ticket", couponTicket);
                    AppHelper.startActivityForResult(this, SelectTicketCouponActivity.class, extra, 2);
                }
                break;
            }
            case R.id.tv_agreement: {
                AppHelper.openWebView(this, investBid.getAgreementUrl(), "网站服务协议", false);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 检查输入内容
     */
    public boolean checkBuyInput() {
        // The checks run in this order: bid loaded, non-blank, integer, above zero, within the
        // remaining count, and cost within the balance. The first check that fails gives a message
        // or dialog and returns false. For example, with 10 remaining and a balance of 500,
        // entering 6 costs 600, so the insufficient-balance dialog appears.
        if (investBid == null) {
            ToastUtil.show(this, "请稍候购买");
            return false;
        }

        String txtNum = num.getText().toString();
        if (CommonUtils.isBlank(txtNum)) {
            ToastUtil.show(this, "数量不能为空");
            num.requestFocus();
            return false;
        }

        if (!CommonUtils.isInteger(txtNum)) {
            ToastUtil.show(this, "格式错误，请输入整数");
            num.requestFocus();
            return false;
        }

        Integer buyNum = Integer.parseInt(txtNum);

        if (buyNum <= 0) {
            ToastUtil.show(this, "请输入正确的数量");
            num.requestFocus();
            return false;
        }

        //超过剩余可购次数
        if (buyNum > investBid.getRemainBuyNum()) {
            ToastUtil.show(this, "不能超过限购数");
            num.requestFocus();
            return false;
        }

        // 余额不足提示充值
        if (new BigDecimal(buyNum * 100).compareTo(investBid.getWlMoney()) > 0) {
            AppHelper.showInsufficientBalanceDialog(this, false, YesNoFlag.Y == investBid
                .getIsHx());
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode is checked. A null data intent clears the matching pick whatever the
        // resultCode is.
        switch (requestCode) {
            // 选择的返现券
            case 1: {
                if (data != null) {
                    returnTicket = (CashVoucher) data.getSerializableExtra("ticket");
                    if (returnTicket != null) {
                        ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_select));
                        ticket_return_select.setText(CommonUtils.formatMoney(returnTicket.getAmount()) + "元");
                    } else {
                        ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                        ticket_return_select.setText("未选择");
                    }
                } else {
                    returnTicket = null;
                    ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                    ticket_return_select.setText("未选择");
                }
                break;
            }

            // 选择的加息券
            case 2: {
                if (data != null) {
                    couponTicket = (ActivityCoupon) data.getSerializableExtra("ticket");
                    if (couponTicket != null) {
                        ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_select));
                        // Only type "DE" shows a rate. The rate is multiplied by 100 and truncated
                        // to two places, so 0.0125 shows 1.25%, and a null rate shows 0.00%. Any
                        // other type shows "?".
                        if ("DE".equals(couponTicket.getType())) {
                            String rate = couponTicket.getRate() != null ? couponTicket.getRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toString() : "0.00";
                            ticket_coupon_select.setText(rate + "%");
                        } else {
                            ticket_coupon_select.setText("?");
                        }

                    } else {
                        ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                        ticket_coupon_select.setText("未选择");
                    }
                } else {
                    couponTicket = null;
                    ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                    ticket_coupon_select.setText("未选择");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Called by the pull-to-refresh gesture. It shares loadBidDetail with onCreate and the
        // broadcast receiver.
        loadBidDetail();
    }

    /**
     * 更新投资的金额
     */
    public void updateAmounts(int num) {
        // In one mode, interest is zero and principal is num * 100. Otherwise interest =
        // num*100*(value - amount)/amount and principal = price*num*100/amount, both truncated to
        // two places. For example, num 2, value 1050, amount 1000 and price 980 give an interest
        // of 10.00 and a principal of 196.00.
        BigDecimal interest_;
        if (YesNoFlag.Y == investBid.getIsHx())
            interest_ = new BigDecimal("0");
        else
            interest_ = new BigDecimal(num * 100).multiply(investBid.getTransferClaimsValue().subtract(investBid.getTransferClaimsAmount())).divide(investBid.getTransferClaimsAmount(), 2, BigDecimal.ROUND_DOWN
            );
        // Final copies are made so the anonymous task below can capture these values.
        final BigDecimal interest = interest_;


        BigDecimal capital__;

        if (YesNoFlag.Y == investBid.getIsHx())
            capital__ = new BigDecimal(num * 100);
        else
            capital__ = investBid.getTransferPrice().multiply(new BigDecimal(num * 100)).divide(investBid.getTransferClaimsAmount(), 2, BigDecimal.ROUND_DOWN);
        final BigDecimal capital_ = capital__;


        /* 本金 */
        capital.setText(CommonUtils.formatMoneyTwoDecimals(capital__));
        /* 利息 */
        this.interest.setText(CommonUtils.formatMoneyTwoDecimals(interest_));

        final BigDecimal amount = new BigDecimal(num * 100);

        // A zero quantity shows 0.00 at once, but the request below is still sent and overwrites
        // the label when it answers.
        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            ticket_account_select.setText("0.00元");
        }

        // One request is sent for every quantity change, and only the response to the latest
        // request is applied.
        final int seq = ++cashRequestSeq;
        // The false argument is passed here, unlike the true used for the purchase request.
        new NetworkTask(this, false) {

            @Override
            public BaseResponse work() {
                return fetchMaxCashAmount();
            }

            @Override
            public void onResult(BaseResponse response) {
                handleResult((BigDecimalResult) response);
            }

            public BigDecimalResult fetchMaxCashAmount() {
                // The path carries the product type, the amount (quantity * 100) and the bid's own
                // id.
                String url = String.format("https://mportal.example/app/project/getUserMaxForCashAmount/%s/%s/%s", ProductType.ZR.name(), amount, investBid.getBidId());
                return HttpUtils.getJson(url, BigDecimalResult.class);
            }

            public void handleResult(BigDecimalResult result) {
                // Drops stale answers. If typing "1" then "12" sends requests 1 and 2, and request
                // 1 answers last, it is ignored because cashRequestSeq is already 2.
                if (seq != cashRequestSeq)
                    return;
                BigDecimal realDeductAmount = BigDecimal.ZERO;
                // On failure the label shows 0.00 and the field is zero as well.
                if (result != null && result.getResultCode() == 2000 && (realDeductAmount = result.getData()) != null) {
                    ticket_account_select.setText(CommonUtils.formatMoney(realDeductAmount) + "元");

                    // Only the newest answer reaches this point, so forCashAmount always matches
                    // the quantity last typed. submitBuy sends this value.
                    forCashAmount = realDeductAmount;

                } else {
                    ticket_account_select.setText("0.00元");
                    forCashAmount = BigDecimal.ZERO;
                }

                BigDecimal summerInterests;
                // In one mode the total is the transfer price minus the deduction. Otherwise it is
                // interest plus principal minus the deduction, so 10 + 196 - 6 gives 200.00. A
                // total of zero or below is shown as 0.00.
                if (YesNoFlag.Y == investBid.getIsHx())
                    summerInterests = investBid.getTransferPrice().subtract(realDeductAmount);
                else
                    summerInterests = interest.add(capital_).subtract(realDeductAmount);

                String deducationMoney = summerInterests.compareTo(BigDecimal.ZERO) > 0 ?
                    CommonUtils.formatMoney(summerInterests) : "0.00";

                real_amount.setText("实际支付：" + deducationMoney + "元");
            }
        }.start();
    }

    /**
     * 提交购买
     */
    public void submitBuy() {
        // Both modes send the same query: the quantity, bidId, the formatted forCashAmount and the
        // cash-back voucher id, or an empty string when none is chosen. In this mode the request
        // goes through a web page titled 购买.
        if (YesNoFlag.Y == investBid.getIsHx()){

            String URL_TO_USE = "https://mportal.example/app/project/claims/buy?buyNum=%s&transferId=%s&forCashAmount=%s&cashIds=%s&investWay=ANDROID";
            final String url = String.format(URL_TO_USE,
                num.getText().toString().trim(),
                bidId,
                CommonUtils.formatMoney(forCashAmount),
                returnTicket != null ? returnTicket.getId() : "");
            new WebViewTask(this, false, true, url, "购买").start();

        } else {
            // In the other mode the URL is built inside fetchBuyResult and requested directly, and
            // the parsed result goes to the result screen.
            new NetworkTask(this, true) {
                @Override
                public BaseResponse work() {
                    return fetchBuyResult();
                }

                @Override
                public void onResult(BaseResponse response) {
                    handleResult((BuyResultDataResult) response);
                }

                public BuyResultDataResult fetchBuyResult() {
                    String URL_TO_USE = "https://mportal.example/app/project/claims/buy?buyNum=%s&transferId=%s&forCashAmount=%s&cashIds=%s&investWay=ANDROID";
                    final String url = String.format(URL_TO_USE,
                        num.getText().toString().trim(),
                        bidId,
                        CommonUtils.formatMoney(forCashAmount),
                        returnTicket != null ? returnTicket.getId() : "");


                    BuyResultDataResult result = HttpUtils.getJson(url, BuyResultDataResult.class);
                    return result;
                }

                public void handleResult(BuyResultDataResult result) {
                    if (result != null) {
                        // Code 2000 counts as success. On success, dsp is built from anchor tags
                        // whose href is an activity class name; on failure it holds the server
                        // message.
                        boolean success = (result.getResultCode() == 2000);

                        String resultText = success ? "购买成功" : "购买失败";
                        String dsp = "";
                        if (success) {
                            BuyResultData data = result.getData();
                            if (data != null && data.getCouponNum() > 0) {
                                dsp = "获得 " + data.getCouponNum() + " 张加息券 " +
                                    "<a href='" + MyTicketCouponActivity.class.getName() + "'>去看看</a>" +
                                    "<br>" +
                                    "<br>";
                            }
                            dsp += "您还可以到 <a href='" + MyInvestmentRecordActivity.class.getName() + "'>" +
                                "我的 > 我的投资</a> 查看购买详情";
                        } else {
                            dsp = result.getMsg();
                        }

                        if (success) {
                            // On success, the user info is synced and a global broadcast named by
                            // that action string is sent. This is separate from the local
                            // broadcasts this screen listens for.
                            AppHelper.syncUserInfo(ClaimsBuyActivity.this);
                            Intent investmentIntent = new Intent("com.mirario.receiver.investmentSuccessReceiver");
                            investmentIntent.putExtra("investType", ProductType.ZR.name());
                            ClaimsBuyActivity.this.sendBroadcast(investmentIntent);
                        }

                        Bundle info = new Bundle();
                        info.putBoolean("success", success);
                        info.putString("result", resultText);
                        info.putString("title", "购买详情");
                        info.putString("dsp", dsp);
                        // The result screen gets the success flag both in the bundle and as the
                        // final argument.
                        AppHelper.startActivity(ClaimsBuyActivity.this, BuyResultActivity.class, info, success);

                    } else {
                        ToastUtil.show(ClaimsBuyActivity.this, "网络错误");
                    }
                }
            }.start();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so no broadcast reaches this activity
        // once it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rechargeReceiver);
    }
}
