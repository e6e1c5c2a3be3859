/*
 * Shows a month calendar of repayments with per-day paid and unpaid amounts, the month's total,
 * and a detail list that can be narrowed to one day. CalendarView reports through the
 * CalendarListener callbacks. onMonthShown fetches the month's day amounts into paidByDate and
 * unpaidByDate, the maps handed to the calendar in onCreate, then asks it to redraw that month.
 * onPageChanged and onDaySelected update selectedYear, selectedMonth and selectedDay, clear the
 * detail list and call loadRepaymentData. That method starts two requests built from the selection
 * fields, one for the month total and one for the details; a selectedDay of -1 means no day
 * filter. The year-month picker and the error view's retry feed into the same paths.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.RefundCalendarAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.model.DayRepayment;
import com.mirario.model.RefundCalendarItem;
import com.mirario.model.response.BigDecimalResult;
import com.mirario.model.response.DayRepaymentListResult;
import com.mirario.model.response.RefundCalendarItemListResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.ListRefreshTask;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.calendar.CalendarListener;
import com.mirario.widget.calendar.CalendarView;
import com.mirario.widget.dialog.YearMonthPickerDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 还款日历
 */
@PageMeta
public class RepaymentCalendarActivity extends BaseFragmentActivity implements View.OnClickListener, CalendarListener {

    @Bind(R.id.calendar)
    CalendarView calendarView;

    // 年月选择文本
    @Bind(R.id.tv_year_month)
    TextView tv;

    @Bind(R.id.listview)
    ListView listview;

    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;

    @Bind(R.id.tv_total)
    TextView monthTotal;

    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Calendar.MONTH counts from 0, so the +1 keeps selectedMonth 1-based, January as 1.
     * formatYearMonth and the title text both expect that.
     */
    private int selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

    // 选择的日期
    private int selectedDay = -1;

    /**
     * The picker is built lazily on first use and seeded with the selection only then. Later shows
     * keep whatever year and month the dialog last held.
     */
    YearMonthPickerDialog yearMonthPicker;

    /**
     * Shared with calendarAdapter and the ListRefreshTask, which fill this same list.
     */
    List<RefundCalendarItem> repaymentDetails = new ArrayList<RefundCalendarItem>();

    /**
     * Both maps are keyed by yyyyMMdd and filled per shown month. Only the shown month's entries
     * are replaced, so earlier months keep their entries without clashing.
     */
    Map<String, BigDecimal> paidByDate = new HashMap<String, BigDecimal>();

    Map<String, BigDecimal> unpaidByDate = new HashMap<String, BigDecimal>();

    RefundCalendarAdapter calendarAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.repayment_calendar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("还款日历");

        calendarAdapter = new RefundCalendarAdapter(this, repaymentDetails);
        listview.setAdapter(calendarAdapter);

        sceneLayout.setErrorContainerClickListener(this);

