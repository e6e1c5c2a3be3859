/*
 * Shows the user's coin summary. onCreate sets up a pager of coin pages with its indicator and
 * starts loadIntegral, whose NetworkTask fetches the summary; on success it stores the summary in
 * integralInfo and fills the count and expiry text. The rule row and the exchange and lottery
 * buttons share showRule, which opens a web page from a URL held in integralInfo, so those taps
 * only act after a successful load.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.CoinPagerAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.model.IntegralSummary;
import com.mirario.model.response.IntegralSummaryResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.ToastUtil;
import com.mirario.widget.ViewPagerIndicator;

@PageMeta
public class MyCoinActivity extends BaseFragmentActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;

    CoinPagerAdapter adapter;
    @Bind(R.id.tv_coin_num)
    TextView coinNum;
    @Bind(R.id.tv_coin_expire)
    TextView coinExpire;

    /**
     * Null until a load returns code 2000; showRule reads its three URLs from here.
     */
    IntegralSummary integralInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.my_coin);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CoinPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setViewPager(viewPager);
        loadIntegral();
    }

    @OnClick({R.id.ll_rule, R.id.btn_exchange, R.id.btn_lottery})
    public void showRule(View view) {
        // Taps before the summary arrives, or after a failed load, do nothing. A view id not
        // listed falls through the switch with no action.
        if (integralInfo != null) {

            switch (view.getId()) {
                case R.id.ll_rule:
                    AppHelper.openWebView(this, integralInfo.getRuleUrl(), "星云币规则", false);
                    break;
                case R.id.btn_exchange:
                    AppHelper.openWebView(this, integralInfo.getExchangeUrl(), "星云币兑换", false);
                    break;
                case R.id.btn_lottery:
                    AppHelper.openWebView(this, integralInfo.getLotteryUrl(), "星云币抽奖", false);
                    break;
            }
        }
    }

    public void loadIntegral() {
        // Passes false as the second argument on every call, whether or not a load is already
        // shown.
        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return request();
            }

            public IntegralSummaryResult request() {
                return HttpUtils.getJson(
                        String.format("https://api.example/lending/integral/getUserIntegral"),
                        IntegralSummaryResult.class);
            }

            @Override
            public void onResult(BaseResponse result) {
                handleResult((IntegralSummaryResult) result);
            }

            public void handleResult(IntegralSummaryResult result) {
                if (result != null) {
                    // The assignment sits inside the condition and runs only after the code check
                    // passes, so integralInfo changes only on code 2000. In that case, null data
                    // both clears integralInfo and shows the server message.
                    if (result.getResultCode() == 2000 && (integralInfo = result.getData()) != null) {
                        // Appending an empty string turns the integral into text, so a count of
                        // 120 shows as "120".
                        coinNum.setText(integralInfo.getIntegral() + "");
                        coinExpire.setText("截止目前已过期" + integralInfo.getSumExpired() + "个星云币");
                    } else {
                        ToastUtil.show(MyCoinActivity.this, result.getMsg());
                    }
                } else {
                    // A null result is treated as a network failure and shown with a fixed
                    // message.
                    ToastUtil.show(MyCoinActivity.this, "网络错误");
                }
            }
        }.start();
    }
}
