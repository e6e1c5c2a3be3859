/*
 * Shows the user's asset breakdown, taken either from a UserAccountInfo passed in the intent or
 * from the account asset endpoint. onCreate picks the source, and a pull on the swipe layout calls
 * loadAssetInfo again. Both paths end in showAssets, which adds each regular amount to its hx
 * counterpart and formats the results. The fund-record link opens FundRecordActivity.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.UserAccountInfo;
import com.mirario.model.response.UserAccountInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.BlueSwipeRefreshLayout;

import java.math.BigDecimal;

@PageMeta
public class MyAssetActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.tv_total) TextView total;
    @Bind(R.id.tv_interests) TextView interests;
    @Bind(R.id.tv_capital) TextView capital;
    @Bind(R.id.tv_balance) TextView balance;
    @Bind(R.id.tv_freeze) TextView freeze;
    @Bind(R.id.tv_allrepay) TextView allrepay;

    @Override
    protected void initView() {
        setContentView(R.layout.my_asset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        // With KEY_DATA present, the first screen is drawn without a request; a later
        // pull-to-refresh still fetches fresh figures.
        if (getIntent().getParcelableExtra("KEY_DATA") != null) {
            UserAccountInfo ua = getIntent().getParcelableExtra("KEY_DATA");
            showAssets(ua);
        } else {
            loadAssetInfo();
        }
    }

    public void loadAssetInfo() {
        new NetworkTask(this, false) {
            @Override
            public void onResult(BaseResponse response) {
                handleResponse((UserAccountInfoResult) response);
            }

            @Override
            public BaseResponse work() {
                return fetchAssetInfo();
            }

            public UserAccountInfoResult fetchAssetInfo() {
                return HttpUtils.getJson("https://api.lending.example/app/myAccount/getAccountAssetInfo", UserAccountInfoResult.class);
            }

            public void handleResponse(UserAccountInfoResult result) {
                // The spinner is stopped before any check, so a failed or empty response still
                // ends the refresh and leaves the previous figures on screen.
                swipeRefreshLayout.setRefreshing(false);
                if (result != null && result.getResultCode() == 2000) {
                    UserAccountInfo data = result.getData();
                    if (data != null) {
                        showAssets(data);
                    }
                }
            }
        }.start();
    }

    /**
     * Each shown figure adds a regular amount to its hx counterpart. Capital is principal minus
     * interest, while total uses the full principal. For example, balances 100 and 50, frozen 20
     * and 0, principal 1000 and 0, tjbBalance 30, and repay 200 and 0 give total
     * 100+50+20+1000+30-200 = 1000.
     */
    private void showAssets(UserAccountInfo ua) {
        interests.setText(CommonUtils.formatMoneyTwoDecimals(ua.getInterests().add(ua.getHx_interests())));
        capital.setText(CommonUtils.formatMoneyTwoDecimals(ua.getPrincipal().add(ua.getHx_principal()).subtract(ua.getInterests().add(ua.getHx_interests()))));
        freeze.setText(CommonUtils.formatMoneyTwoDecimals(ua.getBalance_SD().add(ua.getBalance_HXSD())));
        allrepay.setText(CommonUtils.formatMoneyTwoDecimals(ua.getAllRepay().add(ua.getHx_allRepay())));
        balance.setText(CommonUtils.formatMoneyTwoDecimals(ua.getBalance_WL().add(ua.getBalance_HXWL())));
        BigDecimal totalPrice = ua.getBalance_WL().add(ua.getBalance_HXWL())
                .add(ua.getBalance_SD().add(ua.getBalance_HXSD())).add(ua.getPrincipal().add(ua.getHx_principal())).add(ua.getTjbBalance()).subtract(ua.getAllRepay().add(ua.getHx_allRepay()));
        total.setText(CommonUtils.formatMoneyTwoDecimals(totalPrice));
    }

    @OnClick(R.id.tv_fundRecord)
    public void click(View view) {
        // The binder routes only tv_fundRecord here; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_fundRecord:
                AppHelper.startActivity(this, FundRecordActivity.class, false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the same fetch as the first load, and that fetch's handleResponse turns
        // the spinner off.
        loadAssetInfo();
    }
}
