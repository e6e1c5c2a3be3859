/*
 * Purchase screen for one product: it loads the buyer's limits, checks an entered amount and
 * places the order. loadBuyInfo fills buyInfo on create and on each pull-to-refresh, and until it
 * arrives the amount watcher and the click handler ignore input. The buy button runs identity and
 * amount checks and the agreement box before confirmBuy. confirmBuy's reply opens a result page
 * and, on success, syncs user info and broadcasts the investment.
 */
package com.mirario.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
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
import com.mirario.model.BuyResultData;
import com.mirario.model.ProductDetail;
import com.mirario.model.response.ProductDetailResult;
import com.mirario.model.response.BuyResultDataResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;

import java.math.BigDecimal;

/**
 * 天玑宝购买
 */
@PageMeta
public class TjbBuyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_rate_dsp)
    TextView rate_dsp;
    @Bind(R.id.tv_surplus)
    TextView surplus;
    @Bind(R.id.tv_user_limit)
    TextView user_limit;
    @Bind(R.id.tv_user_balance)
    TextView user_balance;
    @Bind(R.id.et_amount)
    EditText amount;
    @Bind(R.id.cbx_agree)
    CheckBox agree;
    @Bind(R.id.tv_real_amount)TextView real_amount;

    /**
     * Null until the first successful load. A 2000 reply without data resets it to null, while
     * other failures leave the previous value.
     */
    ProductDetail buyInfo;

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Updates the payable label on each text change once buyInfo is loaded. Blank or
            // non-numeric text counts as 0, and any value not above zero shows 0.00: typing 50
            // shows 50 formatted by formatMoney, while clearing the field shows 0.00.
            if (buyInfo != null) {
                BigDecimal tempValue;
                if (CommonUtils.isBlank(charSequence + "") || !CommonUtils.isNumeric(charSequence+"")) {
                    charSequence = "0";
                }
                tempValue = new BigDecimal(charSequence+"");
                String price = "0.00";
                if (tempValue.compareTo(BigDecimal.ZERO) > 0) {
                    price = CommonUtils.formatMoney(tempValue);
                }
                TjbBuyActivity.this.real_amount.setText("实际支付：" + price + "元");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    @Override
    protected void initView() {
        setContentView(R.layout.tjb_buy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The watcher is attached before the first load, but it ignores changes until buyInfo is
        // set.
        amount.addTextChangedListener(amountWatcher);
        loadBuyInfo();
    }

    public void loadBuyInfo() {
        // The second argument is true unless a pull-to-refresh is running.
        new NetworkTask<ProductDetailResult>(this, !swipeRefreshLayout.isRefreshing()) {
            @Override
            public ProductDetailResult work() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/tjb/buy/confirm"), ProductDetailResult.class);
            }

            @Override
            public void onResult(ProductDetailResult result) {
                // The refresh spinner stops whatever the outcome. A non-2000 reply shows the
                // server message, and a null one shows a network error toast.
                swipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    if (result.getResultCode() == 2000 && ((buyInfo = result.getData()) != null)) {
                        rate_dsp.setText(buyInfo.getInterestRate());
                        surplus.setText(CommonUtils.formatMoneyTwoDecimals(buyInfo.getTjbSurplusAmount()));
                        user_limit.setText(CommonUtils.formatMoneyTwoDecimals(buyInfo.getCanBuyAmount()));
                        user_balance.setText(CommonUtils.formatMoneyTwoDecimals(buyInfo.getWlAmount()));
                    } else{
                        ToastUtil.show(TjbBuyActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(TjbBuyActivity.this, "网络错误");
                }
            }
        }.start();
    }

    /**
     * Checks stop at the first failure, in this order: info loaded, non-blank, numeric, above
     * zero, within the remaining product amount, within the personal limit, within the balance, at
     * least 1. With 1000 remaining, a 500 limit and an 800 balance, 600 fails on the personal
     * limit, while 0.5 passes the first seven and fails the last.
     */
    public boolean validateAmount() {
        boolean ret = false;
        if (buyInfo == null) {
            ToastUtil.show(this, "请稍候购买");
            return ret;
        }
        final String strAmount = amount.getText().toString();
        if (CommonUtils.isBlank(strAmount)) {
            ToastUtil.show(this, "金额不能为空");
            amount.requestFocus();
            return ret;
        }
        if (!CommonUtils.isNumeric(strAmount)) {
            ToastUtil.show(this, "请输入正确的金额");
            amount.requestFocus();
            return ret;
        }
        Double fAmount = Double.parseDouble(strAmount);
        // The double is turned back into text so BigDecimal compares the parsed value, for example
        // "100" becomes 100.0.
        if (new BigDecimal(fAmount + "").compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.show(this, "请输入正确的金额");
            amount.requestFocus();
            return ret;
        }
        if (new BigDecimal(fAmount + "").compareTo(buyInfo.getTjbSurplusAmount()) > 0) {
            ToastUtil.show(this, "输入金额不能大于可购金额");
            amount.requestFocus();
            return ret;
        }
        if (new BigDecimal(fAmount + "").compareTo(buyInfo.getCanBuyAmount()) > 0) {
            ToastUtil.show(this, "输入金额超过个人可投限制");
            amount.requestFocus();
            return ret;
        }
        // An amount above the balance opens a dialog instead of a toast and leaves focus alone.
        if (new BigDecimal(fAmount + "").compareTo(buyInfo.getWlAmount()) > 0) {
            AppHelper.showInsufficientBalanceDialog(this, false, false);
            return ret;
        }
        if (fAmount < 1) {
            ToastUtil.show(this, "输入金额不能小于1元");
            amount.requestFocus();
            return ret;
        }
        return true;
    }

    @OnClick({R.id.btn_recharge, R.id.btn_buy, R.id.tv_agreement})
    public void buy(View view) {
        // Until buyInfo is loaded, all three views ignore clicks.
        if (buyInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_recharge:
                if (AppHelper.checkBankCardBound(this, 0, false)) {
                    AppHelper.startActivity(this, RechargeActivity.class, false);
                }
                break;
            case R.id.btn_buy:
                // The real-name check runs first, and validateAmount runs only if it passes. The
                // agreement box is checked last, so an unticked box is reported only for an
                // otherwise valid amount.
                if (AppHelper.checkRealNameAuth(this, false) && validateAmount()) {
                    if (!agree.isChecked()) {
                        ToastUtil.show(this, "请同意《网站服务协议》");
                        break;
                    }
                    confirmBuy();
                }
                break;
            case R.id.tv_agreement:
                //网站服务协议地址
                AppHelper.openWebView(this, buyInfo.getAgreementUrl(), "网站服务协议", false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadBuyInfo();
    }

    /**
     * Sends the amount text exactly as typed, not the parsed value.
     */
    public void confirmBuy() {
        new NetworkTask<BuyResultDataResult>(this, true) {
            @Override
            public BuyResultDataResult work() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/tjb/buy?amount=%s&investWay=ANDROID", amount.getText().toString()), BuyResultDataResult.class);
            }

            @Override
            public void onResult(BuyResultDataResult result) {
                if (result != null) {
                    boolean success = result.getResultCode() == 2000;
                    String resultText = success ? "购买成功" : "购买失败";
                    String dsp = "";
                    if (!success) {
                        dsp = result.getMsg();
                    } else {
                        BuyResultData buyResult = result.getData();
                        if (buyResult != null && buyResult.getCouponNum() > 0) {
                            // The links' href values are activity class names, pointing the result
                            // page at the coupon list or the purchase history.
                            dsp += "获得 " + buyResult.getCouponNum() + " 张加息券 <a href='" + MyTicketCouponActivity.class.getName() + "'>去看看</a><br><br>";
                        }
                        dsp += "您还可以到 <a href='" + MyTjbActivity.class.getName() + "'>我的 > 我的天玑宝</a> 查看购买详情";
                    }
                    if (success) {
                        // On success the user info is synced and an investment broadcast with type
                        // TJB goes out before the result page opens.
                        AppHelper.syncUserInfo((Context) TjbBuyActivity.this);
                        Intent intent = new Intent("com.mirario.receiver.investmentSuccessReceiver");
                        intent.putExtra("investType", ProductType.TJB.name());
                        sendBroadcast(intent);
                    }
                    Bundle bundle = new Bundle();
                    //提供Activity名称显示购买记录
                    bundle.putBoolean("success", success);
                    bundle.putString("result", resultText);
                    bundle.putString("title", "购买详情");
                    bundle.putString("dsp", dsp);
                    AppHelper.startActivity(TjbBuyActivity.this, BuyResultActivity.class, bundle, success);
                } else {
                    ToastUtil.show(TjbBuyActivity.this, "网络错误");
                }
            }
        }.start();
    }
}
