/*
 * Lets the user publish a transfer of part of a held claim, entered as a share count and an asking
 * price. On create it loads the claim by the id passed in the intent, fills the header views and
 * stores the result in productInfo. Both input watchers and the submit path do nothing until
 * productInfo has been loaded. Each edit recomputes the face value, accrued interest, fee and
 * expected income through updateAmounts. A transfer is sent only after the real-name check, input
 * validation and the agreement checkbox have all passed, and the outcome is shown on a result
 * screen.
 */
package com.mirario.activity;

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
import com.mirario.base.BaseActivity;
import com.mirario.model.BidProductInfo;
import com.mirario.model.BuyResultData;
import com.mirario.model.response.BuyResultDataResult;
import com.mirario.model.response.BidProductInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.enums.ProductType;
import com.mirario.task.NetworkTask;
import com.mirario.task.SimpleTextWatcher;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;

import java.math.BigDecimal;

public class ClaimsTransferActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_rate)
    TextView rate;
    @Bind(R.id.tv_cycle)
    TextView cycle;
    @Bind(R.id.tv_get_interest)
    TextView get_interest;
    @Bind(R.id.tv_ticket_amount)
    TextView ticket_amount;
    @Bind(R.id.tv_transfer_num)
    TextView transfer_num;
    @Bind(R.id.tv_transfer_num_dsp)
    TextView transfer_num_dsp;

    @Bind(R.id.et_num)
    EditText num;

    @Bind(R.id.tv_transfer_price)
    TextView transfer_price;
    @Bind(R.id.tv_count_interest)
    TextView count_interest;
    @Bind(R.id.tv_should_price)
    TextView should_price;

    @Bind(R.id.et_price)
    EditText price;

    @Bind(R.id.tv_expense)
    TextView expense;
    @Bind(R.id.tv_income)
    TextView income;

    @Bind(R.id.cbx_agree)
    CheckBox agree;

    /**
     * Null until the first successful load; every calculation and the buy handler check this
     * before using it.
     */
    private BidProductInfo productInfo;
    /**
     * Comes from the "id" intent extra; the default of -1 marks a missing id, which loadClaims
     * rejects.
     */
    private int claimsId;

    private TextWatcher numWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (productInfo != null) {
                // Blank or non-integer text, such as "3.5", counts as 0 shares instead of
                // throwing.
                Integer amount = Integer.parseInt("" + (CommonUtils.isBlank("" + s) || !CommonUtils.isInteger("" + s) ? "0" : s));

                // With 0 shares the hint falls back to grey fixed text; otherwise it shows the
                // allowed price range in orange.
                if (amount.intValue() <= 0) {
                    should_price.setTextColor(0xffbebebe);
                    should_price.setText("不得低于转让金额9折，不得高于转让金额");
                } else {
                    should_price.setTextColor(0xfff29460);
                    // Each share has a face value of 100, so 5 shares gives 450 ≤ price ≤ 500,
                    // with the lower bound at 90% and formatted with no decimals.
                    should_price.setText(CommonUtils.formatMoneyScale(new BigDecimal("" + amount * 100 * 0.9), 0) + " ≤ 转让价格 ≤ " + amount * 100);
                }

                // An unparseable price silently counts as zero, so the totals still refresh while
                // the user is typing.
                BigDecimal newPrice = BigDecimal.ZERO;
                if (!CommonUtils.isBlank(price.getText().toString())) {
                    try {
                        newPrice = new BigDecimal(price.getText().toString());
                    } catch (Exception e) {
                    }
                }

                updateAmounts(amount, newPrice);
            }
        }

        // checkNum may show a toast and move focus back to the count field whenever the entered
        // count is out of range.
        @Override
        public void afterTextChanged(Editable s) {
            if (productInfo != null) {
                checkNum();
            }
        }
    };

    private TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (productInfo != null) {
                // Only whole numbers are accepted, so a typed decimal like "12.5" is treated as a
                // price of 0 until it is corrected.
                s = CommonUtils.isBlank("" + s) || !CommonUtils.isInteger("" + s) ? "0" : s;

                BigDecimal newPrice = new BigDecimal("" + s);

                // Reads the share count from the other field, so editing either field recomputes
                // the totals from both current values.
                int amount = 0;
                if (!CommonUtils.isBlank(num.getText().toString())) {
                    try {
                        amount = Integer.parseInt(num.getText().toString());
                    } catch (Exception e) {
                    }
                }

                updateAmounts(amount, newPrice);
            }
        }
    };

    /**
     * Sets the layout; the base activity has to call this before the views are used in onCreate.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.claims_transfer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The watchers are added only here, after super.onCreate, because they depend on the bound
        // views.
        swipeRefreshLayout.setOnRefreshListener(this);

        num.addTextChangedListener(numWatcher);
        price.addTextChangedListener(priceWatcher);

        claimsId = getIntent().getIntExtra("id", -1);
        loadClaims();
    }

    /**
     * Requires productInfo to be non-null. Accrued interest is the claim's base interest scaled by
     * the fraction being sold, rounded down to 2 decimals: 5 shares of a 1000 claim with base
     * interest 12 gives 500×12/1000 = 6.00. With price 480 and transfer rate 0.01 the fee is 4.80,
     * so income is 480 + 6.00 − 4.80 = 481.20.
     */
    public void updateAmounts(int amount, BigDecimal newPrice) {
        transfer_price.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(amount * 100)));

        BigDecimal countInterest = new BigDecimal(amount * 100)
                .multiply(productInfo.getBaseYJLX())
                .divide(productInfo.getNowClaimsAmount(), 2, BigDecimal.ROUND_DOWN);

        count_interest.setText(CommonUtils.formatMoneyTwoDecimals(countInterest));

        BigDecimal newExpense = newPrice.multiply(productInfo.getTransferRate());

        expense.setText(CommonUtils.formatMoneyTwoDecimals(newExpense));
        income.setText(CommonUtils.formatMoneyTwoDecimals(newPrice.add(countInterest).subtract(newExpense)));
    }

    /**
     * Called on create and on each pull-to-refresh; an invalid id just stops the refresh spinner.
     */
    public void loadClaims() {
        if (claimsId <= 0) {
            Logger.logWarning("无效的债权id");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The second argument is true only when this load was not started by a pull-to-refresh.
        new NetworkTask(ClaimsTransferActivity.this, !swipeRefreshLayout.isRefreshing()) {
            @Override
            public void onResult(BaseResponse response) {
                handleResult((BidProductInfoResult) response);
            }

            @Override
            public BaseResponse work() {
                return fetchClaims();
            }

            public BidProductInfoResult fetchClaims() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/claims/enter/transferPublish/%s", claimsId), BidProductInfoResult.class);
            }

            public void handleResult(BidProductInfoResult result) {
                // The spinner is stopped first, so it also ends on error results.
                swipeRefreshLayout.setRefreshing(false);

                if (result != null) {
                    // productInfo is assigned only when the code is 2000, so a failed reload keeps
                    // the earlier data; a 2000 code with null data falls through to the message
                    // toast.
                    if (result.getResultCode() == 2000 && (productInfo = result.getData()) != null) {
                        title.setText(productInfo.getTitle());
                        rate.setText(CommonUtils.formatMoney(productInfo.getApr()) + "%");
                        cycle.setText(productInfo.getBidRemainingDays() + "天");

                        get_interest.setText(CommonUtils.formatMoneyTwoDecimals(productInfo.getPayedInterest()));
                        ticket_amount.setText(CommonUtils.formatMoneyTwoDecimals(productInfo.getNowClaimsAmount()));

                        transfer_num.setText("" + productInfo.getCanTransferNum());

                        // A claim with exactly one share available gets a shorter range hint with
                        // no minimum.
                        if (productInfo.getCanTransferNum() == 1) {
                            transfer_num_dsp.setText("转让份数最多1份");
                        } else {
                            transfer_num_dsp.setText("转让份数最少1份，最多" + productInfo.getCanTransferNum() + "份");
                        }
                    } else {
                        ToastUtil.showToast(ClaimsTransferActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.showToast(ClaimsTransferActivity.this, "网络错误");
                }
            }
        }.start();
    }

    @Override
    public void onRefresh() {
        loadClaims();
    }

    /**
     * Range-checks the share count against 1 and the claim's transferable share limit. Non-integer
     * text returns false without a toast, and out-of-range values show a toast and move focus back
     * to the count field.
     */
    public boolean checkNum() {
        String numStr = num.getText().toString();

        if (CommonUtils.isInteger(numStr)) {
            Integer amount = Integer.parseInt(numStr);

            if (amount <= 0) {
                ToastUtil.showToast(this, "不能少于1份");
                num.requestFocus();
            } else if (amount > productInfo.getCanTransferNum()) {
                ToastUtil.showToast(this, "不能超过限购数");
                num.requestFocus();
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the checks in order: data loaded, count present and an integer, count in range, price
     * present and an integer, and finally price within 90% to 100% of the face value. It stops at
     * the first failure, showing a toast and focusing the offending field.
     */
    public boolean validateInput() {
        if (productInfo == null) {
            ToastUtil.showToast(this, "请稍候购买");
            return false;
        }

        String numStr = num.getText().toString();
        if (CommonUtils.isBlank(numStr)) {
            ToastUtil.showToast(this, "转让份数不能为空");
            num.requestFocus();
            return false;
        } else if (!CommonUtils.isInteger(numStr)) {
            ToastUtil.showToast(this, "请输入正确的份数");
            num.requestFocus();
            return false;
        } else {
            if (checkNum()) {
                Integer amount = Integer.parseInt(numStr);

                String amountStr = price.getText().toString();
                if (CommonUtils.isBlank(amountStr)) {
                    ToastUtil.showToast(this, "金额不能为空");
                    price.requestFocus();
                    return false;
                } else if (!CommonUtils.isInteger(amountStr)) {
                    ToastUtil.showToast(this, "请输入正确的金额");
                    price.requestFocus();
                    return false;
                } else {
                    Double newPrice = Double.parseDouble(amountStr);

                    if (new BigDecimal("" + newPrice).compareTo(BigDecimal.ZERO) <= 0) {
                        ToastUtil.showToast(this, "请输入正确的金额");
                        price.requestFocus();
                        return false;
                    } else if (new BigDecimal("" + newPrice).compareTo(new BigDecimal(amount * 100)) > 0) {
                        ToastUtil.showToast(this, "转让价格不能大于转让金额");
                        price.requestFocus();
                        return false;
                    } else if (new BigDecimal("" + newPrice).compareTo(new BigDecimal(amount * 100 * 0.9)) < 0) {
                        ToastUtil.showToast(this, "转让价格不能小于转让金额9折");
                        price.requestFocus();
                        return false;
                    } else {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Nothing happens on either click until the claim has loaded.
     */
    @OnClick({R.id.btn_transfer, R.id.tv_agreement})
    public void buy(View v) {
        if (productInfo != null) {
            switch (v.getId()) {
                case R.id.tv_agreement:
                    AppHelper.openWebView(ClaimsTransferActivity.this, productInfo.getAgreementUrl(), "网站服务协议", false);
                    break;
                case R.id.btn_transfer:
                    // Short-circuiting runs the real-name check first and validates the input only
                    // if that check passes; the agreement checkbox is checked last.
                    if (AppHelper.checkRealNameAuth(this, false) && validateInput()) {
                        if (!agree.isChecked()) {
                            ToastUtil.showToast(this, "请同意《网站服务协议》");
                            return;
                        }

                        submitTransfer();
                    }
                    break;
            }
        }
    }

    /**
     * Sends the raw text of both input fields, so it relies on validateInput having just passed.
     */
    public void submitTransfer() {
        new NetworkTask(ClaimsTransferActivity.this, true) {
            @Override
            public void onResult(BaseResponse response) {
                handleTransferResult((BuyResultDataResult) response);
            }

            @Override
            public BaseResponse work() {
                return postTransfer();
            }

            public BuyResultDataResult postTransfer() {
                // The count and price go into the query string exactly as the user typed them.
                return HttpUtils.postJson(String.format("https://mportal.example/app/claims/transfer/publish/%s?transferNum=%s&price=%s", claimsId, num.getText().toString(), price.getText().toString()), BuyResultDataResult.class);
            }

            public void handleTransferResult(BuyResultDataResult result) {
                if (result != null) {
                    boolean ok = (result.getResultCode() == 2000);
                    String resultStr = ok ? "转让成功" : "转让失败";
                    String infoStr;

                    if (ok) {
                        BuyResultData resultData = result.getData();
                        // The success text holds anchor tags whose href is an activity class name,
                        // with a coupon link added only when coupons were awarded.
                        infoStr = (resultData != null && resultData.getCouponNum() > 0 ? "获得 " + resultData.getCouponNum() + " 张加息券 <a href='" + MyTicketCouponActivity.class.getName() + "'>去看看</a><br><br>" : "")
                                + "您还可以到 <a href='" + ClaimsRecordActivity.class.getName() + "'>我的 > 债权管理</a> 查看具体详情";
                    } else {
                        infoStr = result.getMsg();
                    }


                    // Only a successful transfer is broadcast, tagged with the transfer product
                    // type.
                    if (ok) {
                        Intent intent = new Intent("com.mirario.receiver.investmentSuccessReceiver");
                        intent.putExtra("investType", ProductType.TRANSFER.name());
                        ClaimsTransferActivity.this.sendBroadcast(intent);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("success", ok);
                    bundle.putString("result", resultStr);
                    bundle.putString("title", "转让详情");
                    bundle.putString("dsp", infoStr);
                    // Both success and failure open the result screen, passing the outcome flag in
                    // the bundle and as the final argument.
                    AppHelper.startActivity(ClaimsTransferActivity.this, BuyResultActivity.class, bundle, ok);
                } else {
                    // A null response is reported as a network error and no result screen is
                    // opened.
                    ToastUtil.showToast(ClaimsTransferActivity.this, "网络错误");
                }
            }
        }.start();
    }
}
