/*
 * Shows a paged, refreshable list of the user's cash coupons for one CouponStatus. lazyLoad sets
 * the status from the "type" argument, then loadFunds passes the views, adapter, funds list and a
 * shared pageInfo to a PagedListTask, whose fetch builds the request from the status and current
 * page values. Pull-to-refresh resets the offset to 1, load-more adds one, and a tap on the error
 * view retries at the current offset.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TicketFundAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.CouponStatus;
import com.mirario.model.UserCoupon;
import com.mirario.model.response.UserCouponListResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

public class TicketFundFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, OnClickListener, RefreshListView.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;

    TicketFundAdapter adapter;

    /**
     * The same list backs the adapter and is passed to each PagedListTask; pageInfo is shared the
     * same way, so offset changes carry into the next request.
     */
    List<UserCoupon> funds = new ArrayList<>();
    PageInfo pageInfo = new PageInfo();
    /**
     * Remains WSY unless a valid "type" argument overrides it.
     */
    CouponStatus status = CouponStatus.WSY;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_ticket_fund_fragment, container, false);
    }

    @Override
    public void afterViewCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();
        adapter = new TicketFundAdapter(context, funds);
        listview.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        try {
            // Without an arguments bundle, or with a name matching no CouponStatus constant, this
            // throws; the error is logged and loadFunds runs with the old status.
            String str = getArguments().getString("type");
            if (!CommonUtils.isBlank(str)) {
                status = CouponStatus.valueOf(str);
            }
        }catch(Exception e) {
            Logger.logError(e);
        }
        loadFunds();
    }

    public void loadFunds() {
        new PagedListTask<UserCoupon, UserCouponListResult>(context, swipeRefreshLayout, sceneLayout, listview, adapter, funds, pageInfo) {
            @Override
            public UserCouponListResult fetch(PageInfo pageInfo) {
                return fetchFunds(pageInfo);
            }

            UserCouponListResult fetchFunds(PageInfo pageInfo) {
                // offset is used as a page number: 1 after a refresh, then 2 and 3 after
                // successive load-mores.
                return HttpUtils.getJson(String.format("https://portal.lending.example/app/taste/cash/list/page?status=%s&offset=%s&pageSize=%s", status.toString(), pageInfo.getOffset(), pageInfo.getPageSize()), UserCouponListResult.class);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadFunds();
                break ;
        }
    }

    @Override
    public void onRefresh() {
        pageInfo.setOffset(1);
        loadFunds();
    }

    @Override
    public void onLoadMore() {
        pageInfo.setOffset(pageInfo.getOffset() + 1);
        loadFunds();
    }
}
