/*
 * Shows a loan's repayment schedule as a pull-to-refresh list, with one row per period plus a
 * leading row that marks when interest starts. The loan comes from the launching Intent's "data"
 * extra. loadRepayPlan starts a PagedListTask with the shared planItems list, the adapter built on
 * that list and pageState. The task requests the plan by bid id and payment user. On a first-page
 * success it sorts the periods and inserts the start row, then runs the task's own result
 * handling. Swipe refresh resets pageState to page 1, list load-more advances it, and a tap on the
 * error view retries; each path calls loadRepayPlan again.
 */
package com.mirario.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.adapter.BaseListAdapter;
import com.mirario.base.BaseActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BorrowedMoney;
import com.mirario.model.RepaymentPeriod;
import com.mirario.model.response.RepaymentPeriodListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.CommonUtils;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 还款计划
 */
public class RepayMoneyPlanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {

    @Bind(R.id.listview)
    RefreshListView listview;
    @Bind(R.id.swipeRefreshLayout)
    BlueSwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;

    /**
     * Must be set before loadRepayPlan runs, because buildRequest reads its bid id and payment
     * user.
     */
    BorrowedMoney borrowedMoney;

    /**
     * The adapter and every PagedListTask get this same list object, so rows the task writes here
     * are what the adapter shows.
     */
    List<RepaymentPeriod> planItems = new ArrayList<RepaymentPeriod>();
    BaseListAdapter<RepaymentPeriod> adapter;
    /**
     * The page number here decides whether onPlanLoaded inserts the start row; only page 1 gets
     * it.
     */
    PageInfo pageState = new PageInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = (TextView) findViewById(R.id.bar_tvTitle);
        title.setText("还款计划");

        borrowedMoney = getIntent().getParcelableExtra("data");

        swipeRefreshLayout.setOnRefreshListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        // The loading scene is shown before the first request; the task is given sceneLayout to
        // switch it afterwards.
        sceneLayout.showLoading();
        listview.setOnRefreshListener(this);

        // The adapter is created before loadRepayPlan because the task is constructed with it.
        adapter = new MyAdapter(planItems, this);
        listview.setAdapter(adapter);

