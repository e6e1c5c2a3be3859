/*
 * Lists the user's loans for one repayment status in a paged, pull-to-refresh list. The status
 * comes from the type argument when arguments exist, defaults to Y, and sets both the adapter's
 * mode and the query. Each load runs a PagedListTask over the shared borrowedMoneys list and
 * pager; refresh resets the page to 1, load-more adds one, and the error view retries the current
 * page. For status N only, each non-empty successful page re-sorts the whole list by repayment
 * deadline, and a local broadcast receiver triggers a refresh.
 */
package com.mirario.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.MyBorrowedMoneyListAdapter;
import com.mirario.adapter.BaseListAdapter;
import com.mirario.enums.RepayStatus;
import com.mirario.base.BaseLazyFragment;
import com.mirario.net.HttpUtils;
import com.mirario.util.Logger;
import com.mirario.task.PagedListTask;
import com.mirario.task.PageInfo;
import com.mirario.model.BorrowedMoney;
import com.mirario.model.response.BorrowedMoneyListResult;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyBorrowedMoneyFragment
        extends BaseLazyFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        RefreshListView.OnRefreshListener
{
  @Bind({R.id.swipeRefreshLayout})BlueSwipeRefreshLayout swipeRefreshLayout;
  @Bind({R.id.sceneLayout})SceneLayout sceneLayout;
  @Bind({R.id.listview})RefreshListView listview;

  List<BorrowedMoney> borrowedMoneys = new ArrayList<>();
  BaseListAdapter adapter;
  PageInfo pager = new PageInfo();
  /**
   * Default for when no arguments are given; the adapter and every request use whatever
   * afterViewCreated leaves here.
   */
  RepayStatus status = RepayStatus.Y;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.my_investment_record_fragment, container, false);
  }

  @Override
  public void afterViewCreated() {
    super.afterViewCreated();
    Bundle bundle = getArguments();
    // Read before the adapter is built below, so the adapter and all later requests see the
    // argument's status.
    if(bundle != null)
      status = (RepayStatus) bundle.getSerializable("type");
    swipeRefreshLayout.setOnRefreshListener(this);
    listview.setOnRefreshListener(this);
    sceneLayout.setErrorContainerClickListener(this);
    sceneLayout.showLoading();
    adapter = new MyBorrowedMoneyListAdapter(borrowedMoneys, getActivity(), status);
    listview.setAdapter(adapter);
    // The receiver is registered only for status N, and onDestroy unregisters under the same test,
    // so the two stay paired as long as status does not change in between.
    if(RepayStatus.N == status){
      LocalBroadcastManager.getInstance(getContext()).registerReceiver(authorizeReceiver,
              new IntentFilter("action_hx_auto_repay_authorize"));

    }
  }

  @Override
  public void lazyLoad() {

    // Runs for the first load and again for refresh, load-more and retry, each time with the page
    // currently in pager.
    new PagedListTask<BorrowedMoney, BorrowedMoneyListResult>(context, swipeRefreshLayout, sceneLayout, listview, adapter, borrowedMoneys, pager) {
      @Override
      public BorrowedMoneyListResult fetch(PageInfo p) {
        return requestRepayDetails(p);
      }

      @Override
      public void onResult(BorrowedMoneyListResult result) {
        super.onResult(result);
        if(RepayStatus.N == status){
          if(result != null && result.getResultCode() == 2000) {
            if(result.getData() != null && result.getData().size() > 0) {
                // The whole loaded list is sorted, not just the new page, so earlier rows can move
                // after a load-more: deadlines 300, 100, 200 become 100, 200, 300.
                Collections.sort(borrowedMoneys, new Comparator() {
                        //按还款截止时间升序排列
                        @Override
                        public int compare(Object o, Object o1) {
                            return compareEndTime((BorrowedMoney) o, (BorrowedMoney) o1);
                        }

                        int compareEndTime(BorrowedMoney m, BorrowedMoney n) {
                            return m.getPayEndTime() < n.getPayEndTime() ? -1
                                    : (m.getPayEndTime() > n.getPayEndTime() ? 1 : 0);
                        }
                    });
                // The list is reordered in place after super.onResult, so the adapter is notified
                // again to redraw.
                adapter.notifyDataSetChanged();
            }
          }
        }
      }

      private BorrowedMoneyListResult requestRepayDetails(PageInfo pager){
        // The page number is sent as the offset parameter, together with the page size and the
        // status string.
        String url=String.format("https://mportal.example/portal/myLoan/repayDetails?status=%s&offset=%s&pageSize=%s", status.toString(), pager.getPage(), pager.getPageSize());
        return HttpUtils.getJson(url, BorrowedMoneyListResult.class);
      }
    }.start();
  }

  @Override
  public void onRefresh() {
    pager.setPage(1);
    lazyLoad();
  }

  @Override
  public void onLoadMore() {
    // Page 1 becomes page 2 for the next lazyLoad.
    pager.setPage(pager.getPage() + 1);
    lazyLoad();
  }

  @Override
  public void onClick(View v) {
    switch(v.getId()){
      case R.id.errorViewContainer:
        sceneLayout.showLoading();
        lazyLoad();
        break;
    }
  }

  @Override
  public void onDestroy() {
      super.onDestroy();
      if(RepayStatus.N == status) {
          LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(authorizeReceiver);
      }
  }

  //自动还款授权成功后刷新列表
  BroadcastReceiver authorizeReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
          Logger.logInfo("authorizeSuccessRecevier");
          // onRefresh resets pager to page 1 before reloading, so the list is rebuilt from its
          // start.
          onRefresh();
      }
  };
}
