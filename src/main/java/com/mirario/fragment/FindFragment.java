/*
 * Shows a paged, refreshable list of activity items from the server, with the same flow as the
 * coin list but with no type filter. afterViewCreated points the refresh, load-more and error
 * callbacks at this fragment and attaches the adapter over the items list. lazyLoad, refresh,
 * load-more and an error tap all end in loadPage. loadPage passes the views, adapter, items and
 * pager to a PagedListTask whose fetch requests one page.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.FindAdapter;
import com.mirario.base.BaseFragment;
import com.mirario.model.FindItem;
import com.mirario.model.response.ProjectListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现Fragment
 *
 */
@Deprecated
public class FindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,RefreshListView.OnRefreshListener {
    @Bind(R.id.system_bar_placeholder)
    RelativeLayout system_bar_placeholder;
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;

    /**
     * items and pager are the single list and paging state given to every task this fragment
     * starts.
     */
    List<FindItem> items = new ArrayList<FindItem>();
    PageInfo pager = new PageInfo();
    FindAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.find_fragment, container , false);
        return v;
    }

    @Override
    public void afterViewCreated() {
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        adapter = new FindAdapter(context, items);
        listview.setAdapter(adapter);
        sceneLayout.showLoading();
    }


    @Override
    public void lazyLoad() {
        loadPage();
    }
    public void loadPage() {
        new PagedListTask(context, swipeRefreshLayout, sceneLayout, listview, adapter, items, pager) {
            @Override
            public BaseResponse fetch(PageInfo pager) {
                return buildRequest(pager);
            }
            public ProjectListResult buildRequest(PageInfo pager) {
                // Offset and page size go in as path segments, offset first; for example, offset 2
                // with a page size of 10 ends the path with /2/10.
                String method = String.format("https://mportal.lending.example/portal/activity/list/%s/%s", pager.getOffset(), pager.getPageSize());
                return HttpUtils.getJson(method, ProjectListResult.class);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retries the current page without resetting the offset.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadPage();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1; onLoadMore below advances one page, so 1 becomes 2.
        pager.setOffset(1);
        loadPage();

    }

    @Override
    public void onLoadMore() {
        pager.setOffset(pager.getOffset()+1);
        loadPage();
    }

}
