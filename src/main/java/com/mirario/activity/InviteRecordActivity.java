/*
 * Lists the user's invite records page by page, with pull-to-refresh, load-more and tap-to-retry.
 * onCreate wires the three listeners, shows the loading scene and attaches the adapter over the
 * shared records list. loadRecords then starts a PagedListTask that fetches the page held in
 * pager. The refresh and load-more callbacks only move pager's page number before reloading, so
 * pager alone decides which page is requested.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.InviteRecordAdapter;
import com.mirario.base.BaseActivity;
import com.mirario.model.InviteRecord;
import com.mirario.model.response.InviteRecordListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        RefreshListView.OnRefreshListener{

    @Bind(R.id.swipeRefreshLayout)BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)SceneLayout sceneLayout;
    @Bind(R.id.listview)RefreshListView listview;

    InviteRecordAdapter adapter;
    List<InviteRecord> records = new ArrayList<>();
    /**
     * The page size of 20 goes into every request URL; onRefresh resets the page number to 1.
     */
    PageInfo pager=new PageInfo(20);

    @Override
    protected void initView() {
        setContentView(R.layout.invite_record);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);

        /**
         * 设置初始化状态
         */
        sceneLayout.showLoading();

        /**
         * 初始化ListView
         */
        adapter=new InviteRecordAdapter(this,records);
        listview.setAdapter(adapter);

        loadRecords();
    }

    public void loadRecords() {
        // The task gets the same records list and adapter that the list view shows, plus the views
        // whose refresh and scene states it can update.
        new PagedListTask(this,swipeRefreshLayout,sceneLayout,listview,adapter,records,pager)
        {
            @Override
            public BaseResponse fetch(PageInfo page) {
                return requestRecords(page);
            }
            public InviteRecordListResult requestRecords(PageInfo ppager)
            {
                // The page number and page size fill the two last path segments; for example, page
                // 2 with size 20 requests .../invite/record/2/20.
                String url = String.format("https://mportal.example/app/myAccount/invite/record/%s/%s",
                        ppager.getPage(), ppager.getPageSize());
                return HttpUtils.getJson(url, InviteRecordListResult.class);
            }
        }.start();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()){
            // The scene layout's error container reports taps here; a tap shows the loading state
            // again and retries the current page.
            case R.id.errorViewContainer:
                    sceneLayout.showLoading();
                    loadRecords();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onRefresh() {
        pager.setPage(1);
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before loading; for example, after the first 20 records the next
        // call asks for page 2.
        pager.setPage(pager.getPage()+1);
        loadRecords();
    }
}
