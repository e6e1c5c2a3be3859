/*
 * Shows the detail of one transfer bid whose id arrives as the intent extra "id". onCreate and
 * each swipe refresh run loadDetail, which fetches the detail on a NetworkTask, stores it in
 * claimDetail and fills the bound views. All click handling, the countdown and formatRemainingTime
 * read that shared claimDetail, so they act only after a successful load. For a bid still open
 * (status N), countdownHandler ticks once a second by moving the stored current time forward and
 * redraws the remaining time. When that time runs out, it loads the detail again. The buy button
 * checks status, login, real-name authentication and, for bids flagged Hx, the account state
 * before opening ClaimsBuyActivity with the same id.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.enums.TriStateFlag;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.HxAccountInfo;
import com.mirario.model.BidSummary;
import com.mirario.model.response.HxAccountInfoResult;
import com.mirario.model.response.BidSummaryResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * 债转标的详情
 */
public class ClaimsDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_rate)
    TextView rate;
    @Bind(R.id.tv_add_rate)
    TextView add_rate;
    /**
     * This container is always hidden after a load, because any positive added rate is folded into
     * the rate text instead.
     */
    @Bind(R.id.ll_add_rate_container)
    View add_rate_container;
    @Bind(R.id.tv_surplusAmount)
    TextView surplusAmount;
    @Bind(R.id.tv_cycle)
    TextView cycle;
    @Bind(R.id.tv_transfer_price)
    TextView transfer_price;
    @Bind(R.id.tv_transferAmount)
    TextView transferAmount;
    @Bind(R.id.tv_nextTime)
    TextView nextTime;
    @Bind(R.id.tv_surplusTime)
    TextView surplusTime;
    @Bind(R.id.tv_pay_type)
    TextView pay_type;
    @Bind(R.id.ll_assure)
    View ll_assure;
    @Bind(R.id.tv_assure)
    TextView assure;
    @Bind(R.id.rl_progress)
    View rl_progress;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_progress)
    TextView tv_progress;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.ll_bankBidTag)
    LinearLayout llBankBidTag;

    //标的id
    private int claimId;
    //转让标的详情数据
    private BidSummary claimDetail;
    //还款方式对话框
    private AlertDialog2 payTypeDialog;

    /**
     * onCreate uses swipeRefreshLayout right after super.onCreate, so this layout's views have to
     * be bound by then.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.claims_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目详情");
        // A pull gesture calls onRefresh, which reruns loadDetail.
        swipeRefreshLayout.setOnRefreshListener(this);

        Intent intent = getIntent();
        // A missing extra yields -1, and loadDetail rejects any id at or below zero without a
        // request.
        claimId = intent.getIntExtra("id", -1);
        loadDetail();
    }

    /**
     * 加载详情数据
     */
    public void loadDetail() {
        // Refresh also ends here for a non-positive id, so the swipe spinner is stopped on this
        // path.
        if(claimId <= 0) {
            Logger.logWarning("无效的标的id");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The flag is true only when the swipe spinner is not already showing, so a first load and
        // a pull-to-refresh pass different values to NetworkTask.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {
            @Override
            public void onResult(BaseResponse result) {
                handleResult((BidSummaryResult) result);
            }

            @Override
            public BaseResponse work() {
                return requestDetail();
            }

            public BidSummaryResult requestDetail() {
                // The id is formatted into the request path with %s.
                String url = String.format("https://mportal.p2p.example/portal/project/claims/detail/%s", claimId);
                return HttpUtils.getJson(url, BidSummaryResult.class);
            }

            public void handleResult(BidSummaryResult result) {
                // The spinner is stopped before any branch, so it ends on success, on an error
                // code and on a null result alike.
                swipeRefreshLayout.setRefreshing(false);
                if(result != null) {
                    // The assignment runs only when the code is 2000. A 2000 response with no data
                    // sets claimDetail to null and shows the message toast, while any other code
                    // keeps the previously loaded detail.
                    if(result.getResultCode() == 2000 && (claimDetail = result.getData()) != null) {

                        if(YesNoFlag.Y == claimDetail.getIsHx()) {
                            llBankBidTag.setVisibility(View.VISIBLE);
                        } else {
                            llBankBidTag.setVisibility(View.GONE);
                        }

                        title.setText(claimDetail.getBidTitle() + " " + claimDetail.getBidCode());
                        BigDecimal rateValue = claimDetail.getBaseIncomeRate();
                        // The added rate counts only when it is present and above zero. For
                        // example, base 8.5 plus add 1.2 gives rateValue 9.7, which is shown as
                        // formatMoney(9.7) followed by "%".
                        if(claimDetail.getAddIncomeRate() != null && claimDetail.getAddIncomeRate().compareTo(BigDecimal.ZERO) > 0) {
                            rateValue = rateValue.add(claimDetail.getAddIncomeRate());
                        }
                        rate.setText(CommonUtils.formatMoney(rateValue) + "%");
                        add_rate_container.setVisibility(View.GONE);
                        cycle.setText(" " + claimDetail.getBidRemainingDays() + " 天");
                        // Counts are turned into amounts at 100 per share. For example, 35
                        // remaining shares shows as formatMoneyTwoDecimals(3500).
                        surplusAmount.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(claimDetail.getRemainBuyNum() * 100)));
                        transfer_price.setText(CommonUtils.formatMoneyTwoDecimals(claimDetail.getTransferPrice()));
                        // With 12 shares in total, this shows the formatted 1200 followed by
                        // "元(合12份)".
                        transferAmount.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(claimDetail.getTotalBuyNum() * 100)) + "元(合" + claimDetail.getTotalBuyNum() + "份)");
                        if(claimDetail.getNextRepayDay() != null) {
                            nextTime.setText(CommonUtils.formatDate(claimDetail.getNextRepayDay(), "yyyy-MM-dd"));
                        } else {
                            nextTime.setText("--");
                        }

                        // claimDetail is already the new data here, so the remaining time reflects
                        // the response just received.
                        surplusTime.setText(formatRemainingTime());
                        pay_type.setText(claimDetail.getBidRepayWay().getTitle());

                        if(CommonUtils.isBlank(claimDetail.getAssureShortName())) {
                            ll_assure.setVisibility(View.GONE);
                        } else {
                            ll_assure.setVisibility(View.VISIBLE);
                            assure.setText(claimDetail.getAssureShortName());
                        }

                        // A null status leaves the progress row and the button text as they were
                        // before this load.
                        if(claimDetail.getStatus() != null) {
                            switch (claimDetail.getStatus()) {
                                case Y:
                                    rl_progress.setVisibility(View.GONE);
                                    btnBuy.setText("已完成");
                                    break;
                                case N:
                                    rl_progress.setVisibility(View.VISIBLE);
                                    progress.setProgress(claimDetail.getBuyProgress());
                                    tv_progress.setText("转让进度 " + claimDetail.getBuyProgress() + "%");
                                    btnBuy.setText("立即投资");
                                    // Any pending tick is dropped before a new one may be queued.
                                    // Without this, each refresh would start another one-second
                                    // loop, and the stored time would advance more than once per
                                    // second.
                                    countdownHandler.removeMessages(0);
                                    if(claimDetail.getEndTime() != null && claimDetail.getCurrentTimeMillis() != null
                                            && claimDetail.getEndTime().getTime() - claimDetail.getCurrentTimeMillis().getTime() > 0) {
                                        // The first tick comes one second later; the countdown
                                        // text was already set above.
                                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                                    }
                                    break;
                                case C:
                                    rl_progress.setVisibility(View.GONE);
                                    btnBuy.setText("已取消");
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.showToast(ClaimsDetailActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.showToast(ClaimsDetailActivity.this, "网络错误");
                }
            }

        }.start();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    /**
     * 验证存管开户状态
     */
    private void verifyHxAccount() {
        // A user who is not logged in gets no request and no prompt.
        if(AppHelper.currentUser == null) {
            return;
        }
        new NetworkTask(this, true) {
            @Override
            public void onResult(BaseResponse result) {
                handleResult((HxAccountInfoResult) result);
            }

            @Override
            public BaseResponse work() {
                return requestHxAccount();
            }

            public HxAccountInfoResult requestHxAccount() {
                return HttpUtils.getJson("https://mportal.p2p.example/portal/hxaccount/eaccountAndBalance", HxAccountInfoResult.class);
            }

            public void handleResult(HxAccountInfoResult result) {
                if(result != null) {
                    HxAccountInfo data = result.getData();
                    // Only code 2000 with data opens the buy page. Any other answer asks the user
                    // to go and open an account on AuthenticateActivity.
                    if(result.getResultCode() == 2000 && data != null) {
                        openBuyPage();
                    } else {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(ClaimsDetailActivity.this);
                        confirmDialog.setTitle(getString(R.string.title_warm_prompt)).setTitleVisibility(View.VISIBLE)
                                .setMessage(getString(R.string.newBankAccount_prompt))
                                .setOkText(getString(R.string.newBankAccountGo)).setOnOkListener(new AlertDialog2.OnOkListener() {
                            @Override
                            public void onOkClick() {
                                AppHelper.startActivity(ClaimsDetailActivity.this, AuthenticateActivity.class, false);
                            }
                        });
                        confirmDialog.show();
                    }
                } else {
                    // A null result is treated as a network failure.
                    ToastUtil.showToast(ClaimsDetailActivity.this, getString(R.string.error_network));
                }
            }

        }.start();
    }

    @OnClick({R.id.rl_bidDetail, R.id.rl_riskControl, R.id.rl_information, R.id.rl_repayPlan,
            R.id.rl_investment_record, R.id.rl_contract, R.id.pay_type_tip, R.id.tv_pay_type, R.id.btn_buy})
    public void onClick(View view) {
        // Every click is ignored until a detail has loaded, because each branch reads claimDetail.
        if(claimDetail != null) {
            switch (view.getId()) {
                //查看相关资料
                case R.id.rl_information:
                    AppHelper.openWebView(this, claimDetail.getAboutUrl(), "相关资料", false);
                    break;
                //风险控制
                case R.id.rl_riskControl:
                    AppHelper.openWebView(this, claimDetail.getRiskControlUrl(), "风险控制", false);
                    break;
                //项目详情
                case R.id.rl_bidDetail:
                    AppHelper.openWebView(this, claimDetail.getBidDetailUrl(), "项目详情", false);
                    break;
                //还款计划
                case R.id.rl_repayPlan:
                    AppHelper.openWebView(this, claimDetail.getRepayPlanUrl(), "还款计划", false);
                    break;
                //投资记录
                case R.id.rl_investment_record:
                    AppHelper.openWebView(this, claimDetail.getTenderLogUrl(), "投资记录", false);
                    break;
                //借款协议
                case R.id.rl_contract:
                    AppHelper.openWebView(this, claimDetail.getContractzrUrl(), "借款协议", false);
                    break;
                case R.id.pay_type_tip:
                case R.id.tv_pay_type: {
                    // The dialog is built only once, using the repayment description of the detail
                    // loaded at that time. Later refreshes reuse it without changing its message.
                    if(payTypeDialog == null) {
                        payTypeDialog = new AlertDialog2(this);
                        payTypeDialog.setTitle("还款方式说明");
                        payTypeDialog.setMessage(claimDetail.getBidRepayWay().getDescription());
                        payTypeDialog.getMessageView().setGravity(Gravity.LEFT);
                        payTypeDialog.setCancelable(true);
                        payTypeDialog.setCanceledOnTouchOutside(true);
                    }
                    payTypeDialog.show();
                    break;
                }
                case R.id.btn_buy:
                    // Only status N acts on a tap; for Y (finished) or C (cancelled) the tap does
                    // nothing.
                    if(claimDetail.getStatus() == TriStateFlag.N) {
                        // A user who is not logged in skips every check and goes straight to
                        // openBuyPage.
                        if(AppHelper.currentUser != null) {
                            // When real-name authentication is not passed, the purchase stops
                            // here.
                            if (!AppHelper.checkRealNameAuth(this, false)) {
                                return;
                            }
                            // For bids flagged Hx, opening the buy page waits for the asynchronous
                            // result of verifyHxAccount.
                            if(YesNoFlag.Y == claimDetail.getIsHx()) {
                                verifyHxAccount();
                                return;
                            }
                        }
                        openBuyPage();
                    }
                    break;
            }
        }
    }

    /**
     * 打开购买页面
     */
    private void openBuyPage() {
        Bundle bundle = new Bundle();
        // The same claimId that loaded this screen is passed on as "id".
        bundle.putInt("id", claimId);
        AppHelper.startActivity(this, ClaimsBuyActivity.class, bundle, true);
    }

    /**
     * 格式化剩余时间字符串
     */
    public String formatRemainingTime(){
        String time;
        if(claimDetail == null || claimDetail.getEndTime() == null || claimDetail.getCurrentTimeMillis() == null) {
            // With no detail or times loaded the countdown reads as ended.
            time = "已结束";
        } else {
            // The remaining milliseconds are the end time minus the stored current time, which the
            // handler advances. For example, 3,725,000 ms gives hours 1, minutes (3,725,000 −
            // 3,600,000) / 60,000 = 2 and seconds (125,000 − 120,000) / 1000 = 5, which reads
            // "01小时02分05秒".
            long endTime = claimDetail.getEndTime().getTime() - claimDetail.getCurrentTimeMillis().getTime();
            if (endTime > 0) {
                // Hours are not wrapped into days, so 30 hours left reads "30小时".
                int hours = (int) (endTime / (1000 * 60 * 60));
                int minutes = (int) ((endTime - hours * 60 * 60 * 1000L) / (60 * 1000));
                int seconds = (int) ((endTime - hours * 60 * 60 * 1000L - minutes * 60 * 1000L) / 1000);

                // Values below 10 get a leading zero, while larger values are appended as numbers.
                time = (hours < 10 ? "0" + hours : hours) + "小时"
                        + (minutes < 10 ? "0" + minutes : minutes) + "分"
                        + (seconds < 10 ? "0" + seconds : seconds) + "秒";
            } else {
                time = "已结束";
            }
        }
        return time;
    }

    /**
     * The countdown runs on the time that came with the detail rather than the device clock, by
     * adding one second per tick.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (claimDetail != null
                            && claimDetail.getCurrentTimeMillis() != null
                            && claimDetail.getEndTime() != null) {
                        // 没过期
                        if (claimDetail.getEndTime().getTime()
                                - claimDetail.getCurrentTimeMillis().getTime() > 0) {

                            Calendar c = Calendar.getInstance();
                            // The stored current time is moved forward by one second in place,
                            // which also shortens the remaining time that formatRemainingTime
                            // computes.
                            c.setTime(claimDetail.getCurrentTimeMillis());
                            c.add(Calendar.SECOND, 1);
                            claimDetail.setCurrentTimeMillis(c.getTime());

                            surplusTime.setText(formatRemainingTime());
                            // The handler reschedules itself. The loop stops only when the
                            // remaining time reaches zero and loadDetail runs, or when a message
                            // is removed.
                            countdownHandler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            // 重新获取数据
                            loadDetail();
                        }

                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the handler does not touch views or reload after the
        // activity is gone.
        countdownHandler.removeMessages(0);
    }
}
