/*
 * Shows a paged list of the user's purchase records with pull-to-refresh and load-more. onCreate
 * wires the three views to this activity's listeners, shows the loading scene and calls
 * loadRecords. Each refresh, load-more or error-retry calls loadRecords again, which starts a
 * PagedListTask sharing the same adapter, records list and paging object. Only the offset in
 * paging is changed here; the task receives paging and builds each request from its offset and
 * page size.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TjbBuyRecordAdapter;
import com.mirario.base.BaseActivity;
import com.mirario.model.PaymentRecord;
import com.mirario.model.response.PaymentRecordListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

public class TjbBuyRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, RefreshListView.OnRefreshListener {

	@Bind(R.id.swipeRefreshLayout)
	BlueSwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.sceneLayout)
	SceneLayout sceneLayout;
	@Bind(R.id.listview)
	RefreshListView listview;

	TjbBuyRecordAdapter adapter;
	/**
	 * The same list instance is handed to the adapter and to every task, so it must not be
	 * replaced with a new list.
	 */
	List<PaymentRecord> records = new ArrayList<>();
	PageInfo paging = new PageInfo();

	@Override
	protected void initView() {
		setContentView(R.layout.tjb_investment_record);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The bound views are dereferenced right after this call, so they must be bound by the
		// time it returns.
		super.onCreate(savedInstanceState);

		swipeRefreshLayout.setOnRefreshListener(this);
		listview.setOnRefreshListener(this);
		sceneLayout.setErrorContainerClickListener(this);

		sceneLayout.showLoading();
		adapter = new TjbBuyRecordAdapter(TjbBuyRecordActivity.this, records);
		listview.setAdapter(adapter);
		loadRecords();
	}

	public void loadRecords() {
		new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, adapter, records, paging) {

			@Override
			public BaseResponse fetch(PageInfo pageInfo) {
				return fetchRecords(pageInfo);
			}

			public PaymentRecordListResult fetchRecords(PageInfo page) {

				String url = String.format("https://portal.example/app/tjb/buy/record?offset=%s&pageSize=%s",
						page.getOffset(), page.getPageSize());
				return HttpUtils.getJson(url, PaymentRecordListResult.class);
			}

		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.errorViewContainer:
				sceneLayout.showLoading();
				loadRecords();
				break;
			default:
		}

	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh goes back to offset 1 before reloading, so the first page is offset 1
		// rather than 0.
		paging.setOffset(1);
		loadRecords();
	}

	@Override
	public void onLoadMore() {
		// Load-more advances the offset by one, e.g. from 1 to 2, and the next request sends
		// offset=2 with the same pageSize.
		paging.setOffset(paging.getOffset() + 1);
		loadRecords();
	}
}