        // The calendar opens on the current year and month. This activity is registered as the
        // listener for its month, page and day callbacks.
        calendarView.setDoneAmounts(paidByDate)
                .setUndoneAmounts(unpaidByDate)
                .setListener(this)
                .setup(getSupportFragmentManager(), selectedYear, selectedMonth);
    }

    /**
     * Zero-pads the month to two digits: month 3 appends "03" and month 11 appends "11". The year
     * is used as is.
     */
    public String formatYearMonth(int year, int month) {
        String date = year + "";
        if (month < 10) {
            date += "0" + month;
        } else {
            date += month;
        }
        return date;
    }

    @Override
    public void onMonthShown(final int year, final int month) {
        new NetworkTask(this, false) {
            @Override
            public void onResult(BaseResponse result) {
                onDayRepaymentsLoaded((DayRepaymentListResult) result);
            }

            @Override
            public BaseResponse work() {
                return buildRequest();
            }

            public DayRepaymentListResult buildRequest() {
                return HttpUtils.getJson(
                        String.format("https://app.example/api/myAccount/getDayRepaymentByMonth/%s", formatYearMonth(year, month)),
                        DayRepaymentListResult.class);
            }

            public void onDayRepaymentsLoaded(DayRepaymentListResult response) {
                if (response != null && response.getResultCode() == 2000) {
                    List<DayRepayment> drs = response.getData();
                    if (drs != null) {
                        String yearMonth = formatYearMonth(year, month);
                        // This month's keys are cleared first, so a day missing from the new
                        // response does not keep an old amount. Other months' keys stay.
                        CommonUtils.removeMonthEntries(paidByDate, yearMonth);
                        CommonUtils.removeMonthEntries(unpaidByDate, yearMonth);
                        for (DayRepayment dr : drs) {
                            try {
                                // payEndTime is parsed as epoch milliseconds. A value Long.valueOf
                                // cannot parse throws, is logged, and only that day is skipped.
                                Date date = new Date(Long.valueOf(dr.getPayEndTime()));
                                // Only status "Y" counts as paid; any other status, null included,
                                // goes to the unpaid map. Two entries on the same day overwrite
                                // each other, so the later one in the list wins.
                                if ("Y".equals(dr.getStatus())) {
                                    paidByDate.put(CommonUtils.formatDate(date, "yyyyMMdd"), dr.getPayAmount());
                                } else {
                                    unpaidByDate.put(CommonUtils.formatDate(date, "yyyyMMdd"), dr.getPayAmount());
                                }
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }

                        // The redraw happens only after both maps are updated. A null list or a
                        // non-2000 result leaves the maps untouched and does not redraw.
                        calendarView.refreshMonth(year, month);
                    }
                }
            }
        }.start();
    }

    @Override
    public void onPageChanged(int year, int month) {
        // 改变了页,回中都将day清除,不显示单日数据
        onDaySelected(year, month, -1);
    }

    /**
     * The two requests run as separate tasks, and either may finish first. Each reads selectedYear
     * and selectedMonth in its own buildRequest.
     */
    public void loadRepaymentData() {

        // 加载月还款总额
        new NetworkTask(this, false) {
            @Override
            public void onResult(BaseResponse result) {
                onMonthTotalLoaded((BigDecimalResult) result);
            }

            @Override
            public BaseResponse work() {
                return buildRequest();
            }

            public BigDecimalResult buildRequest() {
                return HttpUtils.getJson(
                        String.format("https://app.example/api/myAccount/getRepaymentByMonth/%s", formatYearMonth(selectedYear, selectedMonth)),
                        BigDecimalResult.class);
            }

            public void onMonthTotalLoaded(BigDecimalResult response) {
                if (response != null) {
                    if (response.getResultCode() == 2000) {
                        BigDecimal total = response.getData();
                        if (total != null) {
                            monthTotal.setText(CommonUtils.formatMoneyTwoDecimals(total) + "元");
                            return;
                        }
                    }
                }
                // Any failure, whether a null response, a code other than 2000 or a null amount,
                // shows a zero total instead of leaving the previous month's figure.
                monthTotal.setText("0.00元");
            }
        }.start();

        // 加载日还款明细
        new ListRefreshTask(this, null, sceneLayout, calendarAdapter, repaymentDetails) {

            @Override
            public BaseResponse fetch() {
                return buildRequest();
            }

            public RefundCalendarItemListResult buildRequest() {
                RefundCalendarItemListResult response = HttpUtils.getJson(
                        String.format("https://app.example/api/myAccount/getRepaymentDetailByMonth/%s", formatYearMonth(selectedYear, selectedMonth)),
                        RefundCalendarItemListResult.class);

                // 过滤数据
                if (selectedDay != -1 && response != null) {
                    List<RefundCalendarItem> list = response.getData();
                    if (list != null && list.size() > 0) {
                        Iterator<RefundCalendarItem> iter = list.iterator();
                        while (iter.hasNext()) {
                            RefundCalendarItem item = iter.next();
                            if (!item.getTime().equals(selectedDay + "日")) {
                                iter.remove();
                            }
                        }
                    }
                }
                return response;
            }
        }.start();
    }

    @Override
    public void onDaySelected(int year, int month, int day) {
        // Returns early only when the same real day is picked again. A day of -1 never matches, so
        // every page change reloads.
        if (selectedYear == year && selectedMonth == month && selectedDay != -1 && selectedDay == day) {
            // 判断改变过没,没就直接返回
            return;
        }

        selectedYear = year;
        selectedMonth = month;

        // -1 代表不选择,不过滤数据,如果有值就过滤
        selectedDay = day;

        // 设置选择的年月
        tv.setText(year + "年" + month + "月");

        // 清空原来的数据
        repaymentDetails.clear();
        // The old rows are cleared and redrawn at once, so the previous selection's details are
        // not shown while the new load runs.
        calendarAdapter.notifyDataSetChanged();

        // 显示加载动画
        sceneLayout.showLoading();

        loadRepaymentData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 错误视图的容器
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                // Retry reloads both the total and the details for the current selection.
                loadRepaymentData();
                break;
        }
    }

    @OnClick(R.id.ll_date_select)
    public void switchDate() {
        if (yearMonthPicker == null) {
            yearMonthPicker = new YearMonthPickerDialog(this);
            yearMonthPicker.setYear(selectedYear);
            yearMonthPicker.setMonth(selectedMonth);
            yearMonthPicker.setOnOkListener(new YearMonthPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month) {
                    // Picking the month already selected does nothing. Otherwise the calendar
                    // moves to the new month and the day filter is dropped through onPageChanged.
                    if (!(selectedYear == year && selectedMonth == month)) {
                        calendarView.showMonth(year, month);
                        onPageChanged(year, month);
                    }
                }
            });
        }
        yearMonthPicker.show();
    }

    public void click(View view) {
        // Opens MyBorrowedMoneyActivity through AppHelper.
        AppHelper.startActivity(this, MyBorrowedMoneyActivity.class, true);
    }
}
