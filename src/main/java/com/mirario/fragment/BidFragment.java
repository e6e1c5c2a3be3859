/*
 * Shows a paged, sortable list of BidItem entries with live countdowns. lazyLoad runs a
 * PagedListTask that fetches the current page with the current sortKey. A result code of 2000
 * restarts a one-second handler tick that counts down YFB items, and a first-page result also
 * triggers a VIP check that may prepend a placeholder item. Several paths lead to onRefresh, which
 * resets to page 1 and reloads: pull-to-refresh, a countdown reaching zero, a sort choice, a ZT
 * investment broadcast and a local bid broadcast. The fragment, the adapter and every task share
 * the single bidList instance.
 */
package com.mirario.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.BidListViewAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.listener.OnSortChangedListener;
import com.mirario.enums.BidStatus;
import com.mirario.enums.ProductType;
import com.mirario.model.BidItem;
import com.mirario.model.response.BooleanResult;
import com.mirario.model.response.BidItemListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.InvestmentSuccessReceiver;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.task.NetworkTask;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资竞拍
 */
public class BidFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnSortChangedListener, RefreshListView.OnRefreshListener {
    /**
     * Built on the first showSortPopup call and reused after that. It is null until then, and
     * selectSortTab checks for that before it dismisses and reloads.
     */
    PopupWindow sortPopup;
    TextView defaultSortView;
    TextView cycleSortView;
    TextView rateSortView;
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;
    BidListViewAdapter bidAdapter;
    /**
     * The adapter and every PagedListTask are handed this same instance. The tick and
     * loadVipStatus change it in place, so assigning a new list here would cut it off from the
     * adapter.
     */
    List<BidItem> bidList = new ArrayList<BidItem>();
    /**
     * Page cursor read by fetchBidList. onRefresh resets it to 1 and onLoadMore advances it; a
     * successful load at page 1 is what sends the VIP check.
     */
    PageInfo paging = new PageInfo();
    /**
     * Value of the sort query parameter. It is empty for the default order, or "cycle" or "rate"
     * as set in onClick. It is read at fetch time, so a change applies from the next load on.
     */
    String sortKey = "";

    /**
     * what 0 is the one-second countdown tick and what 1 runs loadVipStatus.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A tick on an empty list does nothing and schedules no further tick, so
                    // counting stops until a later successful load restarts it.
                    if (bidList != null && bidList.size() > 0) {
                        boolean bidRequest = false;
                        for (BidItem bidItem : bidList) {
                            if (bidItem.getStatus() != null && bidItem.getStatus() == BidStatus.YFB) {
                                bidRequest = true;
                                // Example: YFB countdowns of 2 and 5 become 1 and 4 after one
                                // tick, then 0 and 3. The third tick finds 0 and reloads page 1
                                // instead of counting further.
                                if (bidItem.getCountdown() <= 0) {
                                    // Queued ticks are dropped so that the restart in the reload's
                                    // onResponse is the only tick chain left.
                                    handler.removeMessages(0);
                                    // 发送请求刷新竞拍列表
                                    onRefresh();
                                    return;
                                } else {
                                    bidItem.setCountdown(bidItem.getCountdown() - 1);
                                }
                            }
                        }
                        // 有倒计时中的标时刷新显示并继续倒计时
                        if (bidRequest) {
                            bidAdapter.notifyDataSetChanged();
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
                case 1:
                    // onResponse sends this message only after page 1 has loaded.
                    loadVipStatus();
                    break;
            }
        }

        ;
    };

    /**
     * 投资成功后刷新页面
     */
    InvestmentSuccessReceiver investmentReceiver;

    {
        // Only ZT investments cause a reload; other product types and a null type are ignored.
        investmentReceiver = new InvestmentSuccessReceiver(new InvestmentSuccessReceiver.InvestmentSuccessListener() {
            @Override
            public void onInvestmentSuccess(ProductType productType) {
                if (productType != null && productType == ProductType.ZT) {
                    onRefresh();
                }
            }
        });
    }

