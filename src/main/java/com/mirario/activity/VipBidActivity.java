/*
 * Lists VIP-only bids page by page and keeps the countdowns of bids in YFB status ticking.
 * loadBids runs a PagedListTask that requests the page named by pageInfo, sharing with it the bids
 * list, the adapter and the layouts. After each successful page, the once-a-second
 * countdownHandler is restarted. Pull-to-refresh, a ZT investment broadcast and a countdown
 * reaching zero all reload from the first page, while the error view retries the current page.
 * help fetches a help URL and caches it in helpUrl.
 */
package com.mirario.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.VipBidListViewAdapter;
import com.mirario.base.BaseActivity;
import com.mirario.enums.BidStatus;
import com.mirario.enums.ProductType;
import com.mirario.model.BidItem;
import com.mirario.model.response.BidItemListResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP标
 */
public class VipBidActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;

    /**
     * Created in onCreate over the same bids list that the task fills, so notifyDataSetChanged
     * shows countdown changes made in place on its items.
     */
    VipBidListViewAdapter adapter;

    /**
     * Shared with the adapter and with PagedListTask; the countdown loop changes its items
     * directly.
     */
    List<BidItem> bids=new ArrayList<BidItem>();
    /**
     * The offset is a page counter: onRefresh resets it to 1, and onLoadMore adds 1.
     */
    PageInfo pageInfo=new PageInfo();

    // Ticks the countdown of YFB bids once a second; reloads the list when one reaches zero
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    boolean needCountdown = false;
                    if (bids != null && bids.size() > 0) {
                        for (BidItem item : bids) {
                            if (item.getStatus() != null && item.getStatus() == BidStatus.YFB) {
                                needCountdown = true;
                                // Items before a finished one are still decremented. For example,
                                // with countdowns 3 and 0, the first drops to 2, then the second
                                // cancels the ticks and reloads, and the return skips the adapter
                                // update.
                                if (item.getCountdown() > 0) {
                                    item.setCountdown(item.getCountdown() - 1);
                                } else {
                                    countdownHandler.removeMessages(0);
                                    onRefresh();
                                    return;
                                }
                            }
                        }
                        // There is no reschedule when no item is YFB or the list is empty. That
                        // ends the loop until the next successful load restarts it.
                        if (needCountdown) {
                            adapter.notifyDataSetChanged();
                            countdownHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Only ZT investments refresh this list; other product types and null are ignored.
     */
    InvestmentSuccessReceiver investmentReceiver= new InvestmentSuccessReceiver(new InvestmentSuccessReceiver.InvestmentSuccessListener() {
        @Override
        public void onInvestmentSuccess(ProductType product) {
            if(product!=null&&product== ProductType.ZT){
                onRefresh();
            }
        }
    });

    /**
     * Cached help page URL. It stays blank until a fetch in help returns a non-blank value.
     */
    String helpUrl;

    @Override
    protected void initView() {
        setContentView(R.layout.vip_bid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so broadcasts reach this activity only while it exists.
        IntentFilter filter=new IntentFilter("com.mirario.receiver.investmentSuccessReceiver");
        registerReceiver(investmentReceiver,filter);

        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();

        adapter=new VipBidListViewAdapter(this,bids);
        listview.setAdapter(adapter);
        loadBids();
    }

    public void loadBids(){
        // The current offset in pageInfo decides which page is fetched, so callers adjust it
        // before calling loadBids.
        new PagedListTask(this,swipeRefreshLayout,sceneLayout,listview,adapter,bids,pageInfo){
            @Override
            public void onResult(BaseResponse result){
                handleResult((BidItemListResult)result);
            }

            @Override
            public BaseResponse fetch(PageInfo pageInfo){
                return fetchPage(pageInfo);
            }

            public BidItemListResult fetchPage(PageInfo pageInfo) {
                // Asks only for VIP bids (isForVip=Y) across all periods, statuses and types, with
                // an empty sort. The offset is the page number and the page size comes from
                // pageInfo.
                String url = String.format("https://mportal.example/app/project/bid/list/load?period=all&status=all&type=all&offset=%s&pageSize=%s&sort=%s&isForVip=%s", pageInfo.getOffset(), pageInfo.getPageSize(),"","Y");

                return HttpUtils.getJson(url, BidItemListResult.class);
            }
            public void handleResult(BidItemListResult result){
                // The base PagedListTask handling runs first. The countdown then restarts, so its
                // first tick, one second later, works on the list as updated.
                super.onResult(result);

                if (result != null && result.getResultCode() == 2000) {
                    // Pending ticks are removed before a new one is sent, so only one tick chain
                    // runs no matter how many loads succeed.
                    countdownHandler.removeMessages(0);
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the error view retries without touching the offset, so the same page is
            // requested again.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadBids();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // For example, after two loadMore calls the offset is 3, and a refresh sets it back to 1.
        pageInfo.setOffset(1);
        loadBids();
    }

    @Override
    public void onLoadMore() {
        pageInfo.setOffset(pageInfo.getOffset()+1);
        loadBids();
    }

    @OnClick(R.id.ll_help)
    public void help(){
        // Once a non-blank URL is cached, the page opens directly with no request.
        if(CommonUtils.isBlank(helpUrl)){
            new NetworkTask(this,false){
                @Override
                public void onResult(BaseResponse result){
                    handleHelpUrl((StringResult)result);
                }

                @Override
                public BaseResponse work(){
                    return fetchHelpUrl();
                }

                public StringResult fetchHelpUrl() {
                    String url = String.format("https://mportal.example/app/index/getUrlByCode?requestCode=PHEGDACHANGE_URL");

                    return HttpUtils.getJson(url, StringResult.class);
                }

                public void handleHelpUrl(StringResult result) {
                    // A failure or a blank URL opens nothing, and helpUrl stays blank, so the next
                    // tap fetches again.
                    if(result!=null){
                        if(result.getResultCode()== 2000) {
                            helpUrl=result.getData();
                            if(!CommonUtils.isBlank(helpUrl)) {
                                AppHelper.openWebView(VipBidActivity.this, helpUrl, "特权标介绍", false);
                            }
                        }
                    }
                }
            }.start();
        }else {
            AppHelper.openWebView(VipBidActivity.this,helpUrl,"特权标介绍",false);
        }
    }

    @Override
    public void onDestroy(){
        // Pending ticks are removed so the handler stops touching bids and the adapter once the
        // activity is gone.
        countdownHandler.removeMessages(0);
        unregisterReceiver(investmentReceiver);
        super.onDestroy();
    }
}
