/*
 * Shows a header with a count and a total amount taken from the launching Intent, above a paged
 * list of account entries fetched over HTTP. onCreate fills the header, wires the refresh,
 * load-more and error-retry listeners, builds the adapter on ticketList and starts the first load.
 * Each load runs a PagedListTask that is handed the same ticketList, adapter and pageInfo as the
 * activity, and the listeners only move pageInfo's offset before starting another load.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TicketAccountAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.TicketAccount;
import com.mirario.model.response.TicketAccountListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.CommonUtils;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@PageMeta
public class MyTicketAccountInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.listview)
    RefreshListView listview;
    @Bind(R.id.tv_count)
    TextView count;
    @Bind(R.id.tv_totalAmount)
    TextView totalAmount;

    TicketAccountAdapter ticketAdapter;

    /**
     * The same list instance is shared by the adapter and by every PagedListTask.
     */
    List<TicketAccount> ticketList = new ArrayList<>();
    /**
     * Each fetch reads its paging position from here, and the refresh and load-more handlers
     * change its offset before reloading.
     */
    PageInfo pageInfo = new PageInfo();


    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket_account_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra falls back to 0, so the header then shows a zero count and a zero
        // amount.
        int countVal = intent.getIntExtra("count", 0);
        double totalAmountVal = intent.getDoubleExtra("totalAmount", 0);
        count.setText("共收到红包" + countVal + "个");
        totalAmount.setText("累计总额" + CommonUtils.formatMoneyTwoDecimals(new BigDecimal(totalAmountVal)) + "元");

        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.showLoading();

        ticketAdapter = new TicketAccountAdapter(this, ticketList);
        listview.setAdapter(ticketAdapter);

        loadAccountInfo();
    }

    /**
     * Starts one paged fetch, whose request URL takes offset and pageSize from the pageInfo passed
     * to fetch.
     */
    public void loadAccountInfo() {
        new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, ticketAdapter, ticketList, pageInfo) {
            @Override
            public BaseResponse fetch(PageInfo pageInfo) {
                return fetchAccountPage(pageInfo);
            }

            public TicketAccountListResult fetchAccountPage(PageInfo pageInfo) {
                TicketAccountListResult result = HttpUtils.getJson(String.format("https://mportal.wealth.example/app/forcash/userForCashInfo?offset=%s&pageSize=%s", pageInfo.getOffset(), pageInfo.getPageSize()), TicketAccountListResult.class);
                return result;
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the error area shows the loading scene again and retries with pageInfo left
            // as it was.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadAccountInfo();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageInfo.setOffset(1);
        loadAccountInfo();
    }

    @Override
    public void onLoadMore() {
        // After a refresh sets the offset to 1, each load-more raises it by one, so the offset
        // counts pages rather than rows.
        pageInfo.setOffset(pageInfo.getOffset() + 1);
        loadAccountInfo();
    }
}
