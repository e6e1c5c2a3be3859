/*
 * Shows the detail of a trial bid and lets the user start investing with trial funds. loadDetail
 * fetches one InvestSummary over the network, stores it in detail and fills the text views from
 * it. It runs at creation, on pull-to-refresh and whenever the user-info refresh broadcast
 * arrives. Click handling and hasAvailableTasteCash read detail, so taps made before a successful
 * load do nothing. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.mirario.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.model.InvestSummary;
import com.mirario.model.response.InvestSummaryInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.RefreshUserInfoReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;

import java.math.BigDecimal;

/**
 * 体验标详情
 */
public class TryBidDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_rate)
    TextView rate;
    @Bind(R.id.tv_cycle)
    TextView cycle;
    @Bind(R.id.tv_total_amount)
    TextView total_amount;
    @Bind(R.id.tv_persion_count)
    TextView persion_count;
    @Bind(R.id.tv_surplus)
    TextView surplus;
    @Bind(R.id.tv_rate_type)
    TextView rate_type;
    @Bind(R.id.tv_refund_type)
    TextView refund_type;
    @Bind(R.id.btn_buy)
    Button btnBuy;

    /**
     * Assigned only when a response carries code 2000, and then even if its data is null. Any
     * other response leaves the previous value in place.
     */
    private InvestSummary detail;

    /**
     * Each broadcast on the action registered in onCreate triggers a full reload of the detail.
     */
    RefreshUserInfoReceiver refreshReceiver=new RefreshUserInfoReceiver(new RefreshUserInfoReceiver.RefreshUserInfoListener() {
        @Override
        public void onRefreshUserInfo() {
            loadDetail();
        }
    });

    @Override
    protected void initView() {
        setContentView(R.layout.try_bid_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The filter's action string must match the one senders broadcast with, or refreshReceiver
        // never fires.
        IntentFilter filter=new IntentFilter("com.mirario.receiver.refreshUserInfoReceiver");
        registerReceiver(refreshReceiver,filter);

        loadDetail();
    }

    @Override
    public void onDestroy(){
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    public void loadDetail(){
        // The flag given to NetworkTask is the negation of isRefreshing. It is true only when no
        // pull-to-refresh is under way.
        new NetworkTask(this,!swipeRefreshLayout.isRefreshing()){
            @Override
            public void onResult(BaseResponse result){
                handleDetail((InvestSummaryInfoResult)result);
            }

            @Override
            public BaseResponse work(){
                return fetchDetail();
            }

            public InvestSummaryInfoResult fetchDetail() {
                String url = String.format("https://mportal.example/app/taste/enter/detail");

                return HttpUtils.getJson(url, InvestSummaryInfoResult.class);
            }

            public void handleDetail(InvestSummaryInfoResult result) {
                // The spinner is stopped before any branch, so a failed or empty load does not
                // leave it turning.
                swipeRefreshLayout.setRefreshing(false);

                if(result!=null){
                    // 2000 is the success code. Because of short-circuit evaluation, the
                    // assignment to detail runs only after the code matches, so an error response
                    // leaves detail untouched.
                    if (result.getResultCode() == 2000 && (detail=result.getData()) != null) {
                        // The rate arrives as a fraction. For example, 0.12 multiplied by 100
                        // gives 12, which is formatted and shown with a percent suffix.
                        rate.setText(CommonUtils.formatMoney(detail.getInterestRate()
                                .multiply(new BigDecimal(100)))+"%");
                        cycle.setText(detail.getCycle()+"天");
                        // The total is converted to units of ten thousand and truncated to two
                        // places. For example, 1234567 / 10000 gives 123.45 with ROUND_DOWN, which
                        // is then passed to formatMoneyScale with a scale of 0 before the unit
                        // suffix is added.
                        total_amount.setText(CommonUtils.formatMoneyScale(
                                detail.getInvestCapitalSum().divide(new BigDecimal(10000),2,BigDecimal.ROUND_DOWN)
                                ,0)+"万元");
                        persion_count.setText(detail.getRecordCount()+"人");
                        rate_type.setText(detail.getInterestCalculation());
                        refund_type.setText(detail.getReceivableWay());

                        // A guest always counts as having trial cash. In that case the button
                        // offers investment and the balance line is made invisible; only a
                        // logged-in user sees the balance.
                        if(hasAvailableTasteCash()){
                            if(AppHelper.currentUser!=null) {
                                surplus.setVisibility(View.VISIBLE);
                                surplus.setText("体验金余额" + CommonUtils.formatMoneyTwoDecimals(detail.getQueryValidTasteCash()) + "元");
                            }else {
                                surplus.setVisibility(View.INVISIBLE);
                            }
                            btnBuy.setText("立即投资");
                        }else{
                            btnBuy.setText("暂无可用的体验金");
                        }
                    }else {
                        ToastUtil.showToast(TryBidDetailActivity.this, result.getMsg());
                    }
                }else {
                    ToastUtil.showToast(TryBidDetailActivity.this, "网络错误");
                }
            }
        }.start();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    /**
     * True for a guest (no current user), or when the queried valid trial cash is above zero; a
     * zero or negative balance gives false. It reads detail, and both callers reach it only after
     * detail is known to be non-null.
     */
    public boolean hasAvailableTasteCash(){
        return (AppHelper.currentUser==null)
                ||detail.getQueryValidTasteCash().compareTo(BigDecimal.ZERO)>0;
    }

    @OnClick({R.id.btn_buy,R.id.rl_bidDetail})
    public void onClick(View view) {
        // Taps before a successful load, or after a success response whose data was null, do
        // nothing.
        if(null==detail){
            return;
        }
        switch (view.getId()){
            case R.id.btn_buy:
                // With no trial cash the buy tap is ignored and no screen opens.
                if(hasAvailableTasteCash()){
                    Bundle bundle=new Bundle();
                    // TryBidBuyActivity receives the rate as a double fraction and the cycle as an
                    // int under these two keys.
                    bundle.putDouble("rate",detail.getInterestRate().doubleValue());
                    bundle.putInt("cycle", detail.getCycle());
                    AppHelper.startActivity(this, TryBidBuyActivity.class, bundle, true);
                }
                break;
            case R.id.rl_bidDetail:
                // The detail row opens the bid's detail URL in a web view.
                AppHelper.openWebView(this, detail.getDetailUrl(), "项目详情", false);
                break;
        }
    }
}
