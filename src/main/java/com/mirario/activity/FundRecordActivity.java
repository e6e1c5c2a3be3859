/*
 * Shows one month of fund records: the account balance, that month's income and expense totals,
 * and a list filtered by record type. The year, month and recordType fields hold the current
 * filter. getYearMonth and recordType become path segments in the stats and log requests. The
 * year-month picker dialog and the type popup change that state and start reloads. Each load runs
 * as its own background network task whose result updates the bound labels or the shared records
 * list.
 */
package com.mirario.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.FundRecordAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.FundSummary;
import com.mirario.model.TransactionRecord;
import com.mirario.model.UserAccountInfo;
import com.mirario.model.response.TransactionRecordListResult;
import com.mirario.model.response.FundSummaryResult;
import com.mirario.model.response.UserAccountInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.ListRefreshTask;
import com.mirario.task.NetworkTask;
import com.mirario.util.CommonUtils;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.dialog.YearMonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 资金记录
 */
@PageMeta
public class FundRecordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.tv_type)
    View choose_type;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_income)
    TextView tv_income;
    @Bind(R.id.tv_expense)
    TextView tv_expense;

    /**
     * The popup and the seven tab views are created together in showChooseType and stay null until
     * it first runs.
     */
    PopupWindow popupWindow;
    YearMonthPickerDialog datePicker;
    TextView allTab, rechargeTab, withdrawTab, investmentTab, refundTab, rewardTab, otherTab;
    FundRecordAdapter adapter;
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from zero, so adding one gives the 1–12 month that is shown and sent
     * in requests.
     */
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * The same list instance is passed to the adapter and to every ListRefreshTask, so the task
     * and the list view share one data set.
     */
    List<TransactionRecord> records = new ArrayList<>();
    /**
     * 0 means all types; onClick sets the other codes, and the value is sent as the last path
     * segment of the log request.
     */
    private int recordType = 0;  //账单类型

    @Override
    protected void initView() {
        setContentView(R.layout.fund_record);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they must already be set by it.
        super.onCreate(savedInstanceState);
        tv_date.setText(year + "年" + month + "月");
        sceneLayout.setErrorContainerClickListener(this);
        adapter = new FundRecordAdapter(this, records);
        listview.setAdapter(adapter);
        // Balance does not depend on the month, so it is loaded once here and is not reloaded when
        // the month changes.
        loadBalance();
        loadData();
    }

    /**
     * Zero-pads the month to two digits after the year: month 3 gives the year followed by "03",
     * month 11 the year followed by "11".
     */
    public String getYearMonth() {
        String yearMonth = year + "";
        if (month < 10) {
            yearMonth += "0" + month;
        } else {
            yearMonth += month;
        }
        return yearMonth;
    }

    /**
     * work() runs the request and onResult() receives its response. The response is cast to
     * UserAccountInfoResult, matching the type the request parses into.
     */
    public void loadBalance() {
        new NetworkTask(this, false) {

            @Override
            public void onResult(BaseResponse response) {
                handleBalance((UserAccountInfoResult) response);
            }

            @Override
            public BaseResponse work() {
                return fetchAccountInfo();
            }

            public UserAccountInfoResult fetchAccountInfo() {
                String url = "https://mportal.lender.example/app/myAccount/getAccountAssetInfo";
                return HttpUtils.getJson(url, UserAccountInfoResult.class);
            }

            public void handleBalance(UserAccountInfoResult result) {
                // The balance label changes only for result code 2000 with non-null data;
                // otherwise it keeps its previous text.
                if (result != null && result.getResultCode() == 2000) {
                    UserAccountInfo accountInfo = result.getData();
                    if (accountInfo != null) {
                        tv_balance.setText(CommonUtils.formatMoneyTwoDecimals(accountInfo.getBalance_WL()));
                    }
                }
            }
        }.start();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        loadFundStats();
        loadFundRecords();
    }

    /**
     * 加载资金统计
     */
    public void loadFundStats() {
        new NetworkTask(this, false) {

            @Override
            public void onResult(BaseResponse response) {
                handleStats((FundSummaryResult) response);
            }

            @Override
            public BaseResponse work() {
                return fetchStats();
            }

            public FundSummaryResult fetchStats() {
                // Stats depend only on the month, not on recordType, so changing the type tab does
                // not reload them.
                String url = String.format("https://mportal.lender.example/app/myAccount/funds/stat/%s", getYearMonth());
                return HttpUtils.getJson(url, FundSummaryResult.class);
            }

            public void handleStats(FundSummaryResult result) {
                if (result != null && result.getResultCode() == 2000) {
                    FundSummary summary = result.getData();
                    if (summary != null) {
                        tv_income.setText(CommonUtils.formatMoneyTwoDecimals(summary.getIncome()));
                        tv_expense.setText(CommonUtils.formatMoneyTwoDecimals(summary.getExpenses()));
                    } else {
                        tv_income.setText("0.00");
                        tv_expense.setText("0.00");
                    }
                } else {
                    tv_income.setText("0.00");
                    tv_expense.setText("0.00");
                }
            }
        }.start();
    }

    /**
     * 加载资金记录
     */
    public void loadFundRecords() {
        // The list area shows its loading state until the refresh task finishes.
        sceneLayout.showLoading();
        new ListRefreshTask(this, null, sceneLayout, adapter, records) {

            @Override
            public BaseResponse fetch() {
                return fetchRecords();
            }

            public TransactionRecordListResult fetchRecords() {
                // The path uses the year-month first, then the type code; for month 3 with the
                // withdraw tab that is the year plus "03", then "4".
                String url = String.format("https://mportal.lender.example/app/myAccount/funds/log/%s/%s",
                        getYearMonth(), recordType);
                return HttpUtils.getJson(url, TransactionRecordListResult.class);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Each type tab sets its code and calls selectTab, which closes the popup and reloads the
        // list. A tap on the blank area only closes the popup. A tap on the error area retries the
        // list load.
        switch (v.getId()) {
            case R.id.tv_all:
                recordType = 0;
                selectTab(allTab);
                break;
            case R.id.tv_recharge:
                recordType = 3;
                selectTab(rechargeTab);
                break;
            case R.id.tv_withdraw:
                recordType = 4;
                selectTab(withdrawTab);
                break;
            case R.id.tv_investment:
                recordType = 2;
                selectTab(investmentTab);
                break;
            case R.id.tv_refund:
                recordType = 1;
                selectTab(refundTab);
                break;
            case R.id.tv_reward:
                recordType = 5;
                selectTab(rewardTab);
                break;
            case R.id.tv_other:
                recordType = 6;
                selectTab(otherTab);
                break;
            case R.id.ll_blank:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.errorViewContainer:
                // loadFundRecords also calls showLoading, so the loading state is set twice here.
                sceneLayout.showLoading();
                loadFundRecords();
                break;
        }
    }

    public void selectTab(TextView tab) {
        // The array holds the tabs in a fixed order. They are null until the popup has been built,
        // so callers must not invoke this before showChooseType.
        TextView[] array = {allTab, rechargeTab, withdrawTab, investmentTab, refundTab, rewardTab, otherTab};

        for (int i = 0; i < array.length; i++) {
            if (array[i] == tab) {
                // The chosen tab gets a fixed color; the others go back to the selector's
                // state-based colors.
                array[i].setTextColor(getResources().getColor(R.color.bar_bg));

            } else {
                array[i].setTextColor(getResources().getColorStateList(R.color.fund_record_type_text_selector));
            }
        }
        // A reload happens only once the popup exists. From a tab click that is always true,
        // because the tabs are created together with the popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
            loadFundRecords();
        }
    }

    @OnClick(R.id.ll_date)
    public void showChooseDate() {
        // The dialog is built once with the month shown at that time; later taps reuse it and its
        // listener.
        if (datePicker == null) {
            datePicker = new YearMonthPickerDialog(this);
            datePicker.setYear(year);
            datePicker.setMonth(month);
            datePicker.setOnOkListener(new YearMonthPickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(int nvYear, int nvMonth) {
                    // Choosing the same month again does nothing. A new month resets the type to
                    // all and reloads both totals and list.
                    if (year != nvYear || month != nvMonth) {
                        recordType = 0;
                        year = nvYear;
                        month = nvMonth;
                        // Before the type popup has ever been opened the tabs do not exist, so the
                        // highlight is skipped; the popup starts with all highlighted anyway.
                        if (allTab != null) {
                            selectTab(allTab);
                        }
                        tv_date.setText(year + "年" + month + "月");
                        loadData();
                    }
                }

            });
        }
        datePicker.show();
    }

    @OnClick(R.id.tv_type)
    public void showChooseType() {
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.fund_record_type, null);
            allTab = (TextView) popupView.findViewById(R.id.tv_all);
            allTab.setOnClickListener(this);
            // The all tab is highlighted on creation to match the initial recordType of 0.
            allTab.setTextColor(getResources().getColor(R.color.bar_bg));

            rechargeTab = (TextView) popupView.findViewById(R.id.tv_recharge);
            rechargeTab.setOnClickListener(this);

            withdrawTab = (TextView) popupView.findViewById(R.id.tv_withdraw);
            withdrawTab.setOnClickListener(this);

            investmentTab = (TextView) popupView.findViewById(R.id.tv_investment);
            investmentTab.setOnClickListener(this);

            refundTab = (TextView) popupView.findViewById(R.id.tv_refund);
            refundTab.setOnClickListener(this);

            rewardTab = (TextView) popupView.findViewById(R.id.tv_reward);
            rewardTab.setOnClickListener(this);

            otherTab = (TextView) popupView.findViewById(R.id.tv_other);
            otherTab.setOnClickListener(this);

            popupView.findViewById(R.id.ll_blank).setOnClickListener(this);
            popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.anim_slide_up_down_style);
        }
        // The popup opens anchored below the type selector; it fills the screen, so the blank area
        // handles taps that close it.
        popupWindow.showAsDropDown(choose_type);
    }
}
