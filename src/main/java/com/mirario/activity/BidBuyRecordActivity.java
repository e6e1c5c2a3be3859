/*
 * Shows a paged list of purchase records for one bid, whose id comes from the launching intent.
 * Pull-to-refresh, load-more and the error view's retry all change the shared page counter and
 * then call loadRecords. loadRecords hands the views, adapter, record list and pager to a
 * PagedListTask, and this activity only supplies how a page is fetched. The record list and pager
 * live for the whole activity, so every task works on the same objects.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.BidBuyRecordAdapter;
import com.mirario.base.BaseActivity;
import com.mirario.model.InvestRecord2;
import com.mirario.model.response.InvestRecord2ListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

public class BidBuyRecordActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {

    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.listview)
    RefreshListView listview;

    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;

    BidBuyRecordAdapter adapter;

    /**
     * Holds -1 when the intent has no "id" extra, and that value is still put into the request
     * URL.
     */
    int bidId;

    /**
     * The same list instance is given to the adapter and to every PagedListTask, so it must not be
     * replaced.
     */
    List<InvestRecord2> records = new ArrayList<InvestRecord2>();

    /**
     * The page counter shared by all loads: onRefresh and onLoadMore change it before each
     * request.
     */
    PageInfo pager = new PageInfo();

    @Override
    protected void initView() {
        setContentView(R.layout.bid_investment_record);
    }

    /**
     * The listeners and the adapter are set up before the first load, so that load's result has a
     * list to fill. The loading scene is shown before the request starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.listview.setOnRefreshListener(this);
        this.sceneLayout.setErrorContainerClickListener(this);
        this.sceneLayout.showLoading();
        this.adapter = new BidBuyRecordAdapter(this, records);
        this.listview.setAdapter(adapter);

        this.bidId = getIntent().getIntExtra("id", -1);
        loadRecords();
    }

    public void loadRecords() {
        // A new task is started on every call, and each one gets the same adapter, records and
        // pager.
        new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, this.adapter, records, pager) {

            @Override
            public BaseResponse fetch(PageInfo params) {
                return fetchPage(params);
            }

            // The URL's three placeholders take the bid id, the current page number and the page
            // size, in that order. The offset parameter receives the page number, not an item
            // count; for example, page 2 yields "offset=2".
            public InvestRecord2ListResult fetchPage(PageInfo pageInfo) {
                String formate = "https://mportal.finance.example/app/project/records/%s?offset=%s&pageSize=%s";
                return
                    HttpUtils.getJson(String.format(formate, bidId, pageInfo.getPage(), pageInfo.getPageSize()),
                            InvestRecord2ListResult.class);
            }
        }.start();
    }

    /**
     * Only the error container is handled. Tapping it shows the loading scene again and repeats
     * the load with the current pager.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.errorViewContainer:
                this.sceneLayout.showLoading();
                loadRecords();
                break;
        }
    }

    /**
     * Resets the pager to the first page before reloading.
     */
    @Override
    public void onRefresh() {
        pager.setPage(1);
        loadRecords();
    }

    /**
     * Advances the page by one before loading, so a pager on page 1 requests page 2.
     */
    @Override
    public void onLoadMore() {
        pager.setPage(pager.getPage() + 1);
        loadRecords();
    }
}
