/*
 * Shows the repayment details for one borrowed-money period. The BorrowedMoney passed in under the
 * intent extra "data" supplies the query parameters for the repay-period detail request, and the
 * returned RepayPeriod fills the bound text views. The request runs once on creation and again on
 * each pull-to-refresh, both through loadRepayDetail. borrowedMoney is the shared state: it is
 * read to build the request and is forwarded unchanged to the repayment plan screen from the plan
 * button.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BorrowedMoney;
import com.mirario.model.RepayPeriod;
import com.mirario.model.response.RepayPeriodResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.IconLayout;

import java.util.Date;

public class MyBorrowedMoneyDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_cycle)
    TextView tvCycle;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.tv_period)
    TextView tvPeriod;
    @Bind(R.id.tv_repayment_amount)
    TextView tvRepaymentAmount;
    @Bind(R.id.tv_repayment_detail)
    TextView tvRepaymentDetail;
    @Bind(R.id.tv_bottow_amount)
    TextView tvBottowAmount;
    @Bind(R.id.tv_repayment_date)
    TextView tvRepaymentDate;

    /**
     * Set once in onCreate from the intent. It stays null when the extra is missing, and then no
     * load starts and the plan button does nothing.
     */
    BorrowedMoney borrowedMoney;
    @Bind(R.id.tv_hasRepayed)
    TextView tvHasRepayed;
    @Bind(R.id.btn_showPlan)
    IconLayout btnShowPlan;
    @Bind(R.id.bar_tvTitle)
    TextView barTvTitle;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;

    @Override
    protected void initView() {
        setContentView(R.layout.my_borrowed_money_detail);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so the layout and binding must
        // both be in place by the time it returns.
        super.onCreate(savedInstanceState);
        barTvTitle.setText("详情");
        swipeRefreshLayout.setOnRefreshListener(this);
        // A missing extra leaves borrowedMoney null and skips the load entirely.
        borrowedMoney = getIntent().getParcelableExtra("data");
        if (borrowedMoney != null) {
            loadRepayDetail();
        }
    }

    private void loadRepayDetail() {

        // The second argument is true only when the load was not started by the pull-to-refresh
        // gesture, so the first load and a refresh pass different flags.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {
            @Override
            public BaseResponse work() {
                return request();
            }

            public RepayPeriodResult request() {
                RequestParams params = new RequestParams();
                // The four query parameters are copied from the BorrowedMoney passed in, and the
                // JSON response is parsed into a RepayPeriodResult.
                params.add("paymentUser", borrowedMoney.getPaymentUser());
                params.add("bidId", borrowedMoney.getBidId());
                params.add("periodNum", borrowedMoney.getPeriodNum());
                params.add("lowerStatus", borrowedMoney.getLowerStatus());
                return HttpUtils.getJsonWithParams(
                        "https://api.example/lending/myLoan/repayPeriodDetail",
                        params, RepayPeriodResult.class);
            }

            @Override
            public void onResult(BaseResponse result) {
                handleResult((RepayPeriodResult) result);
            }

            public void handleResult(RepayPeriodResult result) {
                super.onResult(result);
                // Stops the refresh spinner before any branch, so it clears on success, on a
                // server error and on a network failure alike.
                swipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    // Only result code 2000 with non-null data fills the views. A different code
                    // or missing data shows the server message, and a null result shows the
                    // network error string.
                    if (result.getResultCode() == 2000) {
                        RepayPeriod data = result.getData();
                        if (data != null) {
                            tvTitle.setText(data.getTitle() + " " + data.getBidCode());

                            // When lowerStatus matches Y, ignoring case, the status depends on
                            // progress. For example, periodNum 3 of repayPeriods 12 gives the
                            // first text, while 12 of 12 or more gives the second.
                            if (BorrowedMoney.YesNo.Y.toString().equalsIgnoreCase(data.getLowerStatus())) {
                                if (data.getPeriodNum() < data.getRepayPeriods()) {
                                    tvStatus.setText("还款中");
                                } else {
                                    tvStatus.setText("已结清");
                                }
                            } else {
                                // Otherwise the overdue flag picks between the plain status and
                                // the status with an overdue marker.
                                if (data.getOverdue().equalsIgnoreCase(BorrowedMoney.YesNo.Y.getText())) {
                                    // the trailing overdue marker is shown in red
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff0000);
                                    String str = "待还款\t已逾期";
                                    SpannableStringBuilder sBuilder = new SpannableStringBuilder(str);
                                    // The string is 7 characters (three, a tab, three), so the
                                    // span runs from 7 - 3 = 4 to 7 and colours just the last
                                    // three characters. Any change to the text needs this offset
                                    // to change with it.
                                    sBuilder.setSpan(foregroundColorSpan, str.length() - 3,
                                            str.length(),
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvStatus.setText(sBuilder);
                                } else {
                                    tvStatus.setText("待还款");
                                }
                            }
                            // Day-based loans show lendDays with the day unit, and others show
                            // lendCycle with the month unit; for example, lendDays 30 gives "30天".
                            tvCycle.setText(YesNoFlag.Y == data.getIsDay() ? data.getLendDays() + "天" : data.getLendCycle() + "个月");
                            tvRate.setText(CommonUtils.formatMoney(data.getInterestRate())+"%");
                            // Shown as the current period over the total, for example 3/12.
                            tvPeriod.setText(data.getPeriodNum() + "/" + data.getRepayPeriods());
                            tvRepaymentAmount.setText(CommonUtils.formatMoneyTwoDecimals(data.getTotalAmount()));
                            StringBuilder repaybuilder = new StringBuilder();
                            repaybuilder
                                    .append("本金:" + CommonUtils.formatMoneyTwoDecimals(data.getPeriodPrincipal()) + "  ")
                                    .append("利息:" + CommonUtils.formatMoneyTwoDecimals(data.getPeriodInterest()) + "  ");
                            // The penalty part is left out when it formats to exactly "0.00". The
                            // principal and interest parts keep their trailing spaces either way.
                            String yesnostr=CommonUtils.formatMoneyTwoDecimals(data.getPeriodPenaltyInterest());
                            repaybuilder.append("0.00".equals(yesnostr) ? "" : "罚息:"+yesnostr);
                            tvRepaymentDetail.setText(repaybuilder.toString());
                            tvBottowAmount.setText(CommonUtils.formatMoneyTwoDecimals(data.getAmount()));
                            // payEndTime is read as milliseconds since the epoch by new Date(long)
                            // and shown as year-month-day.
                            tvRepaymentDate.setText(CommonUtils.formatDate(new Date(data.getPayEndTime()), "yyyy-MM-dd"));
                            tvHasRepayed.setText(CommonUtils.formatMoneyTwoDecimals(data.getAleradyPayment()));
                        } else {
                            ToastUtil.show(MyBorrowedMoneyDetailActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(MyBorrowedMoneyDetailActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(MyBorrowedMoneyDetailActivity.this, getString(R.string.error_network));
                }

            }
        }.start();
    }

    /**
     * Forwards the same BorrowedMoney under the key "data" to RepayMoneyPlanActivity. It does
     * nothing when borrowedMoney was never set.
     */
    @OnClick(R.id.btn_showPlan)
    public void onClick() {
        if (borrowedMoney != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", borrowedMoney);
            AppHelper.startActivity(this, RepayMoneyPlanActivity.class, bundle, false);
        }
    }

    /**
     * Pull-to-refresh re-runs the same load. Because the spinner is already showing, the task gets
     * false as its second argument.
     */
    @Override
    public void onRefresh() {
        loadRepayDetail();
    }
}
