/*
 * Shows the detail of one investment. The "type" extra picks which of three layout sections is
 * visible, and a network request fills them. onCreate reads the investment id and type, then calls
 * refreshDetail. refreshDetail sets section visibility and starts a NetworkTask: work fetches a
 * ProjectDetailResult, and onResult writes it into the bound views. onResult also stores recordId,
 * bidId, isVip, claimsType and the share fields, which the click handlers later use to open the
 * record screen, the purchase screen or the share popup. Pull to refresh runs refreshDetail again,
 * and back closes an open share popup before leaving the activity.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.enums.InvestmentStatus;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.ProjectDetail;
import com.mirario.model.response.ProjectDetailResult;
import com.mirario.net.HttpUtils;
import com.mirario.popWindow.RedPacketShareWindow;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;

import java.math.BigDecimal;

//我的投资-详情
@PageMeta
public class MyInvestmentDetailActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The panel with share and close buttons. onResult shows it only when the server sets the
     * fission flag and the type is not YJQ, and btn_close hides it again.
     */
    @Bind(R.id.rl_show)
    RelativeLayout rl_show;
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_hkz_container)
    View ll_hkz_container;
    @Bind(R.id.tv_hkz_investment_amount)
    TextView hkz_investment_amount;
    @Bind(R.id.tv_hkz_trans_amount)
    TextView hkz_trans_amount;
    @Bind(R.id.tv_hkz_investment_date)
    TextView hkz_investment_date;
    @Bind(R.id.tv_hkz_return_term)
    TextView hkz_return_term;
    @Bind(R.id.tv_hkz_next_refund_date)
    TextView hkz_next_refund_date;
    @Bind(R.id.tv_hkz_next_refund_amount)
    TextView hkz_next_refund_amount;
    @Bind(R.id.tv_hkz_will_income_amount)
    TextView hkz_will_income_amount;
    @Bind(R.id.tv_hkz_begin_rate_date)
    TextView hkz_begin_rate_date;
    @Bind(R.id.tv_hkz_end_date)
    TextView hkz_end_date;

    @Bind(R.id.ll_tbz_container)
    View ll_tbz_container;
    @Bind(R.id.tv_tbz_investment_amount)
    TextView tbz_investment_amount;
    @Bind(R.id.tv_tbz_investment_date)
    TextView tbz_investment_date;

    @Bind(R.id.ll_yjq_container)
    View ll_yjq_container;
    @Bind(R.id.tv_yjq_total_amount)
    TextView yjq_total_amount;
    @Bind(R.id.tv_yjq_investment_amount)
    TextView yjq_investment_amount;
    @Bind(R.id.tv_yjq_trans_amount)
    TextView yjq_trans_amount;
    @Bind(R.id.tv_yjq_investment_date)
    TextView yjq_investment_date;
    @Bind(R.id.tv_yjq_begin_rate_date)
    TextView yjq_begin_rate_date;
    @Bind(R.id.tv_yjq_end_date)
    TextView yjq_end_date;

    @Bind(R.id.rl_tbz_progress)
    View rl_tbz_progress;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_progress)
    TextView tv_progress;
    @Bind(R.id.tv_remain_amount)
    TextView remain_amount;

    @Bind(R.id.ll_vip_container)
    View vip_container;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_bankTag)
    TextView tv_bankTag;
    @Bind(R.id.tv_status)
    TextView status;
    @Bind(R.id.tv_cycle)
    TextView cycle;
    @Bind(R.id.tv_rate)
    TextView rate;
    @Bind(R.id.tv_vip_rate)
    TextView vip_rate;
    @Bind(R.id.tv_ticket_return)
    TextView ticket_return;
    @Bind(R.id.tv_ticket_coupon)
    TextView ticket_coupon;
    @Bind(R.id.tv_ticket_account)
    TextView ticket_account;
    @Bind(R.id.btn_investment)
    Button btnInvestment;

    /**
     * Read from the "id" extra, defaulting to -1, and placed in the request path.
     */
    private int investmentId;
    /**
     * Parsed from the "type" extra by name. It selects both the visible section and the request
     * path, so every refresh depends on it.
     */
    private InvestmentStatus bidType;
    /**
     * Stays 0 until a result arrives, and openBidBuy does nothing while it is not positive.
     */
    private int bidId;
    private boolean isVip;
    /**
     * Holds the record's claims type for HKZ and YJQ, and the literal "TB" for TBZ. openRecord
     * passes it on as "type".
     */
    private String claimsType;
    /**
     * The server's record id from the last successful result, sent to the record screen as "id".
     */
    private int recordId;

    /**
     * 分红特权
     */
    private boolean fissionShown;
    /**
     * The share fields are filled only when the panel is shown. Otherwise they keep their defaults
     * of null and 0, and those are what the popup would receive.
     */
    private String shareTitle;//标题
    private String shareDesc;//描述
    private String shareLink;//地址
    private String shareImgUrl;//图片
    private int shareTotalFace;//总金额
    /**
     * Created on the first share tap and reused after that.
     */
    RedPacketShareWindow shareWindow;

    /**
     * Sets the layout that must contain every id used by the bound fields.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.my_investment_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bound fields such as swipeRefreshLayout are used right after this call, so the views
        // must already be bound by then.
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.detail));

        swipeRefreshLayout.setOnRefreshListener(this);

        Intent intent = getIntent();
        // Yields -1 when the extra is absent, and that value then goes into the request path
        // unchanged.
        investmentId = intent.getIntExtra("id", -1);
        String s = intent.getStringExtra("type");
        try {
            // Enum valueOf throws for an unknown name or a null string. The catch only logs it, so
            // bidType keeps its earlier value, which is null on a fresh instance.
            bidType = InvestmentStatus.valueOf(s);
        } catch (Exception e) {
            Logger.logError(e);
        }
        // Starts the first load as soon as the views and the type are set.
        refreshDetail();
    }

    //加载数据
    public void refreshDetail() {
        // Every case sets all five visibilities, so no section from another type stays visible.
        // Only TBZ shows the investment button.
        switch (bidType) {//根据类型展示相应的内容
            case HKZ:
                ll_hkz_container.setVisibility(View.VISIBLE);
                ll_tbz_container.setVisibility(View.GONE);
                rl_tbz_progress.setVisibility(View.GONE);
                ll_yjq_container.setVisibility(View.GONE);
                btnInvestment.setVisibility(View.GONE);
                // The cast relies on the refresh layout's parent being a RelativeLayout. The
                // bottom margin is 0 here because the button is hidden.
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
                lp1.bottomMargin = ToastUtil.dpToPx(this, 0);
                swipeRefreshLayout.setLayoutParams(lp1);
                break;
            case TBZ:
                ll_hkz_container.setVisibility(View.GONE);
                ll_tbz_container.setVisibility(View.VISIBLE);
                rl_tbz_progress.setVisibility(View.VISIBLE);
                ll_yjq_container.setVisibility(View.GONE);
                btnInvestment.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
                // Reserves 55 dp, converted to pixels, below the refresh layout for the visible
                // investment button.
                lp2.bottomMargin = ToastUtil.dpToPx(this, 55);
                swipeRefreshLayout.setLayoutParams(lp2);
                break;
            case YJQ:
                ll_hkz_container.setVisibility(View.GONE);
                ll_tbz_container.setVisibility(View.GONE);
                rl_tbz_progress.setVisibility(View.GONE);
                ll_yjq_container.setVisibility(View.VISIBLE);
                btnInvestment.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
                lp3.bottomMargin = ToastUtil.dpToPx(this, 0);
                swipeRefreshLayout.setLayoutParams(lp3);
                break;
        }

        // The second argument is true only when no pull gesture is in progress, so a first load
        // and a pull refresh construct the task differently.
        new NetworkTask<ProjectDetailResult>(this, !swipeRefreshLayout.isRefreshing()) {
            @Override
            public ProjectDetailResult work() {
                // The path ends with the enum name and the id; for example, TBZ with id 42 ends in
                // /TBZ/42.
                return HttpUtils.getJson(String.format("https://mportal.lending.example/portal/myAccount/investDetail/%s/%s", bidType.toString(), investmentId), ProjectDetailResult.class);
            }

            @Override
            public void onResult(ProjectDetailResult result) {

                // The refresh indicator is cleared before any check, so every outcome, including
                // errors, ends the pull refresh.
                swipeRefreshLayout.setRefreshing(false);
                if (result == null) {
                    ToastUtil.showToast(MyInvestmentDetailActivity.this, getString(R.string.error_network));
                    return;
                }

                // Only result code 2000 counts as success. Any other code shows the server's
                // message and leaves the views as they were.
                if (result.getResultCode() != 2000) {
                    ToastUtil.showToast(MyInvestmentDetailActivity.this, result.getMsg());
                    return;
                }

                ProjectDetail data = result.getData();
                if (data != null) {

                    ProjectDetail.BidDetail bidDetail = data.getBidDetail();
                    ProjectDetail.ClaimsRecord record = data.getClaimsRecord();
                    ProjectDetail.BidRecord bidRecord = data.getBidRecord();

                    // These ids are kept for the click handlers that open the record and purchase
                    // screens.
                    recordId = data.getRecordId();
                    bidId = bidDetail.getId();
                    // isVip is passed to the purchase screen as "vip".
                    isVip = bidDetail.getIsForVip() == YesNoFlag.Y;

                    title.setText(bidDetail.getTitle() + " " + bidDetail.getBidId());//标题

                    if (YesNoFlag.Y == bidDetail.getIsHx()) {
                        tv_bankTag.setVisibility(View.VISIBLE);
                    } else {
                        tv_bankTag.setVisibility(View.GONE);
                    }

                    // When IsDay is Y and lendDays is 30, this shows "30天". Otherwise a lendCycle
                    // of 3 shows "3个月".
                    cycle.setText(YesNoFlag.Y == bidDetail.getIsDay() ? (bidDetail.getLendDays() + "天") : (bidDetail.getLendCycle() + "个月"));//周期
                    // The rate arrives as a fraction and is multiplied by 100 before formatting;
                    // for example, 0.085 becomes 8.5, then gets "%".
                    rate.setText(CommonUtils.formatRate(bidDetail.getInterestRate().multiply(new BigDecimal(100))) + "%");//年化利率
                    // The extra interest is appended after " + " only when it is strictly greater
                    // than zero, and it is scaled by 100 the same way.
                    if (bidDetail.getAddInterest().compareTo(BigDecimal.ZERO) > 0) {//加息
                        rate.setText(rate.getText() + " + " + CommonUtils.formatRate(bidDetail.getAddInterest().multiply(new BigDecimal(100))) + "%");
                    }
                    if (bidDetail.getIsForVip() == YesNoFlag.Y) {
                        vip_container.setVisibility(View.VISIBLE);
                        // The tier code is computed from the lend cycle and the original claims
                        // amount, and its first element is shown as the VIP rate. This reads
                        // record for every type, including TBZ.
                        String[] m = AppHelper.computeTierCode(bidDetail.getLendCycle(), record.getOrignalClaimsAmount());//VIP加息,原始债券金额
                        vip_rate.setText(CommonUtils.formatRate(new BigDecimal(m[0])) + "%");
                    } else {
                        vip_container.setVisibility(View.GONE);
                    }
                    // Fills only the section made visible by the first switch, and sets claimsType
                    // for openRecord.
                    switch (bidType) {
                        case HKZ:
                            claimsType = record.getClaimsType();
                            status.setText("还款中");//标的状态(标的性质查看底层)
                            hkz_investment_amount.setText(CommonUtils.formatMoney(record.getOrignalClaimsAmount()) + "元");
                            hkz_trans_amount.setText("已转让金额" + CommonUtils.formatMoney(data.getHasTransferClaimsPrinciple()) + "元");
                            hkz_investment_date.setText(CommonUtils.formatDate(bidRecord.getBidTime(), "yyyy-MM-dd HH:mm:ss"));
                            // Paid periods are total minus remaining; for example, 12 periods with
                            // 4 remaining shows "共12期/已还8期".
                            hkz_return_term.setText("共" + bidDetail.getRepayPeriods() + "期/已还" + (bidDetail.getRepayPeriods() - bidDetail.getRemainingMonths()) + "期");
                            hkz_next_refund_date.setText(CommonUtils.formatDate(bidDetail.getNextRepayDay(), "yyyy-MM-dd"));
                            hkz_next_refund_amount.setText(CommonUtils.formatMoney(data.getNextRepayAmount()) + "元");
                            hkz_will_income_amount.setText(CommonUtils.formatMoney(data.getDaishouSum()) + "元");
                            hkz_begin_rate_date.setText(CommonUtils.formatDate(bidDetail.getCompleteTime(), "yyyy-MM-dd"));
                            hkz_end_date.setText("--");
                            break;
                        case TBZ:
                            // TBZ takes a fixed claims type instead of reading it from record.
                            claimsType = "TB";
                            status.setText("投标中");//标的状态(标的性质查看底层)
                            // The same progress value drives both the bar and its text label.
                            progress.setProgress(bidDetail.getProgress());
                            tv_progress.setText("项目进度" + bidDetail.getProgress() + "%");
                            remain_amount.setText(CommonUtils.formatMoney(bidDetail.getSurplusAmount()) + "元");
                            tbz_investment_amount.setText(CommonUtils.formatMoney(bidRecord.getClaimsAmount()) + "元");
                            tbz_investment_date.setText(CommonUtils.formatDate(bidRecord.getBidTime(), "yyyy-MM-dd HH:mm:ss"));
                            break;
                        case YJQ:
                            claimsType = record.getClaimsType();
                            status.setText("已结清");//标的状态(标的性质查看底层)
                            // The total amount comes from the top-level data, while the invested
                            // and transferred amounts come from record and data respectively.
                            yjq_total_amount.setText(CommonUtils.formatMoney(data.getYijieSum()) + "元");
                            yjq_investment_amount.setText(CommonUtils.formatMoney(record.getOrignalClaimsAmount()) + "元");
                            yjq_trans_amount.setText("已转让金额" + CommonUtils.formatMoney(data.getHasTransferClaimsPrinciple()) + "元");
                            yjq_investment_date.setText(CommonUtils.formatDate(bidRecord.getBidTime(), "yyyy-MM-dd HH:mm:ss"));
                            yjq_begin_rate_date.setText(CommonUtils.formatDate(bidDetail.getCompleteTime(), "yyyy-MM-dd"));
                            yjq_end_date.setText(CommonUtils.formatDate(bidDetail.getClearTime(), "yyyy-MM-dd"));
                            break;
                    }
                    // The three ticket rows are filled the same way for all three types.
                    ticket_return.setText(CommonUtils.formatMoney(data.getCashUseSum()) + "元");//代金券使用总金额
                    // A null coupon rate shows "0.00%". Otherwise it is scaled by 100 like the
                    // interest rate.
                    if (data.getCouponRate() != null) {
                        ticket_coupon.setText(CommonUtils.formatRate(data.getCouponRate().multiply(new BigDecimal(100))) + "%");
                    } else {
                        ticket_coupon.setText("0.00%");
                    }
                    ticket_account.setText(CommonUtils.formatMoney(data.getForCashUseSum()) + "元");//直投代金券使用金额

                    // The flag is stored for every type. When it is false, or the type is YJQ,
                    // this block leaves rl_show's visibility unchanged.
                    fissionShown = data.isFissionShow();
                    if (fissionShown && bidType != InvestmentStatus.YJQ) {//是否展示分红特权(true 展示)
                        rl_show.setVisibility(View.VISIBLE);
                        //分享的数据
                        shareTitle = data.getTitle();
                        // These values are captured here for showSharePopup to pass into the
                        // popup.
                        shareDesc = data.getDesc();
                        shareImgUrl = data.getImgurl();
                        shareLink = data.getLink();
                        shareTotalFace = data.getTotalFace();
                    }
                } else {
                    // A success code with no data falls back to the server's message.
                    ToastUtil.showToast(MyInvestmentDetailActivity.this, result.getMsg());
                }
            }
        }.start();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The pull gesture is in progress at this point, so refreshDetail constructs the task with
        // false.
        refreshDetail();
    }

    /**
     * Uses recordId and claimsType from the last successful result. Before any result they are 0
     * and null.
     */
    public void openRecord() {
        Bundle b = new Bundle();
        b.putInt("id", recordId);
        b.putString("type", claimsType);
        AppHelper.startActivity(this, MyInvestmentDetailOptRecordActivity.class, b, false);
    }

    public void openBidBuy() {
        // Waits until a result has set a positive bid id, so a tap before loading finishes does
        // nothing.
        if (bidId > 0) {
            Bundle b = new Bundle();
            b.putInt("id", bidId);
            b.putBoolean("vip", isVip);
            AppHelper.startActivity(this, BidBuyActivity.class, b, true);
        }
    }

    @OnClick({R.id.show_record,R.id.btn_investment,R.id.btn_share,R.id.btn_close})
    public void click(View view){
        // The binder's four listeners all land here, and the view id chooses the action.
        switch (view.getId()){
            case R.id.show_record://查看记录
                openRecord();
                break;
            case R.id.btn_investment://追加投资
                openBidBuy();
                break;
            case R.id.btn_share://分享
                showSharePopup();
                break;
            case R.id.btn_close://关闭分红特权
                // Hides the panel only until the next refresh that shows it again.
                rl_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示分享弹框
     */
    private void showSharePopup() {
        // The first call builds the window from the share fields as they are at that moment. Later
        // calls reuse that window, so share values from later refreshes are not passed in.
        if (shareWindow == null) {
            shareWindow = new RedPacketShareWindow(this, String.valueOf(shareTotalFace), shareTitle, shareDesc, shareLink, shareImgUrl);
            // The popup fills the window and is centered on the decor view. It is
            // outside-touchable and focusable.
            shareWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            shareWindow.setOutsideTouchable(true);
            shareWindow.setFocusable(true);
            shareWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else if (shareWindow != null && !shareWindow.isShowing()) {
            // Shows the existing popup again only if it is not already showing.
            shareWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed to dismiss an open popup. In every other case it goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && shareWindow != null && shareWindow.isShowing()) {
            shareWindow.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
