/*
 * Shows the balance, used, past and total amounts with fixed usage rules, and opens a detail
 * screen on request. onCreate sets the rule text and calls loadStats, and pull-to-refresh calls
 * loadStats again. loadStats fetches an AccountBalance through NetworkTask, stores it in ticket
 * and fills each amount that is present. showInfo reads that stored ticket, so the detail button
 * does nothing until a load has succeeded.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.task.NetworkTask;
import com.mirario.model.response.AccountBalanceResult;
import com.mirario.model.AccountBalance;
import com.mirario.widget.BlueSwipeRefreshLayout;

@PageMeta
public class MyTicketAccountActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener {
  @Bind(R.id.swipeRefreshLayout) BlueSwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.tv_balance) TextView balance;
  @Bind(R.id.tv_usedAmount) TextView usedAmount;
  @Bind(R.id.tv_pastAmount) TextView pastAmount;
  @Bind(R.id.tv_totalAmount) TextView totalAmount;
  @Bind(R.id.tv_tip) TextView tip;


  /**
   * The last balance from a result with code 2000. It stays null until such a result arrives, and
   * a 2000 result with null data resets it to null.
   */
  AccountBalance ticket;

  @Override protected void initView() {
    setContentView(R.layout.my_ticket_account);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    swipeRefreshLayout.setOnRefreshListener(this);
    tip.setText(
        "1、小金库内红包金额可直接抵扣本金投资使用，单笔使用的红包额度根据不同营销活动力度而定，请进入对应活动页查询使用额度；\n"
            + "2、小金库的红包有效期10天；\n"
            + "3、在法律许可的范围内，示例金融拥有最终解释权。");
    loadStats();
  }

  /**
   * Passes count and total amount to MyTicketAccountInfoActivity, sending a null total as 0. For
   * example, count 3 with no total gives count=3 and totalAmount=0.0.
   */
  @OnClick(R.id.btn_detail) public void showInfo() {
    if (ticket != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("count", ticket.getCount());
      bundle.putDouble("totalAmount", ticket.getTotalAmount() == null ? 0d : ticket.getTotalAmount().doubleValue());
      AppHelper.startActivity(MyTicketAccountActivity.this, MyTicketAccountInfoActivity.class, bundle, false);
    }
  }

  public void loadStats() {
    new NetworkTask(this, false) {
      @Override public BaseResponse work() {
        return fetchStats();
      }
      @Override public void onResult(BaseResponse result) {
        handleResult((AccountBalanceResult) result);
      }
      public AccountBalanceResult fetchStats() {
        return HttpUtils.getJson(String.format("https://m.invest.example/app/forcash/forCashStat"), AccountBalanceResult.class);
      }

      public void handleResult(AccountBalanceResult result) {
        // The spinner is stopped first, before any checks, so it stops even when the result is
        // null or failed.
        swipeRefreshLayout.setRefreshing(false);
        if (result != null) {
          if (result.getResultCode() == 2000) {
            // ticket is assigned before the null check, so a successful response with no data
            // clears the ticket loaded earlier.
            ticket = result.getData();
            if(ticket != null) {
              // Each amount is written only when present, so a null amount leaves whatever the
              // view showed before.
              if(ticket.getBalance() != null) {
                balance.setText(CommonUtils.formatMoneyTwoDecimals(ticket.getBalance()));
              }
              if(ticket.getUsedAmount() != null) {
                usedAmount.setText(CommonUtils.formatMoneyTwoDecimals(ticket.getUsedAmount()));
              }
              if(ticket.getPastAmount() != null) {
                pastAmount.setText(CommonUtils.formatMoneyTwoDecimals(ticket.getPastAmount()));
              }
              if(ticket.getTotalAmount() != null) {
                totalAmount.setText(CommonUtils.formatMoneyTwoDecimals(ticket.getTotalAmount()));
              }
            }
          }
        }
      }
    }.start();
  }

  @Override public void onRefresh() {
    loadStats();
  }
}