        loadRepayPlan();
    }

    private void loadRepayPlan() {
        new PagedListTask(this, swipeRefreshLayout, sceneLayout, listview, adapter, planItems, pageState) {

            @Override
            public void onResult(BaseResponse result) {
                onPlanLoaded((RepaymentPeriodListResult) result);
            }

            @Override
            public BaseResponse fetch(PageInfo context) {
                return buildRequest(context);
            }

            public RepaymentPeriodListResult buildRequest(PageInfo context) {
                RequestParams params = new RequestParams();
                params.add("bidId", borrowedMoney.getBidId());
                params.add("paymentUser", borrowedMoney.getPaymentUser());
                // String.format with no arguments returns the URL unchanged. The request carries
                // only bidId and paymentUser; pageState is not added to params.
                return HttpUtils.getJsonWithParams(
                        String.format("https://app.example/api/myLoan/repayDetailsIgnpart"),
                        params, RepaymentPeriodListResult.class);
            }

            public void onPlanLoaded(RepaymentPeriodListResult response) {
                // The start row is added only for result code 2000 with a non-empty list while on
                // page 1. Any other response goes straight to super.onResult unchanged.
                if (response != null &&
                        response.getResultCode() == 2000 &&
                        response.getData() != null &&
                        pageState.getPageNo() == 1 &&
                        response.getData().size() > 0) {
                    List<RepaymentPeriod> list = response.getData();

                    // Sorts by period number ascending, so periods received as 3, 1, 2 become 1,
                    // 2, 3 and list.get(0) below is the lowest period.
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareByPeriod((RepaymentPeriod) o1, (RepaymentPeriod) o2);
                        }

                        public int compareByPeriod(RepaymentPeriod o1, RepaymentPeriod o2) {
                            return o1.getPeriodNum() < o2.getPeriodNum() ? -1 : 1;
                        }
                    });

                    // 在列表的头位置插入一个开始计息项
                    RepaymentPeriod start = list.get(0);
                    // The inserted row has period 0 and takes the bid id and pay time of the
                    // lowest period. Because 0 fails getView's periodNum > 0 test, the row is
                    // titled 开始计息.
                    list.add(0, new RepaymentPeriod(0, start.getBidId(), start.getPayTime()));
                }
                // Runs after any sort and insert, so the base task sees the modified list.
                super.onResult(response);
            }
        }.start();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.repay_money_plan);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next result eligible for the start row again.
        pageState.setPageNo(1);
        loadRepayPlan();
    }

    @Override
    public void onLoadMore() {
        // For example, page 1 becomes 2, and onPlanLoaded then skips the start-row insert.
        pageState.setPageNo(pageState.getPageNo() + 1);
        loadRepayPlan();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry shows the loading scene again before reloading, as onCreate does.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadRepayPlan();
                break;
        }
    }

    class MyAdapter extends BaseListAdapter<RepaymentPeriod> {

        public MyAdapter(List<RepaymentPeriod> items, Context context) {
            super(items, context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and binds a row only when there is no recycled view; recycled rows reuse
            // the ViewHolder kept in the tag.
            if (null == view) {
                view = LayoutInflater.from(context).inflate(R.layout.my_investment_detail_opt_record_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            RepaymentPeriod item = (RepaymentPeriod) getItem(position);

            // 设置日期
            holder.date.setText(CommonUtils.formatDate(new Date(item.getPayEndTime()), "yyyy-MM-dd"));

            // A real period needs a positive period number, a positive period count and a total
            // amount. For example, period 2 of 12 reads "2/12期还款，" followed by the amount text.
            // Rows failing any test, such as the inserted period-0 row, get the start title.
            if (item.getPeriodNum() > 0 && item.getRepayPeriods() > 0 && item.getTotalAmount() != null) {
                String a = item.getPeriodNum() + "/" + item.getRepayPeriods() + "期还款，";
                String b = "还款金额" + CommonUtils.formatMoneyTwoDecimals(item.getTotalAmount()) + "元";
                holder.title.setText(a + b);
            } else {
                // 开始计息
                holder.title.setText("开始计息");
            }

            // An N lower status always shows the unpaid note; the interest fields are ignored for
            // such rows.
            if (YesNoFlag.N.equals(item.getLowerStatus())) {
                holder.dsp.setVisibility(View.VISIBLE);
                holder.dsp.setText("备注:未还");
            } else {
                // The note is shown only when the row has interest or a penalty. It starts with
                // the due time and a tab.
                if (item.getPeriodInterest() != null || item.getPeriodPenaltyInterest() != null) {
                    holder.dsp.setVisibility(View.VISIBLE);

                    StringBuilder sb = new StringBuilder();

                    sb.append(CommonUtils.formatDateTime(new Date(item.getPayEndTime())) + "\t");
                    if (item.getPeriodInterest() != null) {
                        sb.append("已还利息" + CommonUtils.formatMoneyTwoDecimals(item.getPeriodInterest()) + "元,");
                    }
                    // The penalty is left out when it formats to "0.00", so a zero penalty adds no
                    // text.
                    if (item.getPeriodPenaltyInterest() != null && !"0.00".equals(CommonUtils.formatMoneyTwoDecimals(item.getPeriodPenaltyInterest()))) {
                        sb.append("逾期罚息" + CommonUtils.formatMoneyTwoDecimals(item.getPeriodPenaltyInterest()) + "元,");
                    }
                    holder.dsp.setText("备注:" + sb.toString());
                } else {
                    // GONE is set explicitly because a recycled row may still show an earlier
                    // row's note.
                    holder.dsp.setVisibility(View.GONE);
                }
            }

            return view;
        }

        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView title;

            @Bind(R.id.tv_dsp)
            TextView dsp;

            @Bind(R.id.tv_date)
            TextView date;

            public ViewHolder(View view) {
                // Binds through the generated ViewHolder binder, filling title, dsp and date.
                ButterKnife.bind(ViewHolder.this, view);
            }
        }
    }

}
