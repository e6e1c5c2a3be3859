/*
 * Shows the account summary for the TJB product and keeps it current. onCreate registers two
 * broadcast receivers and the swipe-refresh listener, then loads data. Each refresh path ends in
 * loadAccountInfo: pull to refresh, a draw-success broadcast, or an investment-success broadcast
 * for ProductType.TJB. That method runs a NetworkTask whose work fetches a FinancialSummaryResult
 * over HTTP. Its onResult fills the text fields and the progress bar, and places the marker and
 * the amount label along the bar. The help URL is fetched on the first tap and kept in helpUrl for
 * later taps.
 */
package com.mirario.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.enums.ProductType;
import com.mirario.model.FinancialSummary;
import com.mirario.model.response.FinancialSummaryResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.DrawSuccessReceiver;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;

import java.math.BigDecimal;

/**
 * As an OnRefreshListener, it uses onRefresh as the single reload entry point for pulls and both
 * receivers.
 */
@PageMeta
@Deprecated
public class MyTjbActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_yesterday_amount)
    TextView yesterday_amount;
    @Bind(R.id.tv_accumulate_amount)
    TextView accumulate_amount;
    @Bind(R.id.tv_total_amount)
    TextView total_amount;
    @Bind(R.id.tv_sd_amount)
    TextView sd_amount;
    @Bind(R.id.tv_available_amount)
    TextView available_amount;
    @Bind(R.id.tv_current_amount)
    TextView current_amount;
    @Bind(R.id.tv_max_buy_amount)
    TextView max_buy_amount;
    @Bind(R.id.tv_rate_dsp)
    TextView rate_dsp;
    @Bind(R.id.tv_start_income)
    TextView start_income;
    @Bind(R.id.btn_info)
    Button btnInfo;
    @Bind(R.id.progress_parent)
    RelativeLayout progress_parent;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.point)
    View point;
    /**
     * Reloads only for investment broadcasts naming TJB. A null or any other product type is
     * ignored.
     */
    InvestmentSuccessReceiver investmentReceiver = new InvestmentSuccessReceiver(new InvestmentSuccessReceiver.InvestmentSuccessListener() {
        @Override
        public void onInvestmentSuccess(ProductType productType) {
            if (productType != null && productType == ProductType.TJB)
                onRefresh();
        }
    });
    /**
     * Every draw-success broadcast reloads the summary; unlike the investment receiver, it does
     * not filter by product.
     */
    DrawSuccessReceiver drawReceiver = new DrawSuccessReceiver(new DrawSuccessReceiver.DrawSuccessListener() {
        @Override
        public void onDrawSuccess() {
            onRefresh();
        }
    });

    @Override
    protected void initView() {
        setContentView(R.layout.my_tjb);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both receivers stay registered from here until onDestroy, so broadcasts reload the data
        // even while the activity is in the background.
        registerReceiver(drawReceiver, new IntentFilter("com.mirario.receiver.drawSuccessReceiver"));
        registerReceiver(investmentReceiver, new IntentFilter("com.mirario.receiver.investmentSuccessReceiver"));
        swipeRefreshLayout.setOnRefreshListener(this);
        loadAccountInfo();
    }

    @Override
    public void onDestroy() {
        // These calls pair with the registrations in onCreate. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(drawReceiver);
        unregisterReceiver(investmentReceiver);
        super.onDestroy();
    }

    public void loadAccountInfo() {
        // The second argument is !isRefreshing(). It is true for the first load and for
        // receiver-driven reloads, and false during a pull, when the swipe spinner is already
        // showing.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {
            @Override
            public void onResult(BaseResponse data) {
                onAccountInfo((FinancialSummaryResult) data);
            }

            @Override
            public BaseResponse work() {
                return fetchAccountInfo();
            }

            public FinancialSummaryResult fetchAccountInfo() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/myAccount/myTjbMsg"),
                        FinancialSummaryResult.class);
            }

            public void onAccountInfo(FinancialSummaryResult result) {
                // The spinner is stopped first, so it ends whatever the outcome, including null
                // results and error codes.
                swipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    // Only resultCode 2000 with non-null data updates the screen. Any other code,
                    // or 2000 with null data, falls through to the toast of result.getMsg().
                    if (result.getResultCode() == 2000) {
                        final FinancialSummary data = result.getData();
                        if (data != null) {
                            // Truncated to two decimals: capital 3,456 of maxAccount 10,000 gives
                            // 0.34, so progress 34. A zero maxAccount gives 0.
                            double percent = data.getMaxAccount().compareTo(BigDecimal.ZERO) == 0 ? 0
                                    : data.getCapital().divide(data.getMaxAccount(), 2, BigDecimal.ROUND_DOWN)
                                    .doubleValue();
                            progress.setProgress((int) (percent * 100));
                            // This is the pixel position of the progress point along the parent:
                            // 0.34 of a 600 px wide parent gives 204. If the parent has not been
                            // laid out yet, its width is 0 and so is anchorX.
                            final int anchorX = (int) (percent * progress_parent.getWidth());
                            // The label's width is only right after its new text is laid out, so
                            // its position is computed in a layout listener rather than here.
                            current_amount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // once: setting the layout params below lays the view out again
                                    current_amount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // centre the label on the progress position, kept inside the bar
                                    RelativeLayout.LayoutParams currentAmountLayout = (RelativeLayout.LayoutParams) current_amount.getLayoutParams();
                                    // Example: anchorX 204 and a 120 px label give margin 144.
                                    // With a 600 px parent, any margin above 480 is clamped to
                                    // 480.
                                    int margin = anchorX - current_amount.getWidth() / 2;
                                    if (margin < 0)
                                        margin = 0;
                                    else if (margin > progress_parent.getWidth() - current_amount.getWidth())
                                        margin = progress_parent.getWidth() - current_amount.getWidth();
                                    currentAmountLayout.leftMargin = margin;
                                    current_amount.setLayoutParams(currentAmountLayout);
                                }
                            });
                            // Amounts use formatMoneyTwoDecimals. The held capital gets the "已持有"
                            // prefix, and the starting income uses formatMoney with the "元起"
                            // suffix.
                            yesterday_amount.setText(CommonUtils.formatMoneyTwoDecimals(data.getYesterdayIncome()));
                            accumulate_amount.setText(CommonUtils.formatMoneyTwoDecimals(data.getHistoryIncome()));
                            total_amount.setText(CommonUtils.formatMoneyTwoDecimals(data.getTotalBalance()));
                            sd_amount.setText(CommonUtils.formatMoneyTwoDecimals(data.getLockBalance()));
                            available_amount.setText(CommonUtils.formatMoneyTwoDecimals(data.getUseMoney()));
                            current_amount.setText("已持有" + CommonUtils.formatMoneyTwoDecimals(data.getCapital()));
                            max_buy_amount.setText(CommonUtils.formatMoneyTwoDecimals(data.getMaxAccount()));
                            // The rate text is shown exactly as returned, without formatting.
                            rate_dsp.setText(data.getApr());
                            start_income.setText(CommonUtils.formatMoney(data.getIncome()) + "元起");
                            // btnInfo is visible only when the held capital is above zero, so its
                            // details screen is reachable only with a holding.
                            if (data.getCapital().compareTo(BigDecimal.ZERO) > 0)
                                btnInfo.setVisibility(View.VISIBLE);
                            else
                                btnInfo.setVisibility(View.GONE);
                            // centre the marker on the progress position, kept inside the bar
                            RelativeLayout.LayoutParams pointLayout = (RelativeLayout.LayoutParams) point.getLayoutParams();
                            // Unlike the label, the marker is placed right away from its current
                            // width, with the same clamping. Example: anchorX 10 and width 24 give
                            // -2, clamped to 0.
                            int leftMargin = anchorX - point.getWidth() / 2;
                            if (leftMargin < 0)
                                leftMargin = 0;
                            else if (leftMargin > progress_parent.getWidth() - point.getWidth())
                                leftMargin = progress_parent.getWidth() - point.getWidth();
                            pointLayout.leftMargin = leftMargin;
                            point.setLayoutParams(pointLayout);
                            // Returning here skips the toast below, which is reached only on error
                            // codes or missing data.
                            return;
                        }
                    }
                    ToastUtil.showToast(MyTjbActivity.this, result.getMsg());
                } else {
                    // A null result is reported with a fixed network-error message.
                    ToastUtil.showToast(MyTjbActivity.this, "网络错误");
                }
            }
        }.start();
    }

    @Override
    public void onRefresh() {
        loadAccountInfo();
    }

    @OnClick(R.id.btn_buy)
    public void buy() {
        AppHelper.startActivity(this, TjbBuyActivity.class, false);
    }

    @OnClick(R.id.btn_draw)
    public void draw() {
        AppHelper.startActivity(this, TjbDrawActivity.class, false);
    }

    @OnClick(R.id.question)
    public void question() {
        // helpUrl starts null, so the first tap fetches it. Once a non-blank URL is stored, later
        // taps open it directly without a request.
        if (CommonUtils.isBlank(helpUrl))
            new NetworkTask(this, false) {

                @Override
                public void onResult(BaseResponse data) {
                    onHelpUrlResult((StringResult) data);
                }

                @Override
                public BaseResponse work() {
                    return fetchHelpUrl();
                }

                public StringResult fetchHelpUrl() {
                    return HttpUtils.getJson(String.format("https://mportal.example/app/index/getUrlByCode?requestCode=TJBQUESTION_URL"),
                            StringResult.class);
                }

                public void onHelpUrlResult(StringResult result) {
                    // By short-circuiting, helpUrl is assigned only for a non-null result with
                    // code 2000. A blank URL is still stored, but being blank it makes the next
                    // tap fetch again. Failures open nothing and show no message.
                    if (result != null && result.getResultCode() == 2000 && !CommonUtils.isBlank(helpUrl = result.getData()))
                        AppHelper.openWebView(MyTjbActivity.this, helpUrl, "帮助中心", false);
                }
            }.start();
        else
            AppHelper.openWebView(this, helpUrl, "帮助中心", false);
    }

    /**
     * Cached help-centre URL; null until question first gets a result with code 2000.
     */
    String helpUrl;

    @OnClick(R.id.btn_info)
    public void info() {
        AppHelper.startActivity(this, TjbInfoActivity.class, false);
    }
}
