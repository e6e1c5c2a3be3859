/*
 * Lets the user pick trial coupons from a grid and buy with them. onCreate reads the rate and
 * cycle extras, wires the refresh and error-retry listeners, and starts loading. loadTickets
 * fetches the coupon list into the shared tickets list that backs the adapter. Each result then
 * drives updateTotals, which sums the checked coupons and derives the expected income. buy
 * collects the checked coupon ids and passes them to buyTickets, which sends the purchase request.
 * A success opens the result screen and sends a broadcast.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.TryBidTicketAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.enums.ProductType;
import com.mirario.model.BuyResultData;
import com.mirario.model.UserCoupon;
import com.mirario.model.response.UserCouponListResult;
import com.mirario.model.response.BuyResultDataResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.ListRefreshTask;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.SceneLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@PageMeta
public class TryBidBuyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;

    @Bind(R.id.gridview)
    GridView gridview;

    @Bind(R.id.tv_total_amount)
    TextView total_amount;

    @Bind(R.id.tv_will_income)
    TextView will_income;

    TryBidTicketAdapter ticketAdapter;

    /**
     * The same list instance is given to both the adapter and the refresh task, so all three work
     * on one shared list.
     */
    List<UserCoupon> tickets = new ArrayList<>();

    /**
     * Yearly rate and cycle length, both read from the intent extras; they are used only in the
     * income formula.
     */
    private double rate;
    private int cycle;


    @Override
    protected void initView() {
        setContentView(R.layout.try_bid_buy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which makes the expected income come out as 0.
        rate = intent.getDoubleExtra("rate", 0);
        cycle = intent.getIntExtra("cycle", 0);
        swipeRefreshLayout.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        // The loading scene shows until the first fetch settles, whether it succeeds or fails.
        sceneLayout.showLoading();
        ticketAdapter = new TryBidTicketAdapter(this, tickets);
        gridview.setAdapter(ticketAdapter);
        loadTickets();
    }


    public void loadTickets() {
        // The task is given the refresh layout, scene layout, adapter and list, so the base class
        // handles the refresh spinner, scene changes and list updates.
        new ListRefreshTask<UserCoupon, UserCouponListResult>(TryBidBuyActivity.this, swipeRefreshLayout, sceneLayout, ticketAdapter, tickets) {

            @Override
            public void onResult(UserCouponListResult result) {
                // super.onResult runs first, so updateTotals reads the list only after the base
                // task has handled the result.
                super.onResult(result);
                updateTotals();
            }

            @Override
            public UserCouponListResult fetch() {
                String url = "https://portal.example/app/taste/getTasteCash";
                return HttpUtils.getJson(String.format(url), UserCouponListResult.class);
            }
        }.start();
    }

    public void updateTotals() {
        // An empty list leaves both total views unchanged. A list with nothing checked shows 0 for
        // both.
        if (tickets != null && tickets.size() > 0) {
            BigDecimal totals = BigDecimal.ZERO;
            for (UserCoupon coupon : tickets) {
                // Only checked coupons add their amount to the total.
                totals = coupon.isChecked() ? totals.add(coupon.getAmount()) : totals;
            }
            total_amount.setText(CommonUtils.formatMoneyTwoDecimals(totals) + "元");
            // 计算可赚金额
            BigDecimal will_income_ = new BigDecimal(totals.doubleValue() * cycle * rate).divide(new BigDecimal(360), 2, BigDecimal.ROUND_DOWN);
            will_income.setText(CommonUtils.formatMoneyTwoDecimals(will_income_) + "元");
        }
    }


    @Override
    public void onClick(View v) {
        // Only the error container is handled. Tapping it shows loading again and retries the
        // fetch.
        switch (v.getId()) {
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadTickets();
                break;
        }
    }


    @OnClick(R.id.btn_buy)
    public void buy(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Collects the ids of the checked coupons, in list order.
                List<Integer> orders = new ArrayList<>();
                if (tickets != null && tickets.size() > 0) {
                    for (UserCoupon coupon : tickets) {
                        if (coupon.isChecked()) {
                            orders.add(coupon.getId());
                        }
                    }
                }
                if (orders != null && orders.size() > 0) {
                    // The ids are joined with commas into the single tasteCashIdStr query value.
                    buyTickets(CommonUtils.join(",", orders.toArray()));
                    break;
                } else {
                    // With nothing checked, no request is sent and only a toast asks the user to
                    // pick at least one coupon.
                    ToastUtil.showToast(this, "请至少选择一张券使用");
                }
                break;

        }
    }

    @Override
    public void onRefresh() {
        loadTickets();
    }



    public void buyTickets(final String ids) {
        // The true flag is passed to NetworkTask along with the activity. work runs requestBuy,
        // and onResult passes its response on to onBuyResult.
        new NetworkTask(TryBidBuyActivity.this, true) {

            @Override
            public BaseResponse work() {
                return requestBuy();
            }

            @Override
            public void onResult(BaseResponse baseResponse) {
                // This cast relies on work always returning requestBuy's BuyResultDataResult.
                BuyResultDataResult result = (BuyResultDataResult) baseResponse;
                onBuyResult(result);
            }

            BuyResultDataResult requestBuy() {
                String url = "https://portal.example/app/taste/confirm/buy?tasteCashIdStr=%s&investWay=ANDROID";
                return HttpUtils.getJson(String.format(url, ids), BuyResultDataResult.class);
            }

            private void onBuyResult(BuyResultDataResult result) {
                if (result != null) {
                    // Result code 2000 is the only success case. Any other code shows the server
                    // message as the description.
                    boolean success = result.getResultCode() == 2000;
                    String title = success ? "购买成功" : "购买失败";
                    String dsp = "";

                    if (success) {
                        BuyResultData buyResultData = result.getData();
                        // The extra-coupon line and its link appear only when the purchase granted
                        // at least one coupon.
                        if (buyResultData != null && buyResultData.getCouponNum() > 0) {
                            dsp += "获得 " + buyResultData.getCouponNum() + " 张";
                            // The links use activity class names as href targets.
                            dsp += "加息券 <a href='" + MyTicketCouponActivity.class.getName() + "'>去看看</a><br><br>";
                        }
                        dsp += "您还可以到 <a href='" + MyTicketFundActivity.class.getName() + "'>我的 > 我的优惠券</a> 查看购买详情";
                    } else {
                        dsp = result.getMsg();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("success", success);
                    bundle.putString("result", title);
                    bundle.putString("title", "购买详情");
                    bundle.putString("dsp", dsp);
                    AppHelper.startActivity(TryBidBuyActivity.this, BuyResultActivity.class, bundle, success);
                    if (success) {
                        // The broadcast is sent only on success and is tagged TRY_BID, so
                        // receivers registered for this action can tell which product type was
                        // bought.
                        Intent intent = new Intent("com.mirario.receiver.investmentSuccessReceiver");
                        intent.putExtra("investType", ProductType.TRY_BID.name());
                        TryBidBuyActivity.this.sendBroadcast(intent);
                    }
                } else {
                    // A null response means no usable reply came back, so only a network-error
                    // toast is shown and no result screen opens.
                    ToastUtil.showToast(TryBidBuyActivity.this, "网络错误");
                }
            }
        }.start();
    }
}
