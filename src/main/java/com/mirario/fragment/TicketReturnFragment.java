/*
 * Shows a page-by-page list of cash vouchers filtered by one coupon status, loaded through a
 * PagedListTask that shares this fragment's items list, adapter and pageInfo. Views and listeners
 * are wired in afterViewCreated. The status is read from the arguments on lazy load, and later
 * loads reuse it. Pull-to-refresh resets to page 1, load-more advances one page, and tapping the
 * error area retries the current page.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TicketReturnAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.CouponStatus;
import com.mirario.model.CashVoucher;
import com.mirario.model.response.CashVoucherListResult;
import com.mirario.net.BaseResponse;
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

public class TicketReturnFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener{

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;

    @Bind(R.id.listview)
    RefreshListView listview;

    TicketReturnAdapter adapter;
    List<CashVoucher> items = new ArrayList<>();
    PageInfo pageInfo = new PageInfo();

    /**
     * Default filter, kept when the "type" argument is blank, absent or not a CouponStatus name.
     */
    CouponStatus status = CouponStatus.WSY;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_ticket_return_fragment, container, false);
    }

    @Override
    public void afterViewCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();

        // The adapter and every task built in loadData share the same items list.
        adapter = new TicketReturnAdapter(context, items);
        listview.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // A null arguments bundle or an unknown status name throws here; either way the error is
        // only logged, status keeps its previous value, and loadData still runs.
        try {
            String type = getArguments().getString("type");
            if (!CommonUtils.isBlank(type)) {
                status = CouponStatus.valueOf(type);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        loadData();
    }

    public void loadData() {
        PagedListTask pagedTask = new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, adapter, items, pageInfo) {
            @Override
            public BaseResponse fetch(PageInfo pageInfo) {
                return request(pageInfo);
            }

            public CashVoucherListResult request(PageInfo pageInfo) {
                // The page number, not an item count, is sent as offset, with the page size and
                // status name; e.g. page 2 with status left at WSY queries status=WSY&offset=2.
                String url = String.format("https://mportal.lending.example/portal/myAccount/tokenList/?status=%s&offset=%s&pageSize=%s", status.toString(), pageInfo.getPage(), pageInfo.getPageSize());
                return HttpUtils.getJson(url, CashVoucherListResult.class);
            }
        };
        pagedTask.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageInfo.setPage(1);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Moves one page ahead before fetching, e.g. from 1 to 2, so the request sends offset=2.
        pageInfo.setPage(pageInfo.getPage() + 1);
        loadData();
    }
}
