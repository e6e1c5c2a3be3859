/*
 * Shows the user's borrowing summary above a pager of fragments. onCreate attaches a
 * BorrowedMoneyPagerAdapter to the ViewPager and links the indicator to it. loadLoanSummary then
 * fetches the statistics and fills four money fields. click opens RepaymentCalendarActivity.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.BorrowedMoneyPagerAdapter;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.model.BorrowStatistics;
import com.mirario.model.response.BorrowStatisticsResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.ViewPagerIndicator;

public class MyBorrowedMoneyActivity extends BaseFragmentActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;

    @Bind(R.id.tv_todayRecharge)
    TextView tv_todayRecharge;

    @Bind(R.id.tv_day7)
    TextView tv_day7;

    @Bind(R.id.tv_day30)
    TextView tv_day30;

    @Bind(R.id.tv_rechargeSum)
    TextView tv_rechargeSum;

    BorrowedMoneyPagerAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.my_borrowed_money);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BorrowedMoneyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The indicator is linked only after the adapter is set, so the pager it receives already
        // has its adapter.
        viewPagerIndicator.setViewPager(viewPager);
        loadLoanSummary();
    }

    public void click(View view) {
        // The view argument is ignored; any view routed here opens the repayment calendar.
        AppHelper.startActivity(this, RepaymentCalendarActivity.class, true);
    }

    /**
     * 借款总额统计
     */
    private void loadLoanSummary() {
        new NetworkTask(this, true) {
            @Override public void onResult(BaseResponse response) {
                handleResponse((BorrowStatisticsResult) response);
            }

            @Override public BaseResponse work() {
                return fetchData();
            }

            public BorrowStatisticsResult fetchData() {
                // String.format with no arguments leaves this path unchanged.
                return HttpUtils.getJson(String.format("https://api.lending.example/app/myLoan/getDate"), BorrowStatisticsResult.class);
            }

            public void handleResponse(BorrowStatisticsResult result) {
                // Runs NetworkTask's own onResult handling on the response before the screen is
                // updated.
                super.onResult(result);
                if (result != null) {
                    // Only code 2000 with non-null data fills the four fields and returns. Any
                    // other code, or 2000 with null data, falls through to the toast showing the
                    // server's message.
                    if (result.getResultCode() == 2000) {
                        BorrowStatistics data = result.getData();
                        if (data != null) {
                            tv_todayRecharge.setText(CommonUtils.formatMoneyTwoDecimals(data.getTopUpToday()));
                            tv_day7.setText(CommonUtils.formatMoneyTwoDecimals(data.getSenvenDayBorrowMoney()));
                            tv_day30.setText(CommonUtils.formatMoneyTwoDecimals(data.getThirDayBorrowMoney()));
                            tv_rechargeSum.setText(CommonUtils.formatMoneyTwoDecimals(data.getNotBorrowMoney()));
                            return;
                        }
                    }
                    ToastUtil.showToast(MyBorrowedMoneyActivity.this, result.getMsg());
                } else {
                    // A null result means no response was parsed, so a fixed network error text is
                    // shown instead.
                    ToastUtil.showToast(MyBorrowedMoneyActivity.this, "网络错误");
                }
            }
        }.start();
    }

}
