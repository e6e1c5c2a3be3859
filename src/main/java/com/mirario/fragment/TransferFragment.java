/*
 * Lists transferable claims page by page. It reloads from page 1 when the user pulls to refresh,
 * picks a sort order in a drop-down popup, or a broadcast reports a finished investment or
 * transfer. Each load builds a PagedListTask that shares this fragment's items list, adapter and
 * pageInfo, and its request reads sortOrder when it runs. Two broadcast receivers are registered
 * in onCreate and removed in onDestroy. The sort popup is built on first use and anchored under a
 * view of the parent InvestmentFragment.
 */
package com.mirario.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TransferListViewAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.listener.OnSortChangedListener;
import com.mirario.enums.ProductType;
import com.mirario.model.BidInfo2;
import com.mirario.model.response.BidInfo2ListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.Logger;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

public class TransferFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnSortChangedListener, RefreshListView.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;

    @Bind(R.id.listview)
    RefreshListView listview;

    List<BidInfo2>   items         = new ArrayList<>();
    PageInfo         pageInfo      = new PageInfo();
    PopupWindow      sortPopup;
    TextView         defaultSortView;
    TextView         rateSortView;
    TransferListViewAdapter adapter;

    /**
     * One receiver is registered on the context and the other on LocalBroadcastManager. onDestroy() must
     * unregister each through the same manager it was registered with.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // successReceiver and claimReceiver are field initializers, so they already exist here
        // even though they are declared below this method.
        super.onCreate(savedInstanceState);
        IntentFilter investmentSuccessFilter = new IntentFilter("com.mirario.receiver.investmentSuccessReceiver");
        context.registerReceiver(successReceiver, investmentSuccessFilter);
        // The local receiver listens for two actions, and claimReceiver handles both the same way.
        IntentFilter claimReceiverFilter = new IntentFilter("action_hx_invest_bid");
        claimReceiverFilter.addAction("action_hx_transfer_apply");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(claimReceiver, claimReceiverFilter);
    }

    // Reloads the list after an invest bid or transfer apply broadcast
    BroadcastReceiver claimReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo("receiverHxInvestBid with action=" + intent.getAction());
            onRefresh();
        }
    };
    InvestmentSuccessReceiver successReceiver = new InvestmentSuccessReceiver(
            new InvestmentSuccessReceiver.InvestmentSuccessListener() {
                @Override
                public void onInvestmentSuccess(ProductType type) {
                    // A broadcast without a product type is ignored; only ZR and TRANSFER trigger
                    // a reload from page 1.
                    if (type == null) {
                        return;
                    }
                    if (type == ProductType.ZR || type == ProductType.TRANSFER) {
                        onRefresh();
                    }
                }
            }
    );

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bid_fragment, container, false);
    }

    @Override
    public void afterViewCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();

        // The adapter and every task built in loadData share the same items list.
        adapter = new TransferListViewAdapter(context, items);
        listview.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    public void loadData() {
        PagedListTask pagedTask = new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, adapter, items, pageInfo) {
            @Override
            public BaseResponse fetch(PageInfo pageInfo) {
                return request(pageInfo);
            }

            public BidInfo2ListResult request(PageInfo pageInfo) {
                // The page number is sent as offset, and sortOrder is either "" for the default
                // order or "rate"; e.g. page 3 after choosing rate gives offset=3&sort=rate.
                String url = String.format("https://mportal.lending.example/portal/project/claims/list/load?offset=%s&pageSize=%s&sort=%s", pageInfo.getPage(), pageInfo.getPageSize(), sortOrder);
                return HttpUtils.getJson(url, BidInfo2ListResult.class);
            }
        };
        pagedTask.start();
    }

    /**
     * Read by each request when it runs, so changing it before onRefresh makes the reload use the
     * new order.
     */
    String sortOrder = "";

    @Override
    public void showSortPopup() {
        // Built only on the first call; later calls reuse the same popup and text views, so the
        // highlighted option stays the same between openings.
        if (sortPopup == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.investment_claims_sort, null);
            defaultSortView = (TextView) view.findViewById(R.id.tv_default);
            defaultSortView.setOnClickListener(this);
            // The default option starts highlighted because sortOrder starts as the empty default.
            defaultSortView.setTextColor(getResources().getColor(R.color.investment_selected));
            rateSortView = (TextView) view.findViewById(R.id.tv_rate);
            rateSortView.setOnClickListener(this);
            view.findViewById(R.id.ll_blank).setOnClickListener(this);
            sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setOutsideTouchable(true);
            sortPopup.setFocusable(true);
            sortPopup.setAnimationStyle(R.style.anim_slide_up_down_style);
        }
        // Throws ClassCastException unless getParentFragment() returns an InvestmentFragment.
        sortPopup.showAsDropDown(((InvestmentFragment)getParentFragment()).rl_viewPagerIndicator);
    }

    public void updateSortSelection(TextView sortSelectedView) {
        // The chosen option gets the solid selected color, and the other one gets the color state
        // list from the selector again.
        TextView[] allSortesViews = new TextView[] {defaultSortView, rateSortView};
        for (int i = 0; i < allSortesViews.length; i++) {
            if (allSortesViews[i] == sortSelectedView) {
                allSortesViews[i].setTextColor(getResources().getColor(R.color.investment_selected));
            } else {
                allSortesViews[i].setTextColor(getResources().getColorStateList(R.color.investment_sort_text_selector));
            }
        }

        // The reload from page 1 runs here, after the caller has already set sortOrder.
        if (sortPopup != null) {
            sortPopup.dismiss();
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 排序-默认
            case R.id.tv_default:
                // sortOrder is set before updateSortSelection because that call starts the reload
                // that reads it.
                sortOrder = "";
                updateSortSelection(defaultSortView);
                break;
            // 排序-年化利率
            case R.id.tv_rate:
                sortOrder = "rate";
                updateSortSelection(rateSortView);
                break;
            // Shows the loading state again, then retries the current page.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadData();
                break;
            // Tapping the blank area closes the popup without changing the order or reloading.
            case R.id.ll_blank:
                if (sortPopup != null) {
                    sortPopup.dismiss();
                }
        }
    }

    @Override
    public void onRefresh() {
        // Every full reload, whether from the user, the sort popup or a broadcast, restarts at
        // page 1.
        pageInfo.setPage(1);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances one page, e.g. from 2 to 3, so the next request sends offset=3.
        pageInfo.setPage(pageInfo.getPage() + 1);
        loadData();
    }

    @Override
    public void onDestroy() {
        // Receivers are removed before super.onDestroy(), each from the manager it was registered with.
        context.unregisterReceiver(successReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(claimReceiver);
        super.onDestroy();
    }
}
