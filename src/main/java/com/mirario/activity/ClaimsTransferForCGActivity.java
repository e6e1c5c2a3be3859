/*
 * Lets the user put one held claim up for transfer: it loads the claim's figures, takes a price,
 * previews the resulting income and then publishes the transfer. The claim id arrives as the
 * intent extra "id". loadDetail fetches the claim on a NetworkTask, and showDetail stores it in
 * detail and fills the views; the same happens on every pull-to-refresh. The next button checks
 * the price against detail, locks the price field and the refresh gesture, and shows the computed
 * figures with the commit row. The commit button, after a real-name check, posts the claim id,
 * share count and price, then opens the returned page in WebViewActivity.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.model.BidProductInfo;
import com.mirario.model.PayData;
import com.mirario.model.response.AccountSummaryResult;
import com.mirario.model.response.BidProductInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.dialog.AlertDialog2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ClaimsTransferForCGActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_yuarRate)
    TextView tvYuarRate;
    @Bind(R.id.tv_leftCycle)
    TextView tvLeftCycle;
    @Bind(R.id.tv_receivedProfit)
    TextView tvReceivedProfit;
    @Bind(R.id.tv_canTransNum)
    TextView tvCanTransNum;
    @Bind(R.id.tv_holdNum)
    TextView tvHoldNum;
    @Bind(R.id.tv_ticketNum)
    TextView tvTicketNum;
    @Bind(R.id.tv_addedRate)
    TextView tvAddedRate;
    @Bind(R.id.tv_transNum)
    TextView tvTransNum;
    @Bind(R.id.tv_transPrice)
    EditText etTransPrice;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_holdMoney)
    TextView tvHoldMoney;
    @Bind(R.id.tv_transProfit)
    TextView tvTransProfit;
    @Bind(R.id.tv_predictCost)
    TextView tvPredictCost;
    @Bind(R.id.tv_predictIncome)
    TextView tvPredictIncome;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.ll_commit)
    LinearLayout llCommit;
    @Bind(R.id.lay_ticketContainer)
    LinearLayout layTicketContainer;
    @Bind(R.id.lay_addInterestContainer)
    LinearLayout layAddInterestContainer;
    /**
     * Set by showDetail from the response data before the result code is checked, so a failed
     * response that still carries data replaces it. validateInput, the next button and
     * submitTransfer all read it, and validateInput refuses to go on while it is null.
     */
    BidProductInfo detail;
    /**
     * Falls back to -1 when the intent has no "id" extra; loadDetail rejects any value of zero or
     * less.
     */
    private int claimId;

    @Override
    protected void initView() {
        // The layout must contain every id the view binder looks up, since each of those lookups
        // is required.
        setContentView(R.layout.claims_transfer_for_cg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("转让");
        // swipeRefreshLayout is used right after super.onCreate, so it must already be bound when
        // that call returns.
        swipeRefreshLayout.setOnRefreshListener(this);
        claimId = getIntent().getIntExtra("id", -1);
        loadDetail();
    }

    public void loadDetail() {
        // No task is started for an invalid id, so any refresh spinner has to be stopped here
        // instead.
        if (claimId <= 0) {
            Logger.logWarning("无效的债权id");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The second argument is true on the call from onCreate and false when a pull has already
        // started the spinner.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {

            @Override
            public BaseResponse work() {
                return requestDetail();
            }

            @Override
            public void onResult(BaseResponse response) {
                // The cast relies on work returning only requestDetail's result, a
                // BidProductInfoResult or null.
                showDetail((BidProductInfoResult) response);
            }

            public BidProductInfoResult requestDetail() {
                BidProductInfoResult result = HttpUtils.getJson(String.format("https://mportal.example/app/claims/enter/transferPublish/%s", claimId), BidProductInfoResult.class);
                return result;
            }

            public void showDetail(BidProductInfoResult result) {
                // Stopped first, so the spinner ends on success, on an error code and on a null
                // result alike.
                swipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    detail = result.getData();
                    // 2000 counts as success. Any other code, or missing data, shows the server's
                    // message and leaves the views as they were.
                    if (result.getResultCode() == 2000 && detail != null) {
                        tvTitle.setText(detail.getTitle());
                        tvYuarRate.setText(CommonUtils.formatMoney(detail.getApr()) + "%");
                        tvLeftCycle.setText(detail.getBidRemainingDays() + "天");
                        tvReceivedProfit.setText(CommonUtils.formatMoneyTwoDecimals(detail.getPayedInterest()));
                        StringBuffer text = new StringBuffer();
                        // Label and count are joined so the span can color everything from the end
                        // of the label to the end of the text. With 5 shares the text is 11
                        // characters long, and characters 7 to 10 (two spaces, "5" and the unit)
                        // take R.color.normal.
                        text.append("可转让债券份数").append("  ").append(detail.getCanTransferNum()).append("份");
                        Spannable span = new SpannableString(text.toString());
                        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.normal)), ("可转让债券份数").length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvCanTransNum.setText(span);
                        tvHoldNum.setText(CommonUtils.formatMoneyTwoDecimals(detail.getNowClaimsAmount()) + "元");
                        tvTransNum.setText(detail.getCanTransferNum() + "份");
                        // Shown only for a rate strictly above zero. The rate is scaled by 100 and
                        // trailing zeros are dropped, so 0.0150 shows "1.5%". toPlainString keeps
                        // a value such as 10 from printing as 1E+1 after stripTrailingZeros.
                        if (detail.getCouponRate() != null && detail.getCouponRate().compareTo(new BigDecimal(String.valueOf(0))) == 1) {
                            layTicketContainer.setVisibility(View.VISIBLE);
                            tvTicketNum.setText(detail.getCouponRate().multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString() + "%");
                        } else {
                            layTicketContainer.setVisibility(View.GONE);
                        }

                        // Same rule and formatting as the coupon row above.
                        if (detail.getAddInterest() != null
                                && detail.getAddInterest().compareTo(new BigDecimal(String.valueOf(0))) == 1) {
                            layAddInterestContainer.setVisibility(View.VISIBLE);
                            tvAddedRate.setText(detail.getAddInterest().multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString() + "%");
                        } else {
                            layAddInterestContainer.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.show(ClaimsTransferForCGActivity.this, result.getMsg());
                    }
                } else {
                    // A null result is treated as a network failure.
                    ToastUtil.show(ClaimsTransferForCGActivity.this, getString(R.string.error_network));
                }
            }

        }.start();
    }

    /**
     * One handler serves the five views that the binder gave a debounced listener, told apart by
     * id.
     */
    @OnClick({R.id.btn_next, R.id.tv_transProfit, R.id.tv_predictCost, R.id.tv_predictIncome, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (validateInput()) {
                    try {
                        // Locking the gesture and the field keeps detail and the price fixed, so
                        // the preview matches what submitTransfer later sends. The catch below
                        // unlocks both again.
                        swipeRefreshLayout.setEnabled(false);
                        etTransPrice.setEnabled(false);
                        // Face value of the shares on offer at 100 each: 5 shares give 500.
                        tvHoldMoney.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(
                                String.valueOf(detail.getCanTransferNum() * 100))) + "元");
                        // Accrued interest for the offered shares, cut (not rounded) to two
                        // decimals. For example, 500 × 12.345 / 1000 = 6.1725 gives 6.17.
                        BigDecimal benefitTrans = new BigDecimal(detail.getCanTransferNum() * 100).multiply(detail.getBaseYJLX()).divide(detail.getNowClaimsAmount(), 2, RoundingMode.DOWN);
                        tvTransProfit.setText(CommonUtils.formatMoneyTwoDecimals(benefitTrans) + "元");
                        // The fee is price times transfer rate, left unrounded: a price of 480 at
                        // 0.005 gives 2.400.
                        BigDecimal cost = new BigDecimal(etTransPrice.getText().toString().trim()).multiply(detail.getTransferRate());
                        tvPredictCost.setText(CommonUtils.formatMoneyTwoDecimals(cost)
                                + "元");
                        // Income is price plus interest minus fee: 480 + 6.17 − 2.400 = 483.770
                        // before formatting.
                        tvPredictIncome.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(etTransPrice.getText().toString().trim()).add(benefitTrans).subtract(cost)
                        ) + "元");

                        llCommit.setVisibility(View.VISIBLE);
                        View tip = findViewById(R.id.tv_commitTip);
                        tip.setVisibility(View.VISIBLE);
                        // view is the next button here, so it disappears once the preview is
                        // shown; nothing in this class shows it again or unlocks the inputs on the
                        // success path.
                        view.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // An ArithmeticException, for example when getNowClaimsAmount() is zero,
                        // lands here. The inputs are unlocked again, a message is shown, and the
                        // commit row stays hidden.
                        e.printStackTrace();
                        swipeRefreshLayout.setEnabled(true);
                        etTransPrice.setEnabled(true);
                        ToastUtil.show(this, "计算失败，请稍后重试");
                    }
                }
                break;
            case R.id.tv_transProfit:
                // These three labels only open explanation dialogs; they change no value.
                showTipDialog("应计利息说明", "应计利息=转让金额*应计利息的基础值。（注：华兴存管标应计利息为0）", "知道了");
                break;
            case R.id.tv_predictCost:
                showTipDialog("预计费用说明", "预计费用=转让价格的5‰（注：华兴存管标预计费用为0）", "知道了");
                break;
            case R.id.tv_predictIncome:
                showTipDialog("预计收入说明", "预计收入=转让价格+应计利息-预计费用", "知道了");
                break;
            case R.id.btn_commit: {
                // The transfer is submitted only when the real-name check returns true.
                if (AppHelper.checkRealNameAuth(ClaimsTransferForCGActivity.this, false)) {
                    submitTransfer();
                }
            }
            break;
        }
    }

    public void submitTransfer() {
        new NetworkTask(ClaimsTransferForCGActivity.this, true) {

            @Override
            public BaseResponse work() {
                return requestPublish();
            }

            @Override
            public void onResult(BaseResponse response) {
                handlePublishResponse((AccountSummaryResult) response);
            }

            public AccountSummaryResult requestPublish() {
                // The share count sent is always the full canTransferNum. The price is read again
                // from the field, which the next button left disabled, so it is the price that was
                // previewed.
                AccountSummaryResult result = HttpUtils.postJson(String.format("https://mportal.example/app/claims/transfer/publish/%s?transferNum=%s&price=%s",
                        claimId, detail.getCanTransferNum(), etTransPrice.getText().toString().trim()
                ), AccountSummaryResult.class);
                return result;
            }

            public void handlePublishResponse(AccountSummaryResult result) {
                if (result != null) {
                    PayData data = result.getData();
                    // On success the returned URL goes to WebViewActivity, together with
                    // RequestData and transCode joined into one form-style postData string.
                    if (result.getResultCode() == 2000 && data != null) {
                        Intent intent = new Intent(ClaimsTransferForCGActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "转让");
                        intent.putExtra("url", data.getHxUrl());
                        intent.putExtra("postData",
                                "RequestData=" + data.getRequestXml() + "&transCode=" + data.getTransCode());
                        startActivity(intent);
                    } else {
                        ToastUtil.show(ClaimsTransferForCGActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(ClaimsTransferForCGActivity.this, getString(R.string.error_network));
                }
            }

        }.start();
    }

    // The price must lie between 90% and 100% of the shares' face value (100 per share).
    private boolean validateInput() {
        // The checks run in order, and the first failure shows its message, focuses the price
        // field where relevant and returns false. For 5 shares, "480" passes, "501" is above 500
        // and "449" is below 450.
        boolean result = true;
        if (detail == null) {
            ToastUtil.show(this, "请稍候购买");
            result = false;
        } else {
            String price = etTransPrice.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtil.show(this, "请输入转让价格");
                etTransPrice.requestFocus();
                result = false;
            } else if (!CommonUtils.isInteger(price)) {
                ToastUtil.show(this, "请输入正确的转让价格");
                etTransPrice.requestFocus();
                result = false;
            } else if (new BigDecimal(price).compareTo(new BigDecimal(detail.getCanTransferNum() * 100)) > 0) {
                ToastUtil.show(this, "转让价格不能大于" + CommonUtils.formatMoneyTwoDecimals(new BigDecimal(detail.getCanTransferNum() * 100)) + "元");
                etTransPrice.requestFocus();
                result = false;
            } else if (new BigDecimal(price).compareTo(new BigDecimal(detail.getCanTransferNum() * 100 * 0.9)) < 0) {
                ToastUtil.show(this, "转让价格不能小于" + CommonUtils.formatMoneyTwoDecimals(new BigDecimal(detail.getCanTransferNum() * 100 * 0.9)) + "元");
                etTransPrice.requestFocus();
                result = false;
            }
        }
        return result;
    }

    void showTipDialog(String title, String content, String ok) {
        AlertDialog2 dlg = new AlertDialog2(this);
        dlg.setTitle(title).setMessage(content).setOkText(ok)
                .setCancelable(true);
        // The dialog can also be dismissed with back or by a touch outside it.
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    @Override
    public void onRefresh() {
        // The spinner started by the pull is stopped in showDetail, or in loadDetail when the id
        // is invalid.
        loadDetail();
    }
}
