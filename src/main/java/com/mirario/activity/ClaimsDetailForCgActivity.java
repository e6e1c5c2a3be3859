/*
 * Shows one transferable claim, loaded from the portal by the id passed in the intent, and counts
 * down the time left for its transfer. loadDetail requests the record, and handleDetail stores it
 * in detail and fills the views from it; pull-to-refresh and the end of the countdown both call
 * loadDetail again. While the claim is in transfer, the handler ticks once a second, advancing the
 * server time kept in detail and redrawing the remaining time, so the countdown follows the server
 * clock rather than the device. Clicks do nothing until a detail has been stored, then open the
 * buy page, a repay-way dialog or one of several web pages.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.enums.TriStateFlag;
import com.mirario.model.BidSummary;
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

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * 债权详情页面
 */
public class ClaimsDetailForCgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    //标题
    @Bind(R.id.tv_title)
    TextView title;
    //预计年化收益
    @Bind(R.id.tv_rate)
    TextView rate;
    //加息收益
    @Bind(R.id.tv_add_rate)
    TextView add_rate;
    //加息收益容器
    @Bind(R.id.ll_add_rate_container)
    View add_rate_container;
    //剩余可转让金额
    @Bind(R.id.tv_surplusAmount)
    TextView surplusAmount;
    //剩余天数
    @Bind(R.id.tv_cycle)
    TextView cycle;
    //转让价格
    @Bind(R.id.tv_transfer_price)
    TextView transfer_price;
    //转让金额
    @Bind(R.id.tv_transferAmount)
    TextView transferAmount;
    //下一回款日期
    @Bind(R.id.tv_nextTime)
    TextView nextTime;
    //剩余转让时间
    @Bind(R.id.tv_surplusTime)
    TextView surplusTime;
    //还款方式
    @Bind(R.id.tv_pay_type)
    TextView pay_type;
    //担保机构容器
    @Bind(R.id.ll_assure)
    View ll_assure;
    //担保机构
    @Bind(R.id.tv_assure)
    TextView assure;
    //进度条的布局
    @Bind(R.id.rl_progress)
    View rl_progress;
    //转让进度
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_progress)
    TextView tv_progress;
    //购买按钮
    @Bind(R.id.btn_buy)
    Button btnBuy;

    /**
     * Built on the first tap and then reused, so its message keeps the repay-way description from
     * that moment even after a reload.
     */
    private AlertDialog2 repayWayDialog; //还款方式弹窗
    /**
     * Latest claim from the server, null until a load succeeds; the countdown, formatRemainTime
     * and onClick all read it.
     */
    private BidSummary detail;
    /**
     * Claim id from the intent extra "id", or -1 when absent, in which case loadDetail never sends
     * a request.
     */
    private int detailId;

    @Override
    protected void initView() {
        setContentView(R.layout.claims_detail_forcg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目详情");
        swipeRefreshLayout.setOnRefreshListener(this);
        detailId = getIntent().getIntExtra("id", -1);
        // Loads once on creation; with no valid id this only logs and stops the spinner.
        loadDetail();
    }

    /**
     * 格式化剩余转让时间
     */
    public String formatRemainTime() {
        // Stays as the ended text whenever detail or either timestamp is missing, or no time
        // remains.
        String remainTime = ("已结束");
        if (detail != null && detail.getEndTime() != null && detail.getCurrentTimeMillis() != null) {
            // Both timestamps come from detail, so the result depends only on server times.
            long remainMills = detail.getEndTime().getTime() - detail.getCurrentTimeMillis().getTime();
            if (remainMills > 0) {
                // Hours are not wrapped at 24, so 50 hours left shows as 50. Example: 3,725,000 ms
                // gives 1 hour, then (3,725,000 − 3,600,000) / 60,000 = 2 minutes, then (125,000 −
                // 120,000) / 1000 = 5 seconds, shown as 01小时02分05秒.
                int hours = (int) (remainMills / 3600000L);
                int minutes = (int) ((remainMills - hours * 60 * 60 * 1000L) / 60000L);
                int seconds = (int) ((remainMills - hours * 60 * 60 * 1000L - minutes * 60 * 1000L) / 1000L);

                // Each part under 10 gets a leading zero; larger parts are printed as is.
                remainTime = (hours < 10 ? "0" + hours : hours) + "小时" + (minutes < 10 ? "0" + minutes : minutes) + "分" + (seconds < 10 ? "0" + seconds : seconds) + "秒";
            }
        }
        return remainTime;
    }

    /**
     * 每秒刷新剩余转让时间，结束后重新加载详情
     */
    Handler handler = new Handler() {

        // Built with no looper argument, so messages run on the thread that constructed the
        // activity, which is the one allowed to update these views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 定时更新剩余转让时间
                case 0:
                    // Each tick adds one second to the stored server time instead of reading a
                    // clock. When no time is left, the tick reloads the detail instead of
                    // rescheduling, and handleDetail decides whether ticking resumes. If any value
                    // is missing, the loop simply stops.
                    if (detail != null && detail.getCurrentTimeMillis() != null && detail.getEndTime() != null) {
                        long remainTimeMills = detail.getEndTime().getTime() - detail.getCurrentTimeMillis().getTime();
                        if (remainTimeMills > 0) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(detail.getCurrentTimeMillis());
                            calendar.add(Calendar.SECOND, 1);
                            detail.setCurrentTimeMillis(calendar.getTime());
                            surplusTime.setText(formatRemainTime());
                            // Posts the next tick, so a chain keeps exactly one pending message;
                            // handleDetail clears pending ticks before starting a new chain.
                            handler.sendEmptyMessageDelayed(0, 1000L);
                        } else {
                            loadDetail();
                        }
                    }
                    break;
            }
        }

    };

    public void loadDetail() {
        // Ids of zero or below are rejected before any request; the spinner is stopped here
        // because onRefresh may have started it.
        if (detailId <= 0) {
            Logger.logWarning("无效的标的id");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The second argument is true only for loads not started by pull-to-refresh.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {

            @Override
            public BaseResponse work() {
                return fetchDetail();
            }

            @Override
            public void onResult(BaseResponse result) {
                handleDetail((BidSummaryResult) result);
            }

            public BidSummaryResult fetchDetail() {
                // The claim id goes into the request path, and the JSON response is parsed into
                // BidSummaryResult.
                return HttpUtils.getJson(String.format("https://mportal.lender.example/portal/project/claims/detail/%s", detailId), BidSummaryResult.class);
            }

            public void handleDetail(BidSummaryResult result) {
                // Stopped first, so the spinner ends on success, on a server error and on a
                // network failure alike.
                swipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    // Code 2000 is the success case. Because detail is assigned whenever the code
                    // is 2000, a success with no data leaves detail null, shows the server message
                    // and makes later clicks return early.
                    if (result.getResultCode() == 2000 && (detail = result.getData()) != null) {
                        title.setText(detail.getBidTitle() + " " + detail.getBidCode());
                        BigDecimal baseIncomeRate = detail.getBaseIncomeRate();
                        BigDecimal totalIncomeRate = null;
                        // The added rate counts only when present and positive, and it is folded
                        // into the main rate; the separate add-rate row is hidden in every case.
                        // Example: base 8.5 plus added 1.2 gives 9.7 before formatting, while a
                        // null or zero added rate leaves 8.5.
                        if (detail.getAddIncomeRate() != null && detail.getAddIncomeRate().compareTo(BigDecimal.ZERO) > 0) {
                            totalIncomeRate = baseIncomeRate.add(detail.getAddIncomeRate());
                        } else {
                            totalIncomeRate = baseIncomeRate;
                        }
                        rate.setText(CommonUtils.formatMoney(totalIncomeRate) + "%");
                        add_rate_container.setVisibility(View.GONE);
                        cycle.setText(" " + detail.getBidRemainingDays() + " 天");
                        // Shares become money at 100 per share, so 35 remaining shares show as
                        // 3500 formatted with two decimals.
                        surplusAmount.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(detail.getRemainBuyNum() * 100)));
                        transfer_price.setText(CommonUtils.formatMoneyTwoDecimals(detail.getTransferPrice()));
                        // Shows the total both as money and as a share count: 20 shares gives 2000
                        // with two decimals followed by (合20份).
                        transferAmount.setText(CommonUtils.formatMoneyTwoDecimals(new BigDecimal(detail.getTotalBuyNum() * 100)) + "元(合" + detail.getTotalBuyNum() + "份)");
                        if (detail.getNextRepayDay() != null) {
                            nextTime.setText(CommonUtils.formatDate(detail.getNextRepayDay(), "yyyy-MM-dd"));
                        }else {
                            nextTime.setText("--");
                        }
                        surplusTime.setText(formatRemainTime());
                        pay_type.setText(detail.getBidRepayWay().getTitle());
                        // The guarantor row appears only when the short name is present and not
                        // blank.
                        if (CommonUtils.isBlank(detail.getAssureShortName())) {
                            ll_assure.setVisibility(View.GONE);
                        } else {
                            ll_assure.setVisibility(View.VISIBLE);
                            assure.setText(detail.getAssureShortName());
                        }
                        // A null status leaves the progress row and button text as they were, and
                        // the check keeps the switch from throwing on a null enum.
                        if (detail.getStatus() != null) {
                            switch (detail.getStatus()) {
                                case Y: //已完成
                                    rl_progress.setVisibility(View.GONE);
                                    btnBuy.setText("已完成");
                                    break;
                                case N: //转让中
                                    rl_progress.setVisibility(View.VISIBLE);
                                    progress.setProgress(detail.getBuyProgress());
                                    tv_progress.setText("转让进度 " + detail.getBuyProgress() + "%");
                                    btnBuy.setText("立即投资");
                                    // Pending ticks are removed before a new one is posted, so
                                    // repeated loads never run two countdowns at once. A tick
                                    // starts only while time remains.
                                    handler.removeMessages(0);
                                    if (detail.getEndTime() != null && detail.getCurrentTimeMillis() != null
                                            && detail.getEndTime().getTime() - detail.getCurrentTimeMillis().getTime() > 0) {
                                        handler.sendEmptyMessageDelayed(0, 1000L);
                                    }
                                    break;
                                case C: //已取消
                                    rl_progress.setVisibility(View.GONE);
                                    btnBuy.setText("已取消");
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.show(ClaimsDetailForCgActivity.this, result.getMsg());
                    }
                } else {
                    // A null result is treated as a network failure.
                    ToastUtil.show(ClaimsDetailForCgActivity.this, "网络错误");
                }
            }
        }.start();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh simply reloads; handleDetail then replaces detail and restarts the
        // countdown if needed.
        loadDetail();
    }

    @OnClick({R.id.btn_buy, R.id.pay_type_tip, R.id.tv_pay_type, R.id.rl_bidDetail, R.id.rl_riskControl, R.id.rl_information, R.id.rl_repayPlan, R.id.rl_investment_record, R.id.rl_contract})
    public void onClick(View view) {
        // All clicks are ignored until a claim has been loaded.
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_buy: //购买
                // Buying needs a claim in transfer (status N). With no current user the check
                // passes straight through, while a logged-in user must pass the real-name check.
                // The id is passed under the key "id".
                if (detail.getStatus() == TriStateFlag.N && (AppHelper.currentUser == null || AppHelper.checkRealNameAuth(this, false))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", detailId);
                    AppHelper.startActivity(this, ClaimsBuyActivity.class, bundle, true);
                }
                break;

            // Both the repay-way text and its tip icon open the same dialog.
            case R.id.tv_pay_type:
            case R.id.pay_type_tip: //还款方式说明
                if (repayWayDialog == null) {
                    repayWayDialog = new AlertDialog2(this);
                    repayWayDialog.setTitle("还款方式说明");
                    repayWayDialog.setMessage(detail.getBidRepayWay().getDescription());
                    repayWayDialog.getMessageView().setGravity(Gravity.LEFT);
                    repayWayDialog.setCancelable(true);
                    repayWayDialog.setCanceledOnTouchOutside(true);
                }
                repayWayDialog.show();
                break;

            // Each row opens a web page whose address comes from the loaded claim, titled with the
            // row's name.
            case R.id.rl_bidDetail: //项目详情
                AppHelper.openWebView(this, detail.getBidDetailUrl(), "项目详情", false);
                break;

            case R.id.rl_investment_record: //投资记录
                AppHelper.openWebView(this, detail.getTenderLogUrl(), "投资记录", false);
                break;

            case R.id.rl_riskControl: //风险控制
                AppHelper.openWebView(this, detail.getRiskControlUrl(), "风险控制", false);
                break;

            case R.id.rl_information: //相关资料
                AppHelper.openWebView(this, detail.getAboutUrl(), "相关资料", false);
                break;
            case R.id.rl_contract: //借款协议
                AppHelper.openWebView(this, detail.getContractzrUrl(), "借款协议", false);
                break;

            case R.id.rl_repayPlan: //还款计划
                AppHelper.openWebView(this, detail.getRepayPlanUrl(), "还款计划", false);
                break;
        }
    }

    /**
     * 页面销毁时移除定时消息
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown stops updating views and reloading once the page
        // is destroyed.
        handler.removeMessages(0);
    }

}
