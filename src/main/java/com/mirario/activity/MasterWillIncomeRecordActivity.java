/*
 * Lists pending income for one selected year and month. The screen shows a month header, that
 * month's total, and a paged log list. The year and month fields start at the device's current
 * month, and both URL builders read them when each request runs. Picking a new month in the dialog
 * updates the fields, redraws the header, and reloads the list from page 1 and the total.
 * Pull-to-refresh, load-more and error retry reload only the log list, using the shared paging
 * object and logs list.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.MasterWillIncomeRecordAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.CreditInfo;
import com.mirario.model.response.CreditInfoListResult;
import com.mirario.model.response.BigDecimalResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.dialog.YearMonthPickerDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@PageMeta
public class MasterWillIncomeRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, RefreshListView.OnRefreshListener {
	@Bind(R.id.swipeRefreshLayout)
	BlueSwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.sceneLayout)
	SceneLayout sceneLayout;
	@Bind(R.id.listview)
	RefreshListView listview;
	@Bind(R.id.tv_date)
	TextView tv_date;
	@Bind(R.id.tv_willcome_total_amount)
	TextView willcome_total_amount;

	MasterWillIncomeRecordAdapter adapter;

	/**
	 * The adapter and every PagedListTask share this one instance.
	 */
	List<CreditInfo> logs = new ArrayList<CreditInfo>();

	private int year = Calendar.getInstance().get(Calendar.YEAR);
	/**
	 * Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December. Every
	 * formatter below relies on this 1-based value.
	 */
	private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
	/**
	 * Created on the first calendar click and reused afterwards. Its year and month are seeded
	 * only at creation.
	 */
	YearMonthPickerDialog monthPicker;
	PageInfo paging = new PageInfo();

	@Override
	protected void initView() {
		setContentView(R.layout.master_will_income_record);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeRefreshLayout.setOnRefreshListener(this);
		listview.setOnRefreshListener(this);
		sceneLayout.setErrorContainerClickListener(this);
		adapter = new MasterWillIncomeRecordAdapter(this, logs);
		listview.setAdapter(adapter);
		updateDateText();
		loadIncomeTotal();
		loadIncomeLogs();
	}

	public void updateDateText() {
		// The month is zero-padded to two digits. With a four-digit year the text is year, slash,
		// two month digits, then 月, so the month digits sit at indices 5 and 6.
		String text = "" + year + "/" + (month < 10 ? ("0" + month) : month) + "月";
		SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
		spanBuilder.clearSpans();
		// enlarge the two month digits
		spanBuilder.setSpan(new CharacterStyle() {
			@Override
			public void updateDrawState(TextPaint tp) {
				// sp2px converts 20sp into pixels for the paint. The span range 5 to 7 has an
				// exclusive end, so only indices 5 and 6 are resized, which matches only when the
				// year has four digits.
				tp.setTextSize(ToastUtil.sp2px(MasterWillIncomeRecordActivity.this, 20));
			}
		}, 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_date.setText(spanBuilder);
	}

	public void loadIncomeTotal() {
		new NetworkTask(this, false) {
			@Override
			public void onResult(BaseResponse response) {
				handleResult((BigDecimalResult) response);
			}

			@Override
			public BaseResponse work() {
				return requestIncomeTotal();
			}

			public BigDecimalResult requestIncomeTotal() {
				// The period is the year followed by the two-digit month. For example, month 3
				// gives the year followed by "03".
				String url = String.format("https://mportal.lending.example/app/finance/myUnreceivedIncomeTotal/%s",
						"" + year + (month < 10 ? ("0" + month) : ("" + month)));
				BigDecimalResult response = HttpUtils.getJson(url, BigDecimalResult.class);
				return response;
			}

			public void handleResult(BigDecimalResult response) {
				// Only result code 2000 with non-null data replaces the total. Otherwise the
				// previous month's figure stays on screen.
				if (response != null && response.getResultCode() == 2000) {
					BigDecimal data = response.getData();
					if (data != null) {
						willcome_total_amount.setText(CommonUtils.formatMoneyTwoDecimals(data));
					}
				}
			}
		}.start();
	}

	public void loadIncomeLogs() {
		new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, adapter, logs, paging) {
			@Override
			public BaseResponse fetch(PageInfo p) {
				return requestLogs(p);
			}

			public CreditInfoListResult requestLogs(PageInfo p) {
				// The path carries page, page size and period in that order. For example, page 1,
				// size 10 and month 7 give .../1/10/ followed by the year and "07".
				String url = String.format("https://mportal.lending.example/app/finance/myUnreceivedIncomeLog/%s/%s/%s",
						p.getPage(), p.getPageSize(),
						"" + year + (month < 10 ? ("0" + month) : ("" + month)));
				CreditInfoListResult response = HttpUtils.getJson(url,
						CreditInfoListResult.class);
				return response;
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.errorViewContainer:
			// Retrying after an error reloads only the log list. The total is left as it was.
			sceneLayout.showLoading();
			loadIncomeLogs();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 also makes this the reload path used after a new month is picked.
		paging.setPage(1);
		loadIncomeLogs();
	}

	@Override
	public void onLoadMore() {
		paging.setPage(paging.getPage() + 1);
		loadIncomeLogs();
	}

	@OnClick(R.id.iv_calendar)
	public void showChooseDate() {
		if (monthPicker == null) {
			monthPicker = new YearMonthPickerDialog(this);
			monthPicker.setYear(year);
			monthPicker.setMonth(month);
			monthPicker.setOnOkListener(new YearMonthPickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(int year, int month) {
					MasterWillIncomeRecordActivity.this.year = year;
					MasterWillIncomeRecordActivity.this.month = month;
					// The fields are updated before the header is redrawn and before onRefresh and
					// loadIncomeTotal run, because all of them read year and month. onRefresh also
					// resets paging to page 1 for the new month.
					updateDateText();
					sceneLayout.showLoading();
					onRefresh();
					loadIncomeTotal();
				}
			});
		}
		// Shown on every click. After the first pick, the dialog keeps whatever year and month it
		// last held.
		monthPicker.show();
	}
}
