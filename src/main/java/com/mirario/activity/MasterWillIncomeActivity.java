/*
 * Shows the user's pending income on one screen: a date header, a total, and a paged list of
 * items. onCreate wires the refresh, load-more and error-retry listeners and builds the adapter
 * over the shared incomes list. It then starts three independent requests: server date, income
 * sum, and the current page of the list. The date and sum results update the header TextViews only
 * when the result code is 2000. The list task shares the incomes list and the paging object.
 * Refresh and load-more change the page number before starting a new list task. The time view
 * opens the month-by-month record screen.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.MasterWillIncomeAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.UserListItem;
import com.mirario.model.UnreceivedIncome;
import com.mirario.model.response.UserListItemListResult;
import com.mirario.model.response.UnreceivedIncomeResult;
import com.mirario.model.response.DateResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@PageMeta
public class MasterWillIncomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		RefreshListView.OnRefreshListener {
	@Bind(R.id.swipeRefreshLayout)
	BlueSwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.sceneLayout)
	SceneLayout sceneLayout;
	@Bind(R.id.listview)
	RefreshListView listview;
	@Bind(R.id.tv_current_date)
	TextView current_date;
	@Bind(R.id.tv_curren_will_income_total)
	TextView curren_will_income_total;
	MasterWillIncomeAdapter adapter;

	/**
	 * The same list instance is handed to the adapter and to every PagedListTask, so replacing it
	 * with a new list would disconnect the adapter from later loads.
	 */
	List<UserListItem> incomes = new ArrayList<UserListItem>();
	/**
	 * Starts as the device clock and is overwritten by the server date when that request succeeds.
	 */
	Date currentDate = new Date();
	/**
	 * One paging object is shared by every list load. onRefresh sets the page back to 1 and
	 * onLoadMore increments it, so the next task requests whatever page it holds.
	 */
	PageInfo paging = new PageInfo();

	@Override
	protected void initView() {
		setContentView(R.layout.master_will_income);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeRefreshLayout.setOnRefreshListener(this);
		listview.setOnRefreshListener(this);
		sceneLayout.setErrorContainerClickListener(this);
		sceneLayout.showLoading();
		adapter = new MasterWillIncomeAdapter(this, incomes);
		listview.setAdapter(adapter);
		// The device date is shown at once so the header is not blank while the server date
		// request is in flight.
		current_date.setText(CommonUtils.formatDate(currentDate, "yyyy-MM-dd"));
		// The three requests are started back to back and nothing orders their results. Each
		// handler touches only its own views.
		loadSystemDate();
		loadIncomeSum();
		loadIncomeList();
	}

	public void loadSystemDate() {
		new NetworkTask(this, false) {
			@Override
			public void onResult(BaseResponse response) {
				handleResult((DateResult) response);
			}

			@Override
			public BaseResponse work() {
				return requestSystemDate();
			}

			public DateResult requestSystemDate() {
				String url = String.format("https://mportal.lending.example/app/index/getSystemDateTime");
				DateResult response = HttpUtils.getJson(url, DateResult.class);
				return response;
			}

			public void handleResult(DateResult response) {
				// Any other result code, or a null response, silently keeps the device date
				// already shown.
				if (response != null && response.getResultCode() == 2000) {
					currentDate = response.getData();
					if (currentDate != null) {
						current_date.setText(CommonUtils.formatDate(currentDate, "yyyy-MM-dd"));
					}
				}
			}
		}.start();
	}

	public void loadIncomeSum() {
		new NetworkTask(this, false) {
			@Override
			public void onResult(BaseResponse response) {
				handleResult((UnreceivedIncomeResult) response);
			}

			@Override
			public BaseResponse work() {
				return requestIncomeSum();
			}

			public UnreceivedIncomeResult requestIncomeSum() {
				String url = String.format("https://mportal.lending.example/app/finance/myUnreceivedIncome/sumIncom");
				UnreceivedIncomeResult response = HttpUtils.getJson(url,
						UnreceivedIncomeResult.class);
				return response;
			}

			public void handleResult(UnreceivedIncomeResult response) {
				if (response != null && response.getResultCode() == 2000) {
					UnreceivedIncome data = response.getData();
					if (data != null) {
						// The server amount is formatted to two decimal places. If data is null,
						// the total text is left unchanged.
						curren_will_income_total.setText(CommonUtils.formatMoneyTwoDecimals(data.getUnreceivedIncom()));
					}
				}
			}
		}.start();
	}

	public void loadIncomeList() {
		// The task receives the refresh widgets, adapter, list and paging object together, so one
		// call covers the initial load, pull-to-refresh and load-more.
		new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, adapter, incomes, paging) {
			@Override
			public BaseResponse fetch(PageInfo paging) {
				return requestIncomes(paging);
			}

			public UserListItemListResult requestIncomes(PageInfo p) {
				// The page and page size come from the paging object at request time. For example,
				// page 2 with size 10 requests .../myUnreceivedIncome/2/10.
				String url = String.format("https://mportal.lending.example/app/finance/myUnreceivedIncome/%s/%s",
						p.getPage(), p.getPageSize());
				UserListItemListResult response = HttpUtils.getJson(url,
						UserListItemListResult.class);
				return response;
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the error view shows the loading state and retries only the list, using the
		// current page. The date and sum are not re-requested.
		case R.id.errorViewContainer:
			sceneLayout.showLoading();
			loadIncomeList();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads the list from page 1. The header date and total keep their
		// earlier values.
		paging.setPage(1);
		loadIncomeList();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request. For example, after page 3 has loaded, the next
		// task asks for page 4.
		paging.setPage(paging.getPage() + 1);
		loadIncomeList();
	}

	@OnClick(R.id.time)
	public void time() {
		AppHelper.startActivity(this, MasterWillIncomeRecordActivity.class, false);
	}
}
