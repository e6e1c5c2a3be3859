/*
 * Shows a paged, refreshable list of activity coupons filtered by a CouponStatus. lazyLoad picks
 * the status from the "type" argument and calls loadCoupons, which hands the views, adapter,
 * coupon list and shared pageInfo to a PagedListTask whose fetch builds the request from status
 * and the current page values. Pull-to-refresh resets the offset to 1, load-more advances it by
 * one, and tapping the error view retries with the current offset.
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
import com.mirario.adapter.TicketCouponAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.CouponStatus;
import com.mirario.model.ActivityCoupon;
import com.mirario.model.response.ActivityCouponListResult;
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

public class TicketCouponFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, OnClickListener, RefreshListView.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;

    TicketCouponAdapter adapter;

    /**
     * Shared with the adapter and with every PagedListTask; pageInfo is also shared, so onRefresh
     * and onLoadMore change which page the next task asks for.
     */
    List<ActivityCoupon> coupons = new ArrayList<>();
    PageInfo pageInfo = new PageInfo();
    /**
     * Stays WSY when no usable "type" argument is given.
     */
    CouponStatus status = CouponStatus.WSY;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_ticket_coupon_fragment, container, false);
    }

    @Override
    public void afterViewCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();
        adapter = new TicketCouponAdapter(context, coupons);
        listview.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        try {
            // A missing arguments bundle or a name that is not a CouponStatus constant throws; the
            // catch logs it and the load still runs with the previous status.
            String str = getArguments().getString("type");
            if (!CommonUtils.isBlank(str)) {
                status = CouponStatus.valueOf(str);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        loadCoupons();
    }

    public void loadCoupons() {
        new PagedListTask<ActivityCoupon, ActivityCouponListResult>(context, swipeRefreshLayout, sceneLayout, listview, adapter, coupons, pageInfo) {
            @Override
            public ActivityCouponListResult fetch(PageInfo pageInfo) {
                return fetchCoupons(pageInfo);
            }

            ActivityCouponListResult fetchCoupons(PageInfo pageInfo) {
                // offset acts as a page number here: a refresh sets it to 1, and two load-mores
                // after that make it 3.
                return HttpUtils.getJson(String.format("https://portal.lending.example/app/coupon/list?status=%s&offset=%s&pageSize=%s", status.toString(), pageInfo.getOffset(), pageInfo.getPageSize()), ActivityCouponListResult.class);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadCoupons();
                break ;
        }
    }

    @Override
    public void onRefresh() {
        pageInfo.setOffset(1);
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        pageInfo.setOffset(pageInfo.getOffset() + 1);
        loadCoupons();
    }
}
