/*
 * Income record screen for the trial fund: a summary of today's, total and expired income above a
 * paged list of records grouped by month. onCreate wires the listeners, then starts a NetworkTask
 * for the summary and a PagedListTask for the records. The PagedListTask shares recordList, the
 * adapter and pageInfo with the activity, and recordList's addAll adds month headers as batches
 * arrive. Refresh and load-more change only pageInfo's offset and reload only the records.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TicketFundIncomeRecordAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.InvestRecord;
import com.mirario.model.IncomeSummary2;
import com.mirario.model.response.InvestRecordListResult;
import com.mirario.model.response.IncomeSummary2Result;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.CommonUtils;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.PinnedSectionListView;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@PageMeta
public class MyTicketFundRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.pinnedSectionListView)
    PinnedSectionListView listview;
    @Bind(R.id.tv_today_income)
    TextView todayIncome;
    @Bind(R.id.tv_total_income)
    TextView totalIncome;
    @Bind(R.id.tv_expire_income)
    TextView expireIncome;

    TicketFundIncomeRecordAdapter ticketAdapter;

    // Inserts a pinned month header before the first record of each new month.
    List<InvestRecord> recordList = new ArrayList<InvestRecord>() {
        // A batch is compared with what the list already holds, so a later page that continues the
        // same month gets no new header. The last element held is always a record, because a
        // header is only ever placed directly before one.
        @Override
        public boolean addAll(Collection<? extends InvestRecord> collection) {
            List<InvestRecord> newlist = new ArrayList<>();
            if (collection != null) {
                for (InvestRecord bo : collection) {
                    newlist.add(bo);
                }

                // When the list is empty, the previous month is an empty string, so the first
                // record of the batch always gets a header.
                String last = size() > 0 ? CommonUtils.formatDate(get(size() - 1).getInvestTime(), "yyyy-MM") : "";
                // index is the position in newlist of the record being visited, counting the
                // headers already inserted before it.
                int index = 0;
                final String format = "yyyy-MM";
                for (InvestRecord investRecord : collection) {
                    // A record without an invest time is given the current time, which changes the
                    // caller's object; that same object is the one held in newlist.
                    if (investRecord.getInvestTime() == null) {
                        investRecord.setInvestTime(new Date());
                    }
                    String newDate = CommonUtils.formatDate(investRecord.getInvestTime(), format);

                    // Worked case: the list is empty and the batch is [a, b, c], where a and b
                    // share month M1 and c falls in M2. For a, a header goes in at 0, giving index
                    // 2. For b, index becomes 3. For c, a header goes in at 3, giving [H1, a, b,
                    // H2, c].
                    if (!newDate.equals(last)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(investRecord.getInvestTime());

                        Calendar calendarToday = Calendar.getInstance();
                        int todayMonth = calendarToday.get(Calendar.MONTH);
                        int curMonth = calendar.get(Calendar.MONTH);

                        // Calendar.MONTH is zero-based, hence the +1, so month index 2 gives the
                        // title 3月. Only the current month of the current year gets 本月, and the
                        // same month in another year shows just its number.
                        String title = todayMonth == curMonth && calendarToday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) ? "本月" : (curMonth + 1) + "月";

                        // A header is an InvestRecord with pin set and only a title, and its
                        // invest time stays unset.
                        InvestRecord investRecordV = new InvestRecord();
                        investRecordV.setPin(true);
                        investRecordV.setTitle(title);
                        newlist.add(index, investRecordV);
                        index++;
                    }
                    index++;
                    last = newDate;
                }
            }
            // A null collection adds an empty list, so nothing changes and super returns false.
            return super.addAll(newlist);
        }
    };
    PageInfo pageInfo = new PageInfo();


    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket_fund_income_record);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();

        ticketAdapter = new TicketFundIncomeRecordAdapter(this, recordList);
        listview.setAdapter(ticketAdapter);

        loadIncomeSummary();
        // The summary and the first record page load as two separate requests, so either one can
        // finish first.
        loadIncomeRecords();
    }

    public void loadIncomeSummary() {
        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchSummary();
            }

            @Override
            public void onResult(BaseResponse result) {
                showIncomeSummary((IncomeSummary2Result) result);
            }

            public IncomeSummary2Result fetchSummary() {
                IncomeSummary2Result result = HttpUtils.getJson(String.format("https://mportal.wealth.example/app/taste/getUserTasteIncomeInfo"), IncomeSummary2Result.class);
                return result;
            }

            public void showIncomeSummary(IncomeSummary2Result result) {
                // The three fields are updated only when the result is non-null, its code equals
                // 2000 and it carries a data body; otherwise they keep their earlier text.
                if (result != null && result.getResultCode() == 2000) {
                    IncomeSummary2 body = result.getData();
                    if (body != null) {
                        todayIncome.setText(CommonUtils.formatMoneyTwoDecimals(body.getTodayGetIncome()));
                        totalIncome.setText(CommonUtils.formatMoneyTwoDecimals(body.getAllGetIncome()));
                        expireIncome.setText(CommonUtils.formatMoneyTwoDecimals(body.getAllExpiredIncome()));
                    }
                }
            }
        }.start();
    }

    public void loadIncomeRecords() {
        new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, ticketAdapter, recordList, pageInfo) {
            @Override
            public BaseResponse fetch(PageInfo pageInfo) {
                return fetchIncomePage(pageInfo);
            }

            public InvestRecordListResult fetchIncomePage(PageInfo pageInfo) {
                InvestRecordListResult result = HttpUtils.getJson(String.format("https://mportal.wealth.example/app/taste/query/incomeRecord?offset=%s&pageSize=%s&beginDate=&endDate=", pageInfo.getOffset(), pageInfo.getPageSize()), InvestRecordListResult.class);
                return result;
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A retry from the error area reloads only the records, and the summary request is not
            // repeated.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadIncomeRecords();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageInfo.setOffset(1);
        loadIncomeRecords();
    }

    @Override
    public void onLoadMore() {
        pageInfo.setOffset(pageInfo.getOffset() + 1);
        loadIncomeRecords();
    }
}