    /**
     * 收到竞拍投资广播后刷新投资列表
     */
    BroadcastReceiver bidReceiver = new BroadcastReceiver() {
        // Any intent delivered for the bid action reloads from page 1; its contents are not read.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 发送请求刷新竞拍列表
            onRefresh();
        }
    };

    public BidFragment() {}

    @Override
    @SuppressWarnings("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This receiver is registered on the context itself, while bidReceiver goes through
        // LocalBroadcastManager. Each must be removed from the same registry in onDestroy().
        IntentFilter intentFilter = new IntentFilter("com.mirario.receiver.investmentSuccessReceiver");
        context.registerReceiver(investmentReceiver, intentFilter);

        final String BID_ACTION = "action_hx_invest_bid";
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(bidReceiver, new IntentFilter(BID_ACTION));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.bid_fragment, container, false);
        return contentView;
    }

    @Override
    public void afterViewCreated() {
        // The swipe gesture and the list's own pull-to-refresh both go to this fragment's
        // onRefresh, and the list's load-more goes to onLoadMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);

        sceneLayout.setErrorContainerClickListener(this);

        sceneLayout.showLoading();
        // The adapter is given bidList itself, so changes made to it in place show after
        // notifyDataSetChanged.
        bidAdapter = new BidListViewAdapter(context, bidList);
        listview.setAdapter(bidAdapter);
    }

    @Override
    public void lazyLoad() {
        // Each call starts a new task for the current paging and sortKey. Merging the page into
        // bidList and updating the views are left to PagedListTask's onResult, which onResponse
        // calls first.
        new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, bidAdapter, bidList, paging) {
            @Override
            public BaseResponse fetch(PageInfo paging) {
                return fetchBidList(paging);
            }

            @Override
            public void onResult(BaseResponse result) {
                onResponse((BidItemListResult) result);
            }

            public BidItemListResult fetchBidList(PageInfo paging) {
                // The page number fills offset and the page size fills pageSize. For example, page
                // 2 of size 10 with rate sort gives offset=2&pageSize=10&sort=rate, and isForVip
                // is always N.
                String data = String.format("https://mportal.example/app/project/bid/list/load?period=all&status=all&type=all&offset=%s&pageSize=%s&sort=%s&isForVip=%s", paging.getPageNo(),
                        paging.getPageSize(), sortKey, "N");
                BidItemListResult blResult = HttpUtils.getJson(data, BidItemListResult.class);
                return blResult;
            }

            public void onResponse(BidItemListResult result) {
                // The base handling runs before the countdown restarts, so the first tick counts
                // down whatever that handling leaves in bidList.
                super.onResult(result);
                // 拍卖列表返回后刷新
                if (result != null && result.getResultCode() == 2000) {
                    // Dropping queued ticks first keeps a single chain. Without it, each load
                    // would add another chain and countdowns would fall by more than one per
                    // second.
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 1000);

                    // Only the first page asks for VIP status; loading further pages does not.
                    if (paging.getPageNo() == 1) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }.start();
    }

    /**
     * 查询是否存在VIP标，存在时在列表顶部插入一项
     */
    private void loadVipStatus() {
        new NetworkTask(context, false) {
            @Override
            public BaseResponse work() {
                return fetchVipStatus();
            }

            @Override
            public void onResult(BaseResponse baseResult) {
                onVipStatusResponse((BooleanResult) baseResult);
            }

            public BooleanResult fetchVipStatus() {
                String method = "https://mportal.example/app/project/vipbid/existOrNot";
                return HttpUtils.getJsonWithParams(method, null, BooleanResult.class);
            }

            public void onVipStatusResponse(BooleanResult booleanResult) {
                // An item is inserted only when the code is 2000 and the data flag is true. The
                // placeholder has only bidType 1 set, and inserting it at index 0 shifts every
                // other item down by one.
                if (booleanResult != null && booleanResult.getResultCode() == 2000 && booleanResult.getData()) {
                    BidItem bidItem = new BidItem();
                    bidItem.setBidType(1);
                    bidList.add(0, bidItem);
                    bidAdapter.notifyDataSetChanged();
                }
            }

            ;
        }.start();
    }

    @Override
    public void showSortPopup() {
        // The popup and its three tab views are built once; later calls only run showAsDropDown,
        // so tab colors stay as they were between openings.
        if (sortPopup == null) {
            View sortView = LayoutInflater.from(context).inflate(R.layout.investment_bid_sort, null);
            defaultSortView = (TextView) sortView.findViewById(R.id.tv_default);
            defaultSortView.setOnClickListener(this);
            // The default tab starts highlighted, which matches the initial empty sortKey.
            defaultSortView.setTextColor(getResources().getColor(R.color.investment_selected));
            cycleSortView = (TextView) sortView.findViewById(R.id.tv_cycle);
            cycleSortView.setOnClickListener(this);
            rateSortView = (TextView) sortView.findViewById(R.id.tv_rate);
            rateSortView.setOnClickListener(this);
            // A tap on ll_blank only dismisses the popup and leaves the sort unchanged (see
            // onClick).
            sortView.findViewById(R.id.ll_blank).setOnClickListener(this);

            /**
             *@param contentView the view to use as the popup content
             * @param width the width in pixels
             * @param height the height in pixels
             * @param focusable true if the popup can be focused, false otherwise
             */
            sortPopup = new PopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setOutsideTouchable(true);
            sortPopup.setFocusable(true);
            sortPopup.setAnimationStyle(R.style.anim_slide_up_down_style);
        }
        // The parent fragment must be an InvestmentFragment; the popup drops down below its
        // rl_viewPagerIndicator.
        sortPopup.showAsDropDown(((InvestmentFragment) getParentFragment()).rl_viewPagerIndicator);
    }


    /**
     * Gives the chosen tab the selected color and the other two the selector color list. The
     * reload runs only while sortPopup exists, that is, after showSortPopup has built it.
     */
    public void selectSortTab(TextView textView) {
        TextView[] sortViews = {defaultSortView, cycleSortView, rateSortView};
        for (int i = 0; i < sortViews.length; i++) {
            if (sortViews[i] == textView) {
                sortViews[i].setTextColor(getResources().getColor(R.color.investment_selected));
            } else {
                sortViews[i].setTextColor(getResources().getColorStateList(R.color.investment_sort_text_selector));
            }
        }

        if (sortPopup != null) {
            sortPopup.dismiss();
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Each sort tab sets sortKey before calling selectSortTab, because selectSortTab starts
        // the reload that reads it.
        switch (v.getId()) {
            case R.id.tv_default:
                sortKey = "";
                selectSortTab(defaultSortView);
                break;
            case R.id.tv_cycle:
                sortKey = "cycle";
                selectSortTab(cycleSortView);
                break;
            case R.id.tv_rate:
                sortKey = "rate";
                selectSortTab(rateSortView);
                break;
            case R.id.ll_blank:
                if (sortPopup != null) {
                    sortPopup.dismiss();
                }
                break;
            // Retrying from the error scene reloads the current page without resetting paging.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                lazyLoad();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next load start over and, if it succeeds, run the VIP
        // check again.
        paging.setPageNo(1);
        lazyLoad();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; for example, after page 1 this fetches page 2.
        paging.setPageNo(paging.getPageNo() + 1);
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        // The tick is stopped first so a queued countdown cannot call onRefresh once the fragment
        // is being destroyed.
        handler.removeMessages(0);
        context.unregisterReceiver(investmentReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(bidReceiver);

        super.onDestroy();
    }


}
