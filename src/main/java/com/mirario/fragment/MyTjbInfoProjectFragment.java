/*
 * Shows the account's BidInfo items as a paged list with pull-to-refresh and load-more.
 * afterViewCreated wires the adapter and registers this fragment as the list's refresh listener.
 * Every load goes through loadProjectList, whether it comes from lazyLoad, an error-view tap, a
 * refresh or a load-more. The shared paging object carries the page number: the listener callbacks
 * set it before loading, and the task reads it to build the request.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.MyTjbInfoProjectAdapter;
import com.mirario.base.BaseLazyFragment;
import com.mirario.model.BidInfo;
import com.mirario.model.response.BidInfoListResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户 - Tjb - 项目列表
 */
public class MyTjbInfoProjectFragment extends BaseLazyFragment implements View.OnClickListener, RefreshListView.OnRefreshListener {

	List<BidInfo> projectItems = new ArrayList<>();
	MyTjbInfoProjectAdapter adapter;
	/**
	 * Holds the page that the next request asks for; the same object is handed to each
	 * PagedListTask.
	 */
	PageInfo paging = new PageInfo();
	
    @Bind(R.id.sceneLayout) SceneLayout sceneLayout;
    @Bind(R.id.listview) RefreshListView listview;
	
    @Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tjb_info_project_fragment, container, false);
	}

	@Override
	public void afterViewCreated() {

		sceneLayout.setErrorContainerClickListener(this);
		sceneLayout.showLoading();

		adapter = new MyTjbInfoProjectAdapter(context, projectItems);
		listview.setAdapter(adapter);
		listview.setOnRefreshListener(this);
	}

	@Override
	public void lazyLoad() {
		loadProjectList();
	}

	public void loadProjectList() {
		new PagedListTask<BidInfo, BidInfoListResult>(context, null, sceneLayout, listview, adapter, projectItems, paging) {
			@Override
			public BidInfoListResult fetch(PageInfo page) {
				return buildRequest(page);
			}
			public BidInfoListResult buildRequest(PageInfo page) {
				// Page number and then page size fill the two trailing path slots, so page 2 with
				// size 10 ends the path in 2/10.
				String url = String.format("https://mportal.wealth.example/app/myAccount/current/bid/%s/%s", page.getPage(), page.getPageSize());
				return HttpUtils.getJson(url, BidInfoListResult.class);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.errorViewContainer: {
			sceneLayout.showLoading();
			loadProjectList();
		} break;
		}
	}

	@Override
	public void onRefresh() {
		paging.setPage(1);
		loadProjectList();
	}

	@Override
	public void onLoadMore() {
		// Advances one page, for example from 1 to 2, before reloading; onRefresh instead resets
		// to page 1.
		paging.setPage(paging.getPage() + 1);
		loadProjectList();
	}
}
