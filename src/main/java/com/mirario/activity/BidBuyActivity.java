/*
 * Screen for buying into one bid: it reads the bid id and VIP flag from the launching intent,
 * loads the bid's details from the platform and fills the rate, term, remaining amount, balance
 * and ticket rows from them. Typing an amount clears any chosen tickets and recomputes expected
 * profit and VIP income locally. It also asks the server how much voucher credit applies, which
 * updates the actual-payment line. Ticket pickers return through onActivityResult into
 * selectedCashTicket and selectedCoupon, and the buy button validates the amount before submitBuy
 * sends the bid, amount, ticket ids and VIP tier code. bidDetail is the state every action depends
 * on; until it loads, clicks are ignored.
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
import com.mirario.model.BidDetail;
import com.mirario.model.BuyResultData;
import com.mirario.model.CashVoucher;
import com.mirario.model.response.BuyResultDataResult;
import com.mirario.model.response.BidDetailResult;
import com.mirario.model.response.BigDecimalResult;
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

/**
 * 购买-逐投标的
 * 
 */
@PageMeta
public class BidBuyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_rate)    TextView rate;
    @Bind(R.id.tv_cycle)    TextView cycle;
    @Bind(R.id.tv_add_rate)    TextView add_rate;
    @Bind(R.id.tv_surplus)     TextView surplus;
    @Bind(R.id.tv_user_balance)TextView user_balance;
    @Bind(R.id.et_amount)      EditText amount;

    // 代金券
    @Bind(R.id.tv_ticket_account_select)TextView ticket_account_select;
    @Bind(R.id.tv_ticket_return_count)TextView ticket_return_count;
    @Bind(R.id.tv_ticket_return_select)TextView ticket_return_select;
    @Bind(R.id.tv_ticket_coupon_count)TextView ticket_coupon_count;
    @Bind(R.id.tv_ticket_coupon_select)TextView ticket_coupon_select;
    @Bind(R.id.cbx_agree)      CheckBox agree;       // 同意网站服务协议
    @Bind(R.id.tv_real_amount)TextView real_amount; // 实际支付
    @Bind(R.id.ll_vip_interest_income_container)View ll_vip_interest_income_container;// 会员加息,预计收益 控制
    @Bind(R.id.tv_vip_interest)TextView vip_interest; // 会员加息
    @Bind(R.id.tv_vip_income)TextView vip_income; // 预计收益
    @Bind(R.id.ll_ticket_account_container)View ticket_account_container; // 代金券
    @Bind(R.id.ll_ticket_return_container)View ticket_return_container; // 返现券
    @Bind(R.id.ll_ticket_coupon_container)View ticket_coupon_container; // 加息券
    @Bind(R.id.ll_add_rate_container)View add_rate_container; // 加息
    @Bind(R.id.tv_profit)TextView tv_profit;

    @Bind(R.id.key_remainderMoney)TextView keyRemainderMoney;
    @Bind(R.id.tv_bankTag)TextView tv_bankTag;

    /**
     * Read from the intent extra "id"; it is -1 when the extra is absent, which loadBidDetail
     * rejects as invalid.
     */
    protected int bidId;
    /**
     * Read from the "vip" extra. It turns on the 1000 minimum, the VIP rate and income rows, and
     * sending privilegeInterest with the purchase.
     */
    protected boolean vipMode; // vip标的
    /**
     * Null until the first successful load, then replaced on every reload (pull to refresh or a
     * recharge broadcast); validation, clicks and submission all read it.
     */
    BidDetail bidDetail;

    /**
     * Filled from the picker result for request code 2 and submitted as userSelCouponIds; cleared
     * whenever the amount text changes.
     */
    ActivityCoupon selectedCoupon; // 选择的加息券
    /**
     * Filled from the picker result for request code 1 and submitted as userSelCashIds; cleared
     * whenever the amount text changes.
     */
    CashVoucher selectedCashTicket;// 选择的返现券

    /**
     * Created the first time it is needed in onclick and reused afterwards, so its OK listener is
     * attached only once.
     */
    ConfirmDialog confirmDialog;
    /**
     * vip用户按投资期限和金额算出的加息等级编码,提交时使用
     */
    String privilegeInterest = "";

    /**
     * Sets the bid_buy layout whose ids the view binder looks up; onCreate uses those view fields
     * right after super.onCreate returns, so layout and binding must be in place by then.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.bid_buy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any of these three actions reloads the bid, so the balance and remaining amount reflect
        // a recharge or investment made elsewhere. The receiver is on the local broadcast manager
        // and is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("ACTION_RECHARGE_SUCCESS");
        intentFilter.addAction("action_hx_recharge");
        intentFilter.addAction("action_hx_invest_bid");
        LocalBroadcastManager.getInstance(this).registerReceiver(rechargeReceiver, intentFilter);

        setTitle("购买");

        swipeRefreshLayout.setOnRefreshListener(this);

        Intent intent = getIntent();
        bidId = intent.getIntExtra("id", -1);
        vipMode = intent.getBooleanExtra("vip", false);

        // The hint chosen here may be replaced after loading, when a VIP bid has less than 1000
        // left.
        if(vipMode) {
            ll_vip_interest_income_container.setVisibility(View.VISIBLE);
            amount.setHint("1000元起投，只能购买100元的整数倍");
        } else {
            ll_vip_interest_income_container.setVisibility(View.GONE);
            amount.setHint("100元起投，只能购买100元的整数倍");
        }

        // The watcher is attached before the first load; until bidDetail is set it only clears the
        // ticket selection and then returns.
        amount.addTextChangedListener(amountWatcher);
        loadBidDetail();
    }

    /**
     * Reloads the same way for every registered action, without checking which one arrived.
     */
    BroadcastReceiver rechargeReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo("rechareReceiver with action="+intent.getAction());
            loadBidDetail();
        }
    };

    /**
     * 加载标的信息
     */
    public void loadBidDetail() {
        // A missing or non-positive id stops here. It also stops the refresh spinner, which would
        // otherwise keep spinning because handleResult never runs.
        if(bidId <= 0) {
            Logger.logWarning("无效的标的id");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The second argument is true only when the pull-to-refresh spinner is not already
        // showing, that is on the first load and on broadcast reloads.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {

            @Override
            public void onResult(BaseResponse response) {
                handleResult((BidDetailResult)response);
            }
            @Override
            public BaseResponse work() {
                return request();
            }
            public BidDetailResult request() {
                return HttpUtils.getJson(
                        String.format("https://portal.lending.example/platform/project/bid/invest/%s", bidId),
                        BidDetailResult.class);
            }
            public void handleResult(BidDetailResult result) {
                // The spinner is stopped for every outcome, including a null result.
                swipeRefreshLayout.setRefreshing(false);
                if(result != null) {
                    // 2000 is the success code checked by every request in this class; any other
                    // code shows the server's message.
                    if(result.getResultCode() == 2000) {
                        bidDetail = result.getData();
                        if(bidDetail != null) {
                            // 更新视图
                            if (YesNoFlag.Y == bidDetail.getIsHx()) {
                                keyRemainderMoney.setText("存管账户余额(元)");
                                tv_bankTag.setVisibility(View.VISIBLE);
                            } else {
                                tv_bankTag.setVisibility(View.GONE);
                                keyRemainderMoney.setText("账户余额(元)");
                            }
                            title.setText(bidDetail.getTitle() + " " + bidDetail.getBidId());
                            rate.setText(CommonUtils.formatMoney(bidDetail.getInterestRate()) + "%");

                            // Day-term bids show lendDays and month-term bids show lendCycle;
                            // updateProfit and the ticket picker bundles make the same split.
                            if(bidDetail.getIsDay() == YesNoFlag.Y) {
                                cycle.setText(" " + bidDetail.getLendDays() + " 天");
                            } else {
                                cycle.setText(" " + bidDetail.getLendCycle() + " 个月");
                            }
                            // The extra-rate row appears only when addInterest is above zero.
                            if (bidDetail.getAddInterest().compareTo(BigDecimal.ZERO) > 0) {
                                add_rate_container.setVisibility(View.VISIBLE);
                                add_rate.setText(CommonUtils.formatMoney(bidDetail.getAddInterest()) + "%");
                            } else {
                                add_rate_container.setVisibility(View.GONE);
                            }
                            surplus.setText(CommonUtils.formatMoneyTwoDecimals(bidDetail.getSurplusAmount()));
                            user_balance.setText(CommonUtils.formatMoneyTwoDecimals(bidDetail.getWlMoney()));

                            // 用代金券
                            if (bidDetail.getForCashBalance().compareTo(BigDecimal.ZERO) > 0) {
                                // The voucher row appears when forCashBalance is above zero; the
                                // deductible amount shown in it comes later from
                                // loadMaxCashAmount.
                                ticket_account_container.setVisibility(View.VISIBLE);
                            } else {
                                ticket_account_container.setVisibility(View.GONE);
                            }
                            // 返现券
                            if (bidDetail.getCashNum() > 0) {
                                ticket_return_count.setText(bidDetail.getCashNum()+"张");
                                ticket_return_container.setVisibility(View.VISIBLE);
                            } else {
                                ticket_return_container.setVisibility(View.GONE);
                            }
                            // 加息券
                            if (bidDetail.getCouponNum() > 0) {
                                ticket_coupon_count.setText(bidDetail.getCouponNum() + "张");
                                ticket_coupon_container.setVisibility(View.VISIBLE);
                            } else {
                                ticket_coupon_container.setVisibility(View.GONE);
                            }

                            // For a VIP bid with under 1000 left, the hint asks for the whole
                            // remainder, the same rule validateAmount enforces.
                            if (vipMode && bidDetail.getSurplusAmount().compareTo(new BigDecimal(1000)) < 0) {
                                amount.setHint("请输入全部的剩余金额" + CommonUtils.formatMoneyTwoDecimals(bidDetail.getSurplusAmount()) + "元");
                            }

                            // Sets the initial VIP rate row for amount zero; the watcher
                            // recomputes it, together with privilegeInterest, as the amount
                            // changes. Element 0 is shown as a percentage and element 1 is the
                            // code sent on purchase.
                            String[] interestIncomePrivilegeCode = AppHelper.computeTierCode(bidDetail.getLendCycle(), BigDecimal.ZERO);
                            vip_interest.setText(interestIncomePrivilegeCode[0] + "%");
                        }else {
                            ToastUtil.show(BidBuyActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(BidBuyActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(BidBuyActivity.this, getResources().getString(R.string.error_network));
                }
            }
        }.start();
    }

    /**
     * 重置券选择
     */
    public void resetTicketSelection() {
        // Runs on every amount change because ticket eligibility depends on the amount; it clears
        // both selections and puts both labels back to 未选择 in the no-select colour.
        selectedCoupon = null;
        ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
        ticket_return_select.setText("未选择");

        selectedCashTicket = null;
        ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
        ticket_coupon_select.setText("未选择");
    }

    /**
     * Returns true only when every check passes, in this order: details loaded, non-blank,
     * integer, above zero, not above surplusAmount, not above wlMoney, multiple of 100, then the
     * VIP rules. Each failure shows a toast and focuses the field, except the balance check, which
     * opens the insufficient-balance dialog instead.
     */
    public boolean validateAmount() {
        boolean validated = false;
        if (bidDetail == null) {
            ToastUtil.show(BidBuyActivity.this, "请稍候购买");
        } else {
            String amt = amount.getText().toString();
            if (CommonUtils.isBlank(amt)) { // 金额
                ToastUtil.show(this, getString(R.string.invest_money_cant_null));
                amount.requestFocus();
            } else if (!CommonUtils.isInteger(amt)) {
                ToastUtil.show(this, getString(R.string.invest_input_right_num));
                amount.requestFocus();
            } else {

                // The amount goes through Double and then into BigDecimal through its string form;
                // for input "300" that string is "300.0", which compares equal to 300.
                Double d = Double.parseDouble(amt);
                if (new BigDecimal(""+d).compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.show(this, "请输入正确的金额");
                    amount.requestFocus();
                } else if (new BigDecimal(""+d).compareTo(bidDetail.getSurplusAmount()) > 0) {
                    ToastUtil.show(this, "输入金额不能大于可购金额");
                    amount.requestFocus();
                } else if (new BigDecimal(""+d).compareTo(bidDetail.getWlMoney()) > 0) {
                    AppHelper.showInsufficientBalanceDialog(this, false, YesNoFlag.Y == bidDetail.getIsHx());
                } else if ((d % 100) > 0) {
                    ToastUtil.show(this, getString(R.string.invest_input_100multi));
                    amount.requestFocus();
                } else if (vipMode) {
                    // With under 1000 left, the buyer must take all of it. For example, with
                    // surplus 800, an input of 500 is rejected and 800 is accepted; anything
                    // larger was already refused above. Otherwise the VIP minimum is 1000, so 900
                    // fails and 1200 passes.
                    if (bidDetail.getSurplusAmount().compareTo(new BigDecimal(1000)) < 0) {
                        if (new BigDecimal(""+d).compareTo(bidDetail.getSurplusAmount()) < 0) {
                            ToastUtil.show(this, "请输入全部的剩余金额" + CommonUtils.formatMoneyTwoDecimals(bidDetail.getSurplusAmount()) + "元");
                            amount.requestFocus();
                            // The early returns leave validated false, so the method reports
                            // failure without reaching the assignment below.
                            return validated;
                        }
                    } else {
                        if (new BigDecimal(""+d).compareTo(new BigDecimal(1000)) < 0) {
                            ToastUtil.show(this, "购买金额不能小于1000元");
                            amount.requestFocus();
                            return validated;
                        }
                    }
                    validated = true;
                } else {
                    validated = true;
                }
            }
        }

        return validated;
    }

    @OnClick({R.id.btn_buy, R.id.tv_agreement,
        R.id.ticket_coupon, R.id.ticket_return, R.id.btn_recharge})
    public void onclick(View view) {
        // Every button is ignored until bidDetail has loaded.
        if (this.bidDetail == null) {
            return;
        }
        switch(view.getId()) {
            case R.id.btn_recharge://充值
                // Recharge goes to the custodial flow when isHx is Y; the recharge broadcasts then
                // reload this screen.
                AppHelper.startRecharge(this, YesNoFlag.Y == this.bidDetail.getIsHx(), false);
                break;
            case R.id.ticket_return: // 返现券
                // The picker opens only when the bid has return tickets and the amount validates,
                // because the amount is passed as money. The current selection is passed as ticket
                // so the picker can show it, and request code 1 routes the answer to the
                // return-ticket branch of onActivityResult.
                if (this.bidDetail.getCashNum() > 0 && validateAmount()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bidId", this.bidDetail.getId());
                    bundle.putString("investType", "ZT");
                    bundle.putString("bidType", this.bidDetail.getIsDay() == YesNoFlag.Y ? "DAY" : "MONTH");
                    // bidType and bidCycle follow isDay: DAY with lendDays, otherwise MONTH with
                    // lendCycle.
                    bundle.putInt("bidCycle", this.bidDetail.getIsDay() == YesNoFlag.Y ? this.bidDetail.getLendDays() : this.bidDetail.getLendCycle());
                    bundle.putDouble("money", Double.parseDouble(amount.getText().toString()));
                    bundle.putSerializable("ticket", selectedCashTicket);
                    AppHelper.startActivityForResult(this, SelectTicketReturnActivity.class, bundle, 1);
                }
                break;
            case R.id.ticket_coupon: // 加息券
                // Same as the return-ticket case, but for rate coupons, with request code 2 and
                // the current selectedCoupon.
                if (this.bidDetail.getCouponNum() > 0 && validateAmount()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bidId", this.bidDetail.getId());
                    bundle.putString("investType", "ZT");
                    bundle.putString("bidType", this.bidDetail.getIsDay() == YesNoFlag.Y ? "DAY" : "MONTH");
                    bundle.putInt("bidCycle", this.bidDetail.getIsDay() == YesNoFlag.Y ? this.bidDetail.getLendDays() : this.bidDetail.getLendCycle());
                    bundle.putDouble("money", Double.parseDouble(amount.getText().toString()));
                    bundle.putSerializable("ticket", selectedCoupon);
                    AppHelper.startActivityForResult(this, SelectTicketCouponActivity.class, bundle, 2);
                }
                break;
            case R.id.tv_agreement: // 网站服务协议
                AppHelper.openWebView(
                        this,
                        this.bidDetail.getAgreementUrl(),
                        "网站服务协议",
                        false);
                break;
            case R.id.btn_buy: // 购买
                // The checks run in order: real-name check, amount validation, agreement checkbox,
                // then the no-ticket confirmation. Any failure stops before submitBuy.
                if (AppHelper.checkRealNameAuth(this, false)) {
                    if (validateAmount()) {
                        if (!this.agree.isChecked()) {
                            ToastUtil.show(BidBuyActivity.this, "请同意《网站服务协议》");
                            return;
                        }
                        // 有可用优惠券并且没有使用
                        boolean hasTicket = this.bidDetail.getCashNum() > 0 || this.bidDetail.getCouponNum() > 0;
                        // When tickets exist but none is chosen, the user is asked to confirm;
                        // only the dialog's OK button calls submitBuy.
                        if (hasTicket && selectedCashTicket==null && selectedCoupon==null) {
                            if (confirmDialog==null) {
                                confirmDialog = new ConfirmDialog(this);
                                confirmDialog.setMessage("确定不使用优惠券吗?");
                                confirmDialog.setOnOkListener(new AlertDialog2.OnOkListener(){
                                    @Override
                                    public void onOkClick() {
                                        submitBuy();
                                    }
                                });
                            }
                            confirmDialog.show();
                        } else {
                            submitBuy();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode 1 返现券 2 加息券
        switch (requestCode) {
            // A result with no data clears the return ticket. A data intent whose ticket extra is
            // null does the same, so the picker can also deselect.
            case 1:
                if(data != null) {
                    selectedCashTicket = (CashVoucher)data.getSerializableExtra("ticket");
                    if (selectedCashTicket != null) {
                        ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_select));
                        ticket_return_select.setText(CommonUtils.formatMoney(selectedCashTicket.getAmount())+"元");
                    } else {
                        ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                        ticket_return_select.setText("未选择");
                    }
                } else {
                    selectedCashTicket = null;
                    ticket_return_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                    ticket_return_select.setText("未选择");
                }
                break;
            case 2:
                if(data != null) {
                    selectedCoupon = (ActivityCoupon)data.getSerializableExtra("ticket");
                    if (selectedCoupon != null) {
                        ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_select));
                        // DE coupons hold a fractional rate that is shown as a percent: 0.015 ×
                        // 100 = 1.5, cut down to 1.50%. A null rate shows 0.00%, and any other
                        // type shows ?.
                        if ("DE".equals(selectedCoupon.getType())) { // 加息券
                            String bTmp = "0.00";
                            if (selectedCoupon.getRate() != null) {
                                bTmp = selectedCoupon.getRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toString();
                            }
                            ticket_coupon_select.setText(bTmp+"%");
                        } else {
                            ticket_coupon_select.setText("?");
                        }
                    } else {
                        ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                        ticket_coupon_select.setText("未选择");
                    }
                } else {
                    selectedCoupon = null;
                    ticket_coupon_select.setTextColor(getResources().getColor(R.color.investment_ticket_no_select));
                    ticket_coupon_select.setText("未选择");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads the bid; the swipe spinner then stops the loading indicator from
        // being requested again.
        this.loadBidDetail();
    }



    private TextWatcher amountWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // The selection is reset before the null check, so tickets are cleared even if details
            // have not loaded yet.
            resetTicketSelection();

            if (bidDetail == null) return;

            // Blank or non-integer text counts as 0, so "12a" hides the profit line and still asks
            // the server for the voucher amount with 0.
            s = (CommonUtils.isBlank("" + s) || !CommonUtils.isInteger("" + s)) ? "0" : s;
            BigDecimal bigDecimal = new BigDecimal("" + s);

            // Each keystroke sends one voucher request; the actual-payment line shows whichever
            // response is handled last.
            loadMaxCashAmount(bigDecimal); // 查询可抵扣金额及实际支付
            updateProfit( bigDecimal, bidDetail);
            if(vipMode) {
                String[] interestIncomePrivilegeCode = AppHelper.computeTierCode(bidDetail.getLendCycle(), bigDecimal);
                vip_interest.setText(interestIncomePrivilegeCode[0] + "%");
                privilegeInterest = interestIncomePrivilegeCode[1];

                try {
                    // Income = lendCycle × amount × (tier rate + interest rate) / 1200, cut down
                    // to 2 places. Example: 6 × 5000 × (0.5 + 8) / 1200 = 212.50. A tier rate that
                    // does not parse is logged, and the previous income text stays.
                    BigDecimal incomeTmp = new BigDecimal(bidDetail.getLendCycle())
                            .multiply(bigDecimal)
                            .multiply(new BigDecimal(interestIncomePrivilegeCode[0]).add(bidDetail.getInterestRate()))
                            .divide(new BigDecimal(1200), 2, BigDecimal.ROUND_DOWN);
                    vip_income.setText(CommonUtils.formatMoneyTwoDecimals(incomeTmp));

                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }
        // Profit uses the percent rate over 360 days or 12 months, cut down to 2 places. Example:
        // 10000 at 8 for 3 months gives 10000 × 8 × 3 / 1200 = 200.00; for 30 days it gives 10000
        // × 8 × 30 / 36000 = 66.66. A zero amount hides the line.
        private void updateProfit(BigDecimal money,BidDetail bidDetail) {
            BigDecimal profit = new BigDecimal("0.00");
            if (money.compareTo(new BigDecimal("0")) > 0) {
                profit = (YesNoFlag.Y == bidDetail.getIsDay())
                        ? money.multiply(bidDetail.getInterestRate()).multiply(new BigDecimal(String.valueOf(bidDetail.getLendDays()))).
                                    divide(new BigDecimal(String.valueOf(36000)), 2, BigDecimal.ROUND_DOWN)
                        : money.multiply(bidDetail.getInterestRate()).multiply(new BigDecimal(String.valueOf(bidDetail.getLendCycle()))).
                                        divide(new BigDecimal(String.valueOf(1200)), 2, BigDecimal.ROUND_DOWN);
                tv_profit.setVisibility(View.VISIBLE);
            } else {
                tv_profit.setVisibility(View.GONE);
            }
            // %S upper-cases the formatted amount, which leaves digits and separators as they are.
            String str = String.format("可获得收益%S元", CommonUtils.formatMoneyTwoDecimals(profit));
            tv_profit.setText(str);
        }
    };

    /**
     * 查询本次投资可抵扣的最大金额，并更新实际支付金额
     * @param investAmount 投资金额
     */
    public void loadMaxCashAmount(final BigDecimal investAmount) {
        // A non-positive amount presets the voucher text to 0.00元, but the request below is still
        // sent.
        if (investAmount == null || investAmount.compareTo(BigDecimal.ZERO) <= 0) {
            ticket_account_select.setText("0.00元");
        }

        new NetworkTask(this,false) {
            @Override
            public void onResult(BaseResponse response) {
                handleResult((BigDecimalResult)response);
            }
            @Override
            public BaseResponse work() {
                return request();
            }
            public BigDecimalResult request() {
                // The path carries the product type ZT, the amount's BigDecimal string and the bid
                // id.
                return HttpUtils.getJson(String.format("https://portal.lending.example/platform/project/getUserMaxForCashAmount/%s/%s/%s", 
                        "ZT", investAmount, bidId),
                        BigDecimalResult.class);
            }
            public void handleResult(BigDecimalResult result) {
                // maxCashAmount stays zero on failure or when the data is null, so the actual
                // payment is then the full amount.
                BigDecimal maxCashAmount = BigDecimal.ZERO;
                String realPay = "";
                if(result != null && result.getResultCode() == 2000) {
                    maxCashAmount = result.getData();
                    if (maxCashAmount != null) {
                        ticket_account_select.setText(CommonUtils.formatMoney(maxCashAmount)+"元");
                    } else {
                        maxCashAmount = BigDecimal.ZERO;
                        ticket_account_select.setText("0.00元");
                    }
                } else {
                    ticket_account_select.setText("0.00元");
                }
                // Example: an amount of 1000 with 50 deductible pays 950; a deduction at or above
                // the amount shows 0.00.
                BigDecimal realPayTmp = investAmount.subtract(maxCashAmount);
                realPay = (realPayTmp.compareTo(BigDecimal.ZERO) > 0) ? CommonUtils.formatMoney(realPayTmp) : "0.00";
                real_amount.setText("实际支付："+realPay+"元");
            }
        }.start();

    }

    /**
     * 存管标的通过网页购买，其他标的直接调用购买接口
     */
    public void submitBuy() {
        // Custodial bids (isHx Y) open a web page built from the same query as the direct call.
        // Other bids call the buy endpoint and then open BuyResultActivity.
        if(YesNoFlag.Y == this.bidDetail.getIsHx()) {
            // The tier code is sent only in VIP mode, and an unselected ticket sends an empty id.
            String privilege = vipMode?privilegeInterest:"";
            new WebViewTask(this, false, true,
                    String.format("https://portal.lending.example/platform/project/bid/buy?bid=%s&amount=%s&userSelCashIds=%s&userSelCouponIds=%s&privilegeInterest=%s&investWay=ANDROID",
                            bidId,
                            amount.getText().toString(),
                            (selectedCashTicket!=null?selectedCashTicket.getId():""),
                            (selectedCoupon!=null?selectedCoupon.getId():""),
                            privilege
                    ),
                    "购买"
            ).start();
        } else {
            new NetworkTask(this, true) {
                @Override
                public void onResult(BaseResponse response) {
                    handleResult((BuyResultDataResult)response);
                }
                @Override
                public BaseResponse work() {
                    return request();
                }
                public BuyResultDataResult request() {
                    String privilege = vipMode?privilegeInterest:"";
                    return HttpUtils.getJson(
                            String.format("https://portal.lending.example/platform/project/bid/buy?bid=%s&amount=%s&userSelCashIds=%s&userSelCouponIds=%s&privilegeInterest=%s&investWay=ANDROID",
                                    bidId,
                                    amount.getText().toString(),
                                    (selectedCashTicket!=null?selectedCashTicket.getId():""),
                                    (selectedCoupon!=null?selectedCoupon.getId():""),
                                    privilege
                            ), BuyResultDataResult.class);
                }
                public void handleResult(BuyResultDataResult result) {
                    if(result != null) {
                        // success means result code 2000; the message text and the result page's
                        // success flag both follow it.
                        boolean success = (result.getResultCode() == 2000);
                        String res = "购买" + (success ? "成功" : "失败");//购买成功 或 购买失败
                        String dsp = "";
                        BuyResultData data = null;
                        if(success) {
                            data = result.getData();
                            // On success, dsp is HTML whose links use an activity class name as
                            // the href: the coupon line appears only when coupons were earned,
                            // followed by the investment-record line.
                            dsp += (data!=null && data.getCouponNum()>0)
                                    ? "获得 " + data.getCouponNum()+" 张加息券 <a href='"+MyTicketCouponActivity.class.getName()+"'>去看看</a>" + "<br><br>"
                                    : "";
                            dsp += "您还可以到 <a href='"+MyInvestmentRecordActivity.class.getName()+"'>我的 > 我的投资</a> 查看购买详情";
                        } else {
                            dsp = result.getMsg();
                        }

                        // Only a successful buy syncs user info and sends a broadcast tagged ZT.
                        // This is a global broadcast, not one through the local manager the
                        // receiver above listens on.
                        if(success) {
                            AppHelper.syncUserInfo(BidBuyActivity.this);// 同步用户信息
                            Intent intent = new Intent("com.mirario.receiver.investmentSuccessReceiver");
                            intent.putExtra("investType",ProductType.ZT.name());
                            sendBroadcast(intent);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("success",success);
                        bundle.putString("result",res);
                        bundle.putString("title", "购买详情");
                        bundle.putString("dsp",dsp);
                        // The promotion fields are added only when data exists, and the detailed
                        // ones only when the buy succeeded and isForCashAct is true.
                        if(data!=null) {
                            bundle.putBoolean("isForCashAct",data.isForCashAct());
                            if(success && data.isForCashAct()){
                                bundle.putString("totalFace",data.getTotalFace());
                                bundle.putString("titleStr",data.getTitle());
                                bundle.putString("desc",data.getDesc());
                                bundle.putString("link",data.getLink());
                                bundle.putString("imgurl",data.getImgurl());
                            }
                        }
                        AppHelper.startActivity(BidBuyActivity.this, BuyResultActivity.class, bundle,success);

                    } else {
                        ToastUtil.show(BidBuyActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver no longer reloads a destroyed
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(rechargeReceiver);
    }
}
