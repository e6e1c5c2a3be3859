/*
 * Lists the user's investment records for one status in a paged, pull-to-refresh list. The status
 * is parsed from the type string argument, defaults to YJQ, and is passed both to the adapter and
 * into each request URL. Loads run a PagedListTask over the shared investments list and pager;
 * refresh resets the page to 1, load-more adds one, and the error view retries the current page. A
 * receiver registered on the context from onCreate to onDestroy refreshes the list after a
 * successful ZT investment, but only while the fragment shows status TBZ.
 */
package com.mirario.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.MyInvestmentRecordAdapter;
import com.mirario.enums.ProductType;
import com.mirario.enums.InvestmentStatus;
import com.mirario.base.BaseLazyFragment;
import com.mirario.net.HttpUtils;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.task.PagedListTask;
import com.mirario.task.PageInfo;
import com.mirario.model.response.RepaymentPlan2ListResult;
import com.mirario.model.RepaymentPlan2;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

public class MyInvestmentRecordFragment
        extends BaseLazyFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        RefreshListView.OnRefreshListener
{
  @Bind({R.id.swipeRefreshLayout})BlueSwipeRefreshLayout swipeRefreshLayout;
  @Bind({R.id.sceneLayout})SceneLayout sceneLayout;
  @Bind({R.id.listview})RefreshListView listview;
  List<RepaymentPlan2> investments = new ArrayList<>();
  MyInvestmentRecordAdapter adapter;
  PageInfo pager = new PageInfo();
  InvestmentStatus status = InvestmentStatus.YJQ;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    IntentFilter intent=new IntentFilter("com.mirario.receiver.investmentSuccessReceiver");
    // Registered on context rather than on the activity, so onDestroy has to unregister it from
    // context.
    context.registerReceiver(investmentReceiver,intent);
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.my_investment_record_fragment, container, false);
  }

  @Override
  public void afterViewCreated() {
    //取得投资状态
    try {
      // Null arguments, or a name that is no InvestmentStatus constant, throw here; the catch logs
      // the error and status keeps YJQ. A blank string also keeps YJQ.
      String typeStr = getArguments().getString("type");
      if(!CommonUtils.isBlank(typeStr)) {
        status = InvestmentStatus.valueOf(typeStr);
      }
    } catch (Exception e) {
      Logger.logError(e);
    }
    swipeRefreshLayout.setOnRefreshListener(this);
    listview.setOnRefreshListener(this);
    sceneLayout.setErrorContainerClickListener(this);
    sceneLayout.showLoading();
    // The adapter is given the resolved status, so the parsing above has to come first.
    adapter = new MyInvestmentRecordAdapter(context, investments, status);
    listview.setAdapter(adapter);
  }

  @Override
  public void lazyLoad() {
    loadInvestments();
  }

  public void loadInvestments(){
    new PagedListTask<RepaymentPlan2, RepaymentPlan2ListResult>(context, swipeRefreshLayout, sceneLayout, listview, adapter, investments, pager) {
      @Override
      public RepaymentPlan2ListResult fetch(PageInfo pager) {
        return requestInvestments(pager);
      }

      private RepaymentPlan2ListResult requestInvestments(PageInfo pager){
        // The status string, page and page size are the last three path segments; page 1 with size
        // 10 ends the path with /1/10.
        String url=String.format("https://mportal.example/portal/myAccount/myInvest/investRecordList/%s/%s/%s", status.toString(), pager.getPage(), pager.getPageSize());
        return HttpUtils.getJson(url, RepaymentPlan2ListResult.class);
      }
    }.start();
  }


  @Override
  public void onClick(View v) {
    switch(v.getId()){
      case R.id.errorViewContainer:
        // Retry keeps the current page rather than resetting it.
        sceneLayout.showLoading();
        loadInvestments();
        break;
    }
  }

  @Override
  public void onRefresh() {
    pager.setPage(1);
    loadInvestments();
  }

  @Override
  public void onLoadMore() {
    // Page 1 becomes page 2 for the next request.
    pager.setPage(pager.getPage() + 1);
    loadInvestments();
  }


  @Override
  public void onDestroy() {
    // Unregisters before super.onDestroy, matching the registration in onCreate.
    context.unregisterReceiver(investmentReceiver);
    super.onDestroy();
  }

  InvestmentSuccessReceiver investmentReceiver=new InvestmentSuccessReceiver(new InvestmentSuccessReceiver.InvestmentSuccessListener() {
    @Override
    public void onInvestmentSuccess(ProductType productType) {
      // Other product types, and every status but TBZ, ignore the notice; a match reloads from
      // page 1.
      if (productType!=null && productType==ProductType.ZT){
      //投资状态确认：投标中
        if(status==InvestmentStatus.TBZ){
          onRefresh();
        }
      }
    }
  });



}
