/*
 * Screen that lists received income for one selected month, one page at a time, above a date
 * gallery that shows a total for each month. onCreate wires three refresh and click listeners,
 * shows the loading scene, attaches the adapter over incomeList, and sets up the gallery at the
 * current year and month; it does not start a list request itself. Swipe refresh, load-more, retry
 * and date changes each adjust the shared pager, then call loadData. loadData builds a
 * PagedListTask over the shared list, adapter and pager, with the month taken from the year and
 * month fields.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.MasterIncomeAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.model.MasterIncome;
import com.mirario.model.response.BigDecimalResult;
import com.mirario.model.response.MasterIncomeListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.gallery_date.GalleryDateView;
import com.mirario.widget.gallery_date.OnDateChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@PageMeta
public class MasterIncomeActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener, OnDateChangeListener {

    @Bind(R.id.viewPager)
    GalleryDateView galleryDateView;
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;

    /**
     * The adapter, incomeList and pager are handed to every PagedListTask, so each page load works
     * on these same shared objects.
     */
    MasterIncomeAdapter adapter;
    List<MasterIncome> incomeList = new ArrayList<>();
    PageInfo pager = new PageInfo();

    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar months are zero-based, so one is added to make the month 1-12; in March Calendar
     * gives 2 and month becomes 3.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    @Override
    protected void initView() {
        setContentView(R.layout.master_income);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();
        adapter = new MasterIncomeAdapter(this, incomeList);
        listview.setAdapter(adapter);
        galleryDateView.setOnDateChangeListener(this).setupAdapter(getSupportFragmentManager(), year, month);
    }

    public void loadData() {
        new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, adapter, incomeList, pager) {
            @Override
            public BaseResponse fetch(final PageInfo pager) {
                return buildPageRequest(pager);
            }

            // Uses the pager's page and page size. The month string is appended to the int year,
            // which makes a string concatenation: month 3 appends "03" and month 11 appends "11"
            // after the four-digit year.
            public MasterIncomeListResult buildPageRequest(PageInfo pager) {
                // The last path segment is the month as yyyyMM
                return HttpUtils.getJson(String.format("https://mportal.example/app/finance/myReceiveIncome/%s/%s/%s", pager.getPage(), pager.getPageSize(), year + (month < 10 ? ("0" + month) : (month+""))), MasterIncomeListResult.class);
            }
        }.start();
    }

    /**
     * Tapping the error view reloads the current page without resetting the pager.
     */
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
        // Pull-to-refresh goes back to page 1 before loading.
        pager.setPage(1);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so fetch receives the next page.
        pager.setPage(pager.getPage() + 1);
        loadData();
    }

    /**
     * The fields must be updated before loadData because buildPageRequest reads them when it
     * builds the URL, and the page is reset since a new month starts from its first page.
     */
    @Override
    public void onDateChanged(int year, int month) {
        this.year = year;
        this.month = month;
        sceneLayout.showLoading();
        pager.setPage(1);
        loadData();
    }

    /**
     * This callback uses its own year and month parameters, not the selected fields, so each month
     * the gallery shows gets its total fetched, formatted the same way as the list request. The
     * amount is stored back against that year and month.
     */
    @Override
    public void onDateShown(final int year, final int month) {
        new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchMonth();
            }

            @Override
            public void onResult(BaseResponse result) {
                showMonth((BigDecimalResult) result);
            }

            public BigDecimalResult fetchMonth() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/finance/myReceiveIncomeByMonth/%s", year +  (month < 10 ? ("0" + month) : (month+""))), BigDecimalResult.class);
            }

            public void showMonth(BigDecimalResult result) {
                if (result != null && result.getResultCode() == 2000) {
                    BigDecimal data = result.getData();
                    if (data != null) {
                        galleryDateView.setAmount(year, month, data);
                    }
                }
            }
        }.start();
    }
}
