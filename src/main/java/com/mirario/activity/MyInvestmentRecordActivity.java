/*
 * Shows investment summary totals above a paged set of record lists. onCreate attaches the pager
 * adapter and links the indicator to the pager, then calls loadStats. loadStats fetches the
 * summary through NetworkTask and writes four amounts, each formatted to two decimals. On any
 * failure a toast is shown and the totals keep their layout text.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.InvestmentRecordPagerAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.task.NetworkTask;
import com.mirario.model.response.InvestSummaryResult;
import com.mirario.model.InvestSummary2;
import com.mirario.widget.ViewPagerIndicator;

@PageMeta
public class MyInvestmentRecordActivity extends BaseFragmentActivity {

  @Bind(R.id.tv_will_income) TextView will_income;
  @Bind(R.id.tv_already_income) TextView already_income;
  @Bind(R.id.tv_investment_sum) TextView investment_sum;
  @Bind(R.id.tv_will_income_sum) TextView will_income_sum;
  @Bind(R.id.viewPagerIndicator) ViewPagerIndicator viewPagerIndicator;
  @Bind(R.id.viewPager) ViewPager viewPager;
  InvestmentRecordPagerAdapter pagerAdapter;

  @Override protected void initView() {
    setContentView(R.layout.my_investment_record);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pagerAdapter=new InvestmentRecordPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    viewPagerIndicator.setViewPager(viewPager);
    loadStats();
  }

  public void loadStats() {
    new NetworkTask(this, true) {
      @Override public BaseResponse work() {
        return fetchStats();
      }
      @Override public void onResult(BaseResponse result) {
        handleResult((InvestSummaryResult) result);
      }
      public InvestSummaryResult fetchStats() {
        return HttpUtils.getJson(String.format("https://m.invest.example/app/myAccount/myInvest/stat"), InvestSummaryResult.class);
      }

      // Success needs a non-null result, code 2000 and non-null data. A null result shows a fixed
      // network-error toast, while any other code or null data shows the server's message.
      public void handleResult(InvestSummaryResult investSummaryResult) {
        if (investSummaryResult != null) {
          if (investSummaryResult.getResultCode() == 2000) {
            InvestSummary2 summary = investSummaryResult.getData();
              if (summary != null) {
                // The four values fill the views in this order: daishou income, yijie income,
                // invest sum and daishou sum.
                will_income.setText(CommonUtils.formatMoneyTwoDecimals(summary.getDaishouIncome()));
                already_income.setText(CommonUtils.formatMoneyTwoDecimals(summary.getYijieIncome()));
                investment_sum.setText(CommonUtils.formatMoneyTwoDecimals(summary.getInvestSum()));
                will_income_sum.setText(CommonUtils.formatMoneyTwoDecimals(summary.getDaishouSum()));
                // This early return keeps a successful load from falling through to the message
                // toast below.
                return;
              }
            }
          ToastUtil.showMessage(MyInvestmentRecordActivity.this, investSummaryResult.getMsg());
        } else {
          ToastUtil.showMessage(MyInvestmentRecordActivity.this, "网络错误");
        }
      }
    }.start();
  }
}
