/*
 * Shows a pull-to-refresh, load-more list of coin records fetched page by page. afterViewCreated
 * points the refresh, load-more and error-tap callbacks at this fragment and attaches an adapter
 * over the items list. lazyLoad reads an optional bill type from the arguments and starts the
 * first load. Every refresh, load-more or error tap adjusts the shared pager and calls loadPage.
 * loadPage hands the views, adapter, items and pager to a PagedListTask whose fetch builds the
 * request from the pager and the current bill type.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.CoinAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.enums.BillType;
import com.mirario.model.IntegralRecord;
import com.mirario.model.response.IntegralRecordListResult;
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

/**
 * 金币Fragment
 *
 */

public class CoinFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;

    /**
     * The same list and pager objects are passed to every task this fragment starts, so paging
     * state lives in these fields across loads.
     */
    List<IntegralRecord> items = new ArrayList<IntegralRecord>();
    PageInfo pager = new PageInfo();
    CoinAdapter adapter;
    BillType changeType = BillType.ALL;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_coin_fragment, container , false);
        return v;
    }

    @Override
    public void afterViewCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();
        adapter = new CoinAdapter(context, items);
        listview.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        try {
            // A null arguments bundle, or a name BillType.valueOf does not know, throws here; the
            // catch logs it and changeType stays ALL. A blank type also keeps ALL.
            String type = getArguments().getString("type");
            if(!CommonUtils.isBlank(type))
                changeType = BillType.valueOf(type);
        } catch (Exception e) {
            Logger.logError(e);
        }
        loadPage();
    }

    public void loadPage() {
        new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, adapter, items, pager) {
            @Override
            public BaseResponse fetch(PageInfo pager) {
                return buildRequest(pager);
            }

            public IntegralRecordListResult buildRequest(PageInfo pager) {
                // changeType is read when the request is built, so the value lazyLoad set is used;
                // for example, offset 3 puts offset=3 into the query next to the page size and
                // type value.
                String method = String.format("https://mportal.lending.example/portal/integral/getIntegralHistory?offset=%s&pageSize=%s&changeType=%s", pager.getOffset(), pager.getPageSize() , changeType.getValue());
                return HttpUtils.getJson(method, IntegralRecordListResult.class);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retries at the current offset; the pager is not reset.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadPage();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Offset counts pages from 1: a refresh goes back to 1, and two load-mores after it
        // request page 3.
        pager.setOffset(1);
        loadPage();
    }

    @Override
    public void onLoadMore() {
        pager.setOffset(pager.getOffset()+1);
        loadPage();
    }

}
