/*
 * Dashboard screen that shows the user's avatar, current level and several income totals,
 * refreshes them on swipe, and opens the rule page or upgrade text on tap. onCreate registers the
 * swipe listener and calls refreshData. refreshData starts three independent network tasks, each
 * fetching one JSON endpoint in work() and writing its views in onResult, so results may arrive in
 * any order. showWeb fetches the rule data on first use, caches it in ruleData, and then hands off
 * to ruleUpgrade, which picks the action from the clicked view's id.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.model.AppUpdateInfo;
import com.mirario.model.IncomeSummary;
import com.mirario.model.LevelAmount;
import com.mirario.model.UnreceivedIncome;
import com.mirario.model.response.IncomeSummaryResult;
import com.mirario.model.response.LevelAmountResult;
import com.mirario.model.response.AppUpdateInfoResult;
import com.mirario.model.response.UnreceivedIncomeResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.BlueSwipeRefreshLayout;

@PageMeta
public class MasterActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are assigned by the generated binder, which requires every listed id to be
     * present in the master layout.
     */
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_user_icon)
    ImageView user_icon;
    @Bind(R.id.tv_lvl_up_dsp)
    TextView lvl_up_dsp;
    @Bind(R.id.tv_lvl)
    TextView lvl;
    @Bind(R.id.tv_pre_month_income)
    TextView pre_month_income;
    @Bind(R.id.tv_finish_income)
    TextView finish_income;
    @Bind(R.id.tv_curren_will_income_total)
    TextView curren_will_income_total;
    @Bind(R.id.tv_pre_will_income_total)
    TextView pre_will_income_total;
    /**
     * Five level badges; badge index i stands for level i + 1.
     */
    @Bind({R.id.tv_lvl1, R.id.tv_lvl2, R.id.tv_lvl3, R.id.tv_lvl4, R.id.tv_lvl5})
    TextView[] tv_lvls;
    /**
     * Four connectors; connector k sits between badge k and badge k + 1 and is coloured when badge
     * k + 1 is reached.
     */
    @Bind({R.id.tv_lvl_line1, R.id.tv_lvl_line2, R.id.tv_lvl_line3, R.id.tv_lvl_line4})
    View[] tv_lvl_lines;

    /**
     * Cached rule response: null until a fetch in showWeb succeeds with non-null data, then reused
     * for every later tap.
     */
    AppUpdateInfo ruleData;

    /**
     * onCreate reads the bound fields right after super.onCreate, so the layout set here must
     * contain every id the binder requires.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.master);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before the first load so that a swipe during that load also
        // routes to onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        refreshData();
    }

    /**
     * The avatar loads only when a user, their info and a non-blank image URL all exist; otherwise
     * the view keeps whatever image it already shows. The three fetches below do not wait on each
     * other.
     */
    public void refreshData() {
        if (AppHelper.currentUser != null && AppHelper.currentUser.getUserInfo() != null) {
            if (!CommonUtils.isBlank(AppHelper.currentUser.getUserInfo().getHeadImg())) {
                Picasso.with(this).load(AppHelper.currentUser.getUserInfo().getHeadImg()).placeholder(R.drawable.user_default_icon).into(user_icon);
            }
        }
        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchLevel();
            }

            @Override
            public void onResult(BaseResponse result) {
                showLevel((LevelAmountResult) result);
            }

            public LevelAmountResult fetchLevel() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/finance/getCurrLevel"), LevelAmountResult.class);
            }

            // This is the only callback that stops the spinner, so the indicator's end depends on
            // the level request alone, whatever its result code.
            public void showLevel(LevelAmountResult result) {
                swipeRefreshLayout.setRefreshing(false);
                // Only a non-null result with code 2000 and non-null data changes the views; any
                // other outcome leaves the previous text in place.
                if (result != null && result.getResultCode() == 2000) {
                    LevelAmount levelAmount = result.getData();
                    if (levelAmount != null) {
                        lvl_up_dsp.setText("您距离下一级待收还差" + CommonUtils.formatMoneyTwoDecimals(levelAmount.getAmount()) + "元");
                        lvl.setText(levelAmount.getLevelNumber() + "");
                        // A level outside 1..5 is logged and not drawn, because the loop below
                        // would otherwise index past the five badges or draw nothing.
                        if(levelAmount.getLevelNumber() <= 0 || levelAmount.getLevelNumber() > 5) {
                            Logger.logWarning("无效的理财师等级："+levelAmount.getLevelNumber());
                            return;
                        }
                        // Highlight every reached level and the line leading to it
                        for (int i = 0; i < levelAmount.getLevelNumber(); i++) {
                            tv_lvls[i].setBackgroundResource(R.drawable.master_lvl_eable);
                            // Index i - 1 is the connector leading into badge i. For level 3: i =
                            // 0 lights badge 1; i = 1 lights badge 2 and connector 0; i = 2 lights
                            // badge 3 and connector 1; connectors 2 and 3 stay as they were.
                            if ((i - 1) >= 0) {
                                tv_lvl_lines[i - 1].setBackgroundResource(R.color.bar_bg);
                            }
                        }
                    }
                }
            }
        }.start();

        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchIncome();
            }

            @Override
            public void onResult(BaseResponse result) {
                showIncomeResult((IncomeSummaryResult) result);
            }

            public IncomeSummaryResult fetchIncome() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/finance/income"), IncomeSummaryResult.class);
            }

            // Fills last month's income and the settled amount; unlike the level callback, it
            // leaves the refresh indicator alone.
            public void showIncomeResult(IncomeSummaryResult result) {
                if (result != null && result.getResultCode() == 2000) {
                    IncomeSummary data = result.getData();
                    if (data != null) {
                        pre_month_income.setText(CommonUtils.formatMoneyTwoDecimals(data.getUpMonthIncome()));
                        finish_income.setText(CommonUtils.formatMoneyTwoDecimals(data.getClearingAmount()));
                    }
                }
            }
        }.start();

        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchUnreceived();
            }

            @Override
            public void onResult(BaseResponse result) {
                showUnreceived((UnreceivedIncomeResult) result);
            }

            public UnreceivedIncomeResult fetchUnreceived() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/finance/myUnreceivedIncome/sumIncom"), UnreceivedIncomeResult.class);
            }

            // Fills the current and previous unreceived totals under the same code-2000 and
            // non-null checks as the other callbacks.
            public void showUnreceived(UnreceivedIncomeResult result) {
                if (result != null && result.getResultCode() == 2000) {
                    UnreceivedIncome data = result.getData();
                    if (data != null) {
                        curren_will_income_total.setText(CommonUtils.formatMoneyTwoDecimals(data.getUnreceivedIncom()));
                        pre_will_income_total.setText(CommonUtils.formatMoneyTwoDecimals(data.getUpMonthUnreceivedIncom()));
                    }
                }
            }
        }.start();
    }

    /**
     * A swipe reruns all three fetches and reloads the avatar; the cached ruleData is not cleared.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }


    @OnClick(R.id.income)
    public void showIncome() {
        AppHelper.startActivity(this, MasterIncomeActivity.class, false);
    }

    @OnClick(R.id.will_income)
    public void showWillIncome() {
        AppHelper.startActivity(this, MasterWillIncomeActivity.class, false);
    }

    /**
     * The view is final because the asynchronous callback passes it on to ruleUpgrade. If the
     * fetch fails or returns null data, ruleData stays null and the next tap fetches again.
     */
    @OnClick({R.id.ll_rule, R.id.tv_upgrade})
    public void showWeb(final View view) {
        if (ruleData == null) {

            new NetworkTask(this, false) {
                @Override
                public BaseResponse work() {
                    return fetchRule();
                }

                @Override
                public void onResult(BaseResponse result) {
                    showRule((AppUpdateInfoResult) result);
                }

                public AppUpdateInfoResult fetchRule() {
                    return HttpUtils.getJson(String.format("https://mportal.example/app/finance/rule"), AppUpdateInfoResult.class);
                }

                public void showRule(AppUpdateInfoResult result) {
                    if (result != null && result.getResultCode() == 2000) {
                        // The result is stored before the null check, so a success with null data
                        // leaves the cache empty and the tap has no effect.
                        ruleData = result.getData();
                        if (ruleData != null) {
                            ruleUpgrade(view);
                        }
                    }
                }
            }.start();
        } else {
            ruleUpgrade(view);
        }
    }

    /**
     * Both callers reach this only with ruleData non-null. The rule id opens the rule URL in a web
     * view. The upgrade id passes the update text under "message", the key
     * MasterUpgradeInfoActivity reads. Any other id does nothing.
     */
    public void ruleUpgrade(View view) {
        switch (view.getId()) {
            case R.id.ll_rule:
                AppHelper.openWebView(this, ruleData.getRuleUrl(), "理财师规则", false);
                break;
            case R.id.tv_upgrade:
                Bundle b = new Bundle();
                b.putString("message", ruleData.getUpdate());
                AppHelper.startActivity(this, MasterUpgradeInfoActivity.class, b, false);
                break;
        }
    }
}
