/*
 * Shows one loan bid's details: it reads a bid id and a vip flag from the launching intent,
 * fetches the detail JSON, and fills the bound views according to the bid's status, deposit flag,
 * day or month term and vip mode. The fetched BidDetail2 is kept in bidDetail, the shared state
 * read by the click handler, the two countdown formatters and the Handler. The Handler ticks the
 * pre-publish or fundraising countdown once a second by decrementing fields on that object, and
 * reloads the detail when a countdown reaches zero. Taps open detail web pages, share the bid,
 * toggle the vip tier list, or start the purchase screen after login, real-name and
 * deposit-account checks.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.enums.BidStatus;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BidDetail2;
import com.mirario.model.HxAccountInfo;
import com.mirario.model.response.BidDetail2Result;
import com.mirario.model.response.HxAccountInfoResult;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.math.BigDecimal;

/**
 * 散标详情
 */
public class BidDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Its refresh gesture calls onRefresh. loadDetail turns its spinner off on every path it
     * finishes.
     */
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ll_activity_container)
    View activity_container;//活动标
    @Bind(R.id.ll_bankDeposit)
    View lay_bankDeposit;//银行存管标识
    @Bind(R.id.tv_title)
    TextView title;//标题
    @Bind(R.id.tv_rate)
    TextView rate;//年化率
    @Bind(R.id.tv_add_rate)
    TextView add_rate;//加息率
    @Bind(R.id.ll_add_rate_container)
    View add_rate_container;//加息率容器
    @Bind(R.id.tv_x_amount_label)
    TextView x_amount_label;//金额标签
    @Bind(R.id.tv_x_amount)
    TextView x_amount;//金额
    @Bind(R.id.tv_cycle)
    TextView cycle;//周期
    @Bind(R.id.tv_borrow_amount)
    TextView borrow_amount;//借款金额
    @Bind(R.id.ll_thirtyday)
    View thirtyday;//非天标且期限大于一个月时显示
    @Bind(R.id.tv_pushTime)
    TextView pushTime;//发标时间
    @Bind(R.id.ll_completeTime_container)
    View completeTime_container;//完成时间容器
    @Bind(R.id.tv_completeTime)
    TextView completeTime;//完成时间
    @Bind(R.id.ll_surplusTime_container)
    View surplusTime_container;//剩余时间容器
    @Bind(R.id.tv_surplusTime)
    TextView surplusTime;//剩余时间
    @Bind(R.id.tv_pay_type)
    TextView pay_type;//还款方式
    @Bind(R.id.ll_assure)
    View ll_assure;
    @Bind(R.id.tv_assure)
    TextView assure;//担保机构
    @Bind(R.id.rl_progress)
    View rl_progress;//投资进度
    @Bind(R.id.progress)
    ProgressBar progress;//投资进度
    @Bind(R.id.tv_progress)
    TextView tv_progress;//投资进度
    @Bind(R.id.ll_vip_add_rate)
    View ll_vip_add_rate;//vip加息率容器
    @Bind(R.id.tv_vip_add_rate)
    TextView vip_add_rate;//vip活动加息率
    @Bind(R.id.btn_buy)
    Button btnBuy;//投标
    @Bind(R.id.ll_vip_add_rate_dsp)
    View ll_vip_add_rate_dsp;//vip活动加息
    @Bind(R.id.ll_vip_dsp_control)
    View ll_vip_dsp_control;//vip展开折叠
    @Bind(R.id.tv_vip_dsp_rate)
    TextView vip_dsp_rate;//vip活动加息率
    @Bind(R.id.iv_up_down)
    ImageView iv_up_down;//上下
    @Bind(R.id.ll_vip_dsp_item)
    View ll_vip_dsp_item;//vip活动详细描述
    @Bind(R.id.tv_vip_item1)
    TextView vip_item1;//vip描述1
    @Bind(R.id.tv_vip_item2)
    TextView vip_item2;//vip描述2
    @Bind(R.id.tv_vip_item3)
    TextView vip_item3;//vip描述3
    @Bind(R.id.tv_vip_item4)
    TextView vip_item4;//vip描述4

    /**
     * Taken from the "id" extra, defaulting to -1 when absent, which loadDetail rejects as
     * invalid.
     */
    private int bidId;
    /**
     * Null until a detail response with code 2000 arrives, and onClick ignores every tap while it
     * is null. The Handler also writes to it, decrementing its countdown fields in place.
     */
    private BidDetail2 bidDetail;
    /**
     * Created on the first tap of either repayment-mode view and reused on later taps.
     */
    private AlertDialog2 payTypeDialog;
    /**
     * Taken from the "vip" extra. It switches on the tier display, suppresses the progress row for
     * TBZ bids, adds the tier rate to the share text, and is passed on to the buy screen.
     */
    private boolean vipMode;

    ///////////////////////////////////////////////////////////////////////////
    // normal protected instance method
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void initView() {
        // Sets the layout whose ids the view binder looks up.
        setContentView(R.layout.bid_detail);
    }

    ///////////////////////////////////////////////////////////////////////////
    // override instance method
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // swipeRefreshLayout is used right after this call, so the views have to be bound by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        setTitle("项目详情");
        setMenuIcon(R.drawable.share);
        swipeRefreshLayout.setOnRefreshListener(this);

        //获取传递的值
        Intent intent = getIntent();
        // -1 is the fallback when the extra is missing, and loadDetail treats any id of zero or
        // below as invalid.
        bidId = intent.getIntExtra("id", -1);
        vipMode = intent.getBooleanExtra("vip", false);

        // Initial load. The same method runs again on pull-to-refresh and when a countdown
        // expires.
        loadDetail();
    }

    public void loadDetail() {
        // A missing or non-positive id skips the request but still stops the spinner, so a
        // pull-to-refresh does not stay spinning.
        if (bidId <= 0) {
            Logger.logWarning("无效的标的id");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Passes true only when the swipe spinner is not already showing, which covers the first
        // load and countdown reloads. It passes false for pull-to-refresh.
        new NetworkTask(this, !swipeRefreshLayout.isRefreshing()) {
            @Override
            public void onResult(BaseResponse result) {
                // The cast holds because work returns fetchDetail's BidDetail2Result.
                onDetailLoaded((BidDetail2Result) result);
            }

            @Override
            public BaseResponse work() {
                return fetchDetail();
            }

            public BidDetail2Result fetchDetail() {
                // The bid id is formatted into the request path.
                return HttpUtils.getJson(String.format("https://mportal.lendco.example/lendco/project/bid/detail/%s",
                        Integer.valueOf(bidId)), BidDetail2Result.class);
            }

            public void onDetailLoaded(BidDetail2Result result) {
                // The spinner is stopped first, whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);
                if (result != null) {
                    // Because of `&&`, bidDetail is reassigned only when the code is 2000, so a
                    // failure code keeps the previously loaded detail. A 2000 response with null
                    // data sets bidDetail to null, shows the server message, and leaves later taps
                    // ignored.
                    if (result.getResultCode() == 2000 && (bidDetail = result.getData()) != null) {
                        // The bank-deposit badge follows the isHx flag. That flag also routes the
                        // buy tap through checkHxAccount.
                        if (YesNoFlag.Y == bidDetail.getIsHx()) {
                            lay_bankDeposit.setVisibility(View.VISIBLE);
                        } else {
                            lay_bankDeposit.setVisibility(View.GONE);
                        }
                        //判断活动标的显示哪些标的分割线
                        if (vipMode) {
                            //vip标活动显示start
                            String[] rates = AppHelper.computeTierCode(bidDetail.getLendCycle(), BigDecimal.ZERO);
                            // Only the first element of computeTierCode's result is used, as the
                            // base vip rate. It is shown here with the "起" (from) suffix and
                            // without it in the expandable panel.
                            vip_add_rate.setText(rates[0] + "%起");
                            ll_vip_add_rate.setVisibility(View.VISIBLE);
                            ll_vip_add_rate_dsp.setVisibility(View.VISIBLE);
                            vip_dsp_rate.setText(rates[0] + "%");
                            // The four tier texts depend on the term. Below 6 months the brackets
                            // add 0.1/0.2/0.3/0.5 percent, and from 6 months 0.2/0.3/0.4/0.6. For
                            // example, lendCycle 3 gets the first set and 12 the second.
                            if (bidDetail.getLendCycle() < 6) {
                                vip_item1.setText("0-20万(加息0.1%)");
                                vip_item2.setText("20-50万(加息0.2%)");
                                vip_item3.setText("50-100万(加息0.3%)");
                                vip_item4.setText("100万以上(加息0.5%)");
                            } else {
                                vip_item1.setText("0-20万(加息0.2%)");
                                vip_item2.setText("20-50万(加息0.3%)");
                                vip_item3.setText("50-100万(加息0.4%)");
                                vip_item4.setText("100万以上(加息0.6%)");
                            }
                        } else {
                            ll_vip_add_rate.setVisibility(View.GONE);
                            ll_vip_add_rate_dsp.setVisibility(View.GONE);
                        }

                        // The award banner is shown only with the award flag, and onClick checks
                        // the same flag before opening its page.
                        if (bidDetail.getHaveAward() == YesNoFlag.Y) {
                            activity_container.setVisibility(View.VISIBLE);
                        } else {
                            activity_container.setVisibility(View.GONE);
                        }

                        // Title and bid id joined by a space. The share title is built the same
                        // way.
                        title.setText(bidDetail.getTitle() + " " + bidDetail.getBidId());
                        rate.setText(CommonUtils.formatMoney(bidDetail.getInterestRate()) + "%");

                        // The extra-rate row appears only for a non-null rate strictly above zero.
                        // Zero, negative or null hides it.
                        if (bidDetail.getAddInterest() != null && bidDetail.getAddInterest().compareTo(BigDecimal.ZERO) > 0) {
                            add_rate.setText(CommonUtils.formatMoney(bidDetail.getAddInterest()) + "%");
                            add_rate_container.setVisibility(View.VISIBLE);
                        } else {
                            add_rate_container.setVisibility(View.GONE);
                        }

                        // Day bids show lendDays and other bids show lendCycle months. The share
                        // subtitle uses the same rule.
                        if (bidDetail.getIsDay() == YesNoFlag.Y) {
                            //天标
                            cycle.setText(" " + bidDetail.getLendDays() + " 天");
                        } else {
                            //普通标
                            cycle.setText(" " + bidDetail.getLendCycle() + " 个月");
                        }

                        borrow_amount.setText(CommonUtils.formatMoneyTwoDecimals(bidDetail.getAmount()));

                        // A missing date is shown as "--" rather than formatted.
                        if (bidDetail.getPublishTime() != null) {
                            pushTime.setText(CommonUtils.formatDate(bidDetail.getPublishTime(), "yyyy-MM-dd"));
                        } else {
                            pushTime.setText("--");
                        }

                        if (bidDetail.getCompleteTime() != null) {
                            completeTime.setText(CommonUtils.formatDate(bidDetail.getCompleteTime(), "yyyy-MM-dd"));
                        } else {
                            completeTime.setText("--");
                        }

                        pay_type.setText(bidDetail.getRepayMode().getTitle());

                        // The guarantor row is hidden when the short name is blank and filled
                        // otherwise.
                        if (CommonUtils.isBlank(bidDetail.getAssureShortName())) {
                            ll_assure.setVisibility(View.GONE);
                        } else {
                            ll_assure.setVisibility(View.VISIBLE);
                            assure.setText(bidDetail.getAssureShortName());
                        }

                        // Every status-dependent row is hidden before the switch, and each case
                        // re-shows only what it needs, so a reload after a status change leaves no
                        // rows from the previous status visible.
                        thirtyday.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.GONE);
                        surplusTime_container.setVisibility(View.GONE);
                        completeTime_container.setVisibility(View.GONE);

                        // With a null status these rows stay hidden, and the amount label and
                        // button text keep whatever the layout or an earlier load set.
                        if (bidDetail.getStatus() != null) {
                            switch (bidDetail.getStatus()) {
                                // These statuses show "--" placeholders for the amount and the
                                // button.
                                case SQZ:
                                case DSH:
                                case DFB:
                                case YLB:
                                case YDF:
                                case YZF:
                                case PDZ:
                                    rl_progress.setVisibility(View.GONE);
                                    x_amount_label.setText("--");
                                    x_amount.setText("--");
                                    btnBuy.setText("--");
                                    break;
                                case DFK:
                                    //待放款
                                    rl_progress.setVisibility(View.GONE);
                                    x_amount_label.setText("项目总收益(元)");
                                    // Total income = amount × rate × term, with the rate in
                                    // percent. A day term is divided by 360 × 100 and a month term
                                    // by 12 × 100, cut down to two decimals. For example, amount
                                    // 10000 at rate 12 for 30 days gives 3,600,000 / 36,000 =
                                    // 100.00; for 3 months it gives 360,000 / 1,200 = 300.00.
                                    if (bidDetail.getIsDay() == YesNoFlag.Y) {
                                        //天标
                                        x_amount.setText(CommonUtils.formatMoneyTwoDecimals(((bidDetail.getAmount().multiply(bidDetail.getInterestRate())).multiply(new BigDecimal(bidDetail.getLendDays()))).divide(new BigDecimal(360 * 100),2, BigDecimal.ROUND_DOWN)));
                                    } else {
                                        //普通标
                                        x_amount.setText(CommonUtils.formatMoneyTwoDecimals(((bidDetail.getAmount().multiply(bidDetail.getInterestRate())).multiply(new BigDecimal(bidDetail.getLendCycle()))).divide(new BigDecimal(12 * 100),2, BigDecimal.ROUND_DOWN)));
                                    }
                                    // The button only shows the status text here; onClick ignores
                                    // buy taps outside TBZ.
                                    btnBuy.setText("待放款");
                                    completeTime_container.setVisibility(View.VISIBLE);
                                    break;
                                case TBZ:
                                    //投标中
                                    if (!vipMode && bidDetail.getIsDay() == YesNoFlag.N && bidDetail.getLendCycle() > 1) {
                                        // These two rows appear only for non-vip month bids longer
                                        // than one month. Otherwise they stay hidden from the
                                        // reset above, though the bar and text below are still
                                        // filled.
                                        thirtyday.setVisibility(View.VISIBLE);
                                        rl_progress.setVisibility(View.VISIBLE);
                                    }

                                    // getProgress is an integer percent used directly as the bar
                                    // value and in the label.
                                    progress.setProgress(bidDetail.getProgress());
                                    tv_progress.setText("正在募集 " + bidDetail.getProgress() + "%");

                                    x_amount_label.setText("可投金额(元)");
                                    x_amount.setText(CommonUtils.formatMoneyTwoDecimals(bidDetail.getSurplusAmount()));

                                    // On a new-person bid, a user with 3 or more investments sees
                                    // the restricted label. onClick also returns without action
                                    // for that user.
                                    if (bidDetail.getIsNewPerson() == YesNoFlag.Y) {
                                        //是新手标
                                        if (bidDetail.getUserInvestNum() >= 3) {
                                            //已投三次及以上
                                            btnBuy.setText("新手专用标");
                                        } else {
                                            btnBuy.setText("立即投资");
                                        }
                                    } else {
                                        btnBuy.setText("立即投资");
                                    }
                                    surplusTime_container.setVisibility(View.VISIBLE);
                                    // The text is set right away so the row is not blank during
                                    // the first second before the Handler's tick.
                                    surplusTime.setText(getRaiseTimeText());//第一次进入设置时间
                                    if (bidDetail.getRaiseTime() > 0) {
                                        // Any pending tick is removed before scheduling, so a
                                        // reload during the countdown does not start a second
                                        // chain that would subtract two seconds per second.
                                        handler.removeMessages(1);
                                        handler.sendEmptyMessageDelayed(1, 1000);
                                    }
                                    break;
                                case HKZ:
                                    //还款中
                                    rl_progress.setVisibility(View.GONE);
                                    x_amount_label.setText("已还期数(期)");
                                    // The paid-period number is turned into a string by appending
                                    // it to an empty string.
                                    x_amount.setText(bidDetail.getPaidPeriod() + "");//已还期数
                                    btnBuy.setText("还款中");
                                    completeTime_container.setVisibility(View.VISIBLE);
                                    break;
                                case YJQ:
                                    //已结清
                                    rl_progress.setVisibility(View.GONE);
                                    // Same income formula and truncation as in the DFK case.
                                    x_amount_label.setText("项目总收益(元)");
                                    // 项目总收益=投资总金额 * 利率 * 时间
                                    if (bidDetail.getIsDay() == YesNoFlag.Y) {
                                        //天标
                                        x_amount.setText(CommonUtils.formatMoneyTwoDecimals(((bidDetail.getAmount().multiply(bidDetail.getInterestRate())).multiply(new BigDecimal(bidDetail.getLendDays()))).divide(new BigDecimal(360 * 100),2, BigDecimal.ROUND_DOWN)));
                                    } else {
                                        //普通标
                                        x_amount.setText(CommonUtils.formatMoneyTwoDecimals(((bidDetail.getAmount().multiply(bidDetail.getInterestRate())).multiply(new BigDecimal(bidDetail.getLendCycle()))).divide(new BigDecimal(12 * 100),2, BigDecimal.ROUND_DOWN)));
                                    }
                                    btnBuy.setText("已结清");
                                    completeTime_container.setVisibility(View.VISIBLE);
                                    break;
                                case YFB:
                                    //已发布(预发布)
                                    rl_progress.setVisibility(View.GONE);

                                    x_amount_label.setText("可投金额(元)");
                                    x_amount.setText(CommonUtils.formatMoneyTwoDecimals(bidDetail.getSurplusAmount()));

                                    // Before publication the button carries the countdown text
                                    // instead of a buy label, and the Handler keeps updating it.
                                    btnBuy.setText(getPreTimeText());

                                    if (bidDetail.getPreTime() > 0) {
                                        // Same guard against duplicate ticks as for the
                                        // fundraising countdown, using message code 0.
                                        handler.removeMessages(0);
                                        handler.sendEmptyMessageDelayed(0, 1000);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // Reached when the code is not 2000 or the data is null, and shows the
                        // server's message.
                        ToastUtil.showToast(BidDetailActivity.this, result.getMsg());
                    }
                } else {
                    // A null result is reported as a network error.
                    ToastUtil.showToast(BidDetailActivity.this, getString(R.string.error_network));
                }
            }
        }.start();
    }

    /**
     * Runs only for a logged-in user and does nothing otherwise. On code 2000 with account data it
     * goes straight to goToBuy; any other response opens a prompt whose OK button leads to
     * AuthenticateActivity, and a null response shows the network error.
     */
    private void checkHxAccount() {
        if (AppHelper.currentUser != null) {
            new NetworkTask(this, true) {
                @Override
                public void onResult(BaseResponse result) {
                    onAccountLoaded((HxAccountInfoResult) result);
                }

                @Override
                public BaseResponse work() {
                    return fetchAccount();
                }

                public HxAccountInfoResult fetchAccount() {
                    return HttpUtils.getJson
                            ("https://mportal.lendco.example/lendco/hxaccount/eaccountAndBalance",
                                    HxAccountInfoResult.class);
                }

                public void onAccountLoaded(HxAccountInfoResult accountResult) {
                    if (accountResult != null) {
                        HxAccountInfo data = accountResult.getData();
                        // Both the success code and non-null data are required. Either one missing
                        // leads to the account-opening prompt.
                        if (accountResult.getResultCode() == 2000
                                && data != null) {
                            goToBuy();
                        } else {
                            ConfirmDialog confirmDialog = new ConfirmDialog(BidDetailActivity.this);
                            confirmDialog.setTitle(getString(R.string.title_warm_prompt)).setTitleVisibility(View.VISIBLE)
                                    .setMessage(getString(R.string.newBankAccount_prompt))
                                    .setOkText(getString(R.string.newBankAccountGo))
                                    .setOnOkListener(new AlertDialog2.OnOkListener() {
                                        @Override
                                        public void onOkClick() {
                                            AppHelper.startActivity(BidDetailActivity.this,
                                                    AuthenticateActivity.class, false);
                                        }
                                    });
                            confirmDialog.show();
                        }
                    } else {
                        ToastUtil.showToast(BidDetailActivity.this,
                                getString(R.string.error_network));
                    }
                }
            }.start();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // implements OnRefreshListener
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefresh() {
        // Pull-to-refresh just reruns the full load and render.
        loadDetail();
    }

    //////////////////////////////////////////////////////////////////////////
    // click events
    //////////////////////////////////////////////////////////////////////////

    @OnClick({R.id.rl_bidDetail,R.id.rl_repayPlan,R.id.rl_information,R.id.rl_investment_record,R.id.rl_riskControl,R.id.rl_contract,
            R.id.btn_buy, R.id.bar_btnMenu, R.id.pay_type_tip, R.id.tv_pay_type, R.id.ll_vip_dsp_control, R.id.ll_activity_container})
    public void onClick(View v) {
        // Every tap is ignored until a detail has loaded, so the cases below can dereference
        // bidDetail.
        if (bidDetail != null) {
            switch (v.getId()) {
                case R.id.pay_type_tip:
                case R.id.tv_pay_type:
                    //付息方式名词解释
                    if (payTypeDialog == null) {
                        payTypeDialog = new AlertDialog2(this);
                        payTypeDialog.setTitle("还款方式说明");
                        payTypeDialog.setMessage(bidDetail.getRepayMode().getDescription());
                        // The explanation text is left-aligned inside the dialog.
                        payTypeDialog.getMessageView().setGravity(Gravity.LEFT);
                        payTypeDialog.setCancelable(true);
                        payTypeDialog.setCanceledOnTouchOutside(true);
                    }
                    payTypeDialog.show();
                    break;

                case R.id.btn_buy:
                    //投标
                    if (bidDetail.getStatus() == BidStatus.TBZ) {
                        // The checks apply only to a logged-in user. Without a user, goToBuy is
                        // called directly.
                        if (AppHelper.currentUser != null) {
                            // A false result from the real-name check stops the purchase here.
                            if (!AppHelper.checkRealNameAuth(this, false)) {
                                return;
                            }

                            if (bidDetail.getIsNewPerson() == YesNoFlag.Y) {
                                // Matches the "新手专用标" label: a user with 3 or more investments
                                // cannot buy a new-person bid.
                                if (bidDetail.getUserInvestNum() >= 3) {
                                    return;
                                }
                            }

                            //用户登录时需要判断用户是否开通存管账户
                            if (YesNoFlag.Y == bidDetail.getIsHx()) {
                                // Deposit bids go through checkHxAccount, which calls goToBuy
                                // itself on success. The return stops goToBuy from also running
                                // below.
                                checkHxAccount();
                                return;
                            }
                        }

                        goToBuy();
                    }
                    break;
                // This and the following rows each open a URL taken from the detail in a web view,
                // with a fixed page title.
                case R.id.rl_riskControl:
                    //风险控制
                    AppHelper.openWebView(BidDetailActivity.this, bidDetail.getRiskControlUrl(), "风险控制", false);
                    break;
                case R.id.rl_information:
                    //相关资料
                    AppHelper.openWebView(BidDetailActivity.this, bidDetail.getAboutUrl(), "相关资料", false);
                    break;
                case R.id.rl_repayPlan:
                    //还款计划
                    AppHelper.openWebView(BidDetailActivity.this, bidDetail.getRepayPlanUrl(), "还款计划", false);
                    break;
                case R.id.rl_investment_record:
                    //投资记录
                    AppHelper.openWebView(BidDetailActivity.this, bidDetail.getTenderLogUrl(), "投资记录", false);
                    break;
                case R.id.rl_bidDetail:
                    //项目详情
                    AppHelper.openWebView(BidDetailActivity.this, bidDetail.getBidDetailUrl(), "项目详情", false);
                    break;
                case R.id.rl_contract:
                    //借款协议
                    AppHelper.openWebView(BidDetailActivity.this, bidDetail.getContractUrl(), "借款协议", false);
                    break;
                case R.id.bar_btnMenu:
                    // The share title matches the on-screen title: the title and bid id joined by
                    // a space.
                    String title = bidDetail.getTitle() + " " + bidDetail.getBidId();
                    StringBuffer subtitle=new StringBuffer();
                    // The subtitle is built from clauses joined with full-width commas, starting
                    // with the annual rate and adding the extra rate only when it is above zero.
                    subtitle.append("年化利率：" + CommonUtils.formatMoney(bidDetail.getInterestRate()) + "%");
                    if (bidDetail.getAddInterest() != null && bidDetail.getAddInterest().compareTo(BigDecimal.ZERO) > 0) {
                        //加息率>0
                        subtitle.append("，加息：" + CommonUtils.formatMoney(bidDetail.getAddInterest()) + "%");
                    }
                    // In vip mode the base tier rate is added with the "起" suffix, just as on
                    // screen.
                    if (vipMode) {
                        //活动标加息率
                        subtitle.append("，加息："+AppHelper.computeTierCode(bidDetail.getLendCycle(), BigDecimal.ZERO)[0]+"%起");
                    }
                    // The term clause uses days or months by the same isDay rule as the cycle
                    // view.
                    if (bidDetail.getIsDay() == YesNoFlag.Y) {
                        //天标
                        subtitle.append("，项目期限：" + bidDetail.getLendDays() + " 天");
                    } else {
                        //普通标
                        subtitle.append("，项目期限：" + bidDetail.getLendCycle() + " 个月");
                    }
                    subtitle.append("，借款金额：" + CommonUtils.formatMoneyTwoDecimals(bidDetail.getAmount()));
                    // The shared link uses getId(), not the getBidId() shown in the title.
                    String url = "https://m.lendco.example/lendco/projects/bid/detail/" + bidDetail.getId();
                    // The listener only logs the outcome, treating status 200 as success and
                    // anything else as failure.
                    AppHelper.shareToSocial(this, title, subtitle.toString(),
                            "http://m.lendco.example/static/images/lendco-icon.png", url, new SocializeListeners.SnsPostListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int status, SocializeEntity socializeEntity) {
                            if (status == 200) {
                                Logger.logWarning("分享成功");
                            } else {
                                Logger.logWarning("分享失败");
                            }
                        }
                    });
                    break;
                case R.id.ll_vip_dsp_control:
                    // The toggle reacts only in vip mode; otherwise the tap does nothing.
                    if (vipMode) {
                        //vip周期描述
                        if (ll_vip_dsp_item.isShown()) {
                            //展开的
                            iv_up_down.setImageResource(R.drawable.down);
                            // When the list is visible, the tap collapses it and flips the arrow
                            // down.
                            ll_vip_dsp_item.setVisibility(View.GONE);
                        } else {
                            //折叠的
                            iv_up_down.setImageResource(R.drawable.up);
                            ll_vip_dsp_item.setVisibility(View.VISIBLE);
                            // The scroll is posted so it runs after the newly visible list is laid
                            // out. Scrolling right away would use the old content height.
                            handler.post(new Runnable() {
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);//布局更新后滚动到底部
                                }
                            });
                        }
                    }
                    break;
                case R.id.ll_activity_container:
                    //活动标
                    if (bidDetail.getHaveAward() == YesNoFlag.Y) {
                        // The award flag is checked again before opening the page, and the web
                        // view gets an empty title.
                        AppHelper.openWebView(this, bidDetail.getHaveAwardUrl(), "", false);
                    }
                    break;
            }
        }
    }

    private void goToBuy() {
        // Passes the same "id" and "vip" extras this activity was started with.
        Bundle data = new Bundle();
        data.putInt("id", bidId);
        data.putBoolean("vip", vipMode);
        AppHelper.startActivity(BidDetailActivity.this,
                BidBuyActivity.class, data, true);
    }

    //在投标状态下显示剩余时间
    public String getRaiseTimeText() {
        // Without a detail it returns the ended text.
        if (bidDetail == null) {
            return "已结束";
        }
        long leftTime = bidDetail.getRaiseTime();
        if (leftTime > 0) {
            // Splits seconds into hours, minutes and seconds, padding each below 10 with a zero.
            // For example, 3725 gives 1 h, 2 min, 5 s and "01小时02分05秒". Hours are not capped, so
            // 100 or more print in full, and a value of zero or below returns "已结束".
            int hour = (int) (leftTime / 3600);
            int minute = (int) ((leftTime - hour * 60 * 60) / 60);
            int second = (int) ((leftTime - hour * 60 * 60 - minute * 60) / 1);

            StringBuilder sb = new StringBuilder();
            sb.append(hour < 10 ? "0" + hour : hour).append("小时")
                    .append(minute < 10 ? "0" + minute : minute).append("分")
                    .append(second < 10 ? "0" + second : second).append("秒");
            return sb.toString();
        } else {
            return "已结束";
        }
    }

    //在预发布状态下显示剩余时间
    public String getPreTimeText() {
        // Without a detail it falls back to the pre-publish label.
        if (bidDetail == null) {
            return "预发布";
        }
        long leftTime = bidDetail.getPreTime();
        if (leftTime > 0) {
            // Same split and padding as getRaiseTimeText, with "后开始" (until start) appended. Zero
            // or below returns "预发布".
            int hour = (int) (leftTime / 3600);
            int minute = (int) ((leftTime - hour * 60 * 60) / 60);
            int second = (int) ((leftTime - hour * 60 * 60 - minute * 60) / 1);

            StringBuilder sb = new StringBuilder();
            sb.append(hour < 10 ? "0" + hour : hour).append("小时")
                    .append(minute < 10 ? "0" + minute : minute).append("分")
                    .append(second < 10 ? "0" + second : second).append("秒后开始");
            return sb.toString();
        } else {
            return "预发布";
        }
    }

    /**
     * Created with no Looper argument, so it runs on the thread that constructs the activity. That
     * lets its ticks touch views directly.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 drives the pre-publish countdown on the button and code 1 the fundraising
                // countdown. Each tick subtracts one second from bidDetail, redraws the text and
                // schedules the next tick one second later.
                case 0:
                    //倒计时
                    if (bidDetail != null) {
                        if (bidDetail.getPreTime() > 0) {
                            bidDetail.setPreTime(bidDetail.getPreTime() - 1);
                            btnBuy.setText(getPreTimeText());
                            handler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            // At zero the detail is reloaded to pick up the new status. Rendering
                            // that status schedules a new countdown only if the server sends a
                            // positive time.
                            loadDetail();
                        }
                    }
                    break;
                case 1:
                    //募集倒计时
                    if (bidDetail != null) {
                        // Same decrement-and-reschedule pattern for the fundraising time, shown in
                        // surplusTime.
                        if (bidDetail.getRaiseTime() > 0) {
                            bidDetail.setRaiseTime(bidDetail.getRaiseTime() - 1);
                            surplusTime.setText(getRaiseTimeText());
                            handler.sendEmptyMessageDelayed(1, 1000);
                        } else {
                            // When fundraising time runs out, a reload fetches the status that
                            // follows it.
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
        // Both message codes are removed so no tick runs after the activity is destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }
}
