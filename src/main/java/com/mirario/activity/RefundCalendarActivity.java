/*
 * Repayment calendar screen. The calendar shows paid and unpaid amounts per day, and a list below
 * shows repayment items for the chosen month or day together with a month total. The calendar
 * calls back through CalendarListener. onMonthShown loads per-day amounts into two maps that the
 * calendar also holds, and onDaySelected or onPageChanged updates year, month and selectedDay and
 * then calls loadData. loadData starts one task for the month total and one for the item list. The
 * month picker moves the calendar to another month and resets the selection to the whole month.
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
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.calendar.CalendarListener;
import com.mirario.widget.calendar.CalendarView;
import com.mirario.widget.dialog.YearMonthPickerDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@PageMeta
public class RefundCalendarActivity extends BaseFragmentActivity implements View.OnClickListener, CalendarListener {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.calendar)
    CalendarView calendarView;
    @Bind(R.id.tv_year_month)
    TextView tv;
    @Bind(R.id.sceneLayout)
    SceneLayout sceneLayout;
    @Bind(R.id.tv_total)
    TextView monthTotal;

    /**
     * Created on the first switchDate call and reused after that.
     */
    YearMonthPickerDialog datePicker;

    /**
     * Same list instance that is given to the adapter and to ListRefreshTask. It is cleared
     * whenever the selection changes.
     */
    List<RefundCalendarItem> repayDays = new ArrayList<>();
    /**
     * Keyed by yyyyMMdd date strings. The same map objects are passed to the calendar, so changes
     * become visible there after refreshMonth.
     */
    Map<String,BigDecimal> paidAmounts = new HashMap<>();
    Map<String,BigDecimal> unpaidAmounts = new HashMap<>();

    /**
     * Calendar.MONTH is zero-based, so one is added to keep month in the range 1 to 12, matching
     * the calendar and the URLs.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * -1 means no single day is selected, so the list shows the whole month.
     */
    private int selectedDay = -1;

    RefundCalendarAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.refund_calendar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("回款日历");
        adapter = new RefundCalendarAdapter(this,repayDays);
        listview.setAdapter(adapter);
        sceneLayout.setErrorContainerClickListener(this);

        // The calendar receives the two shared amount maps and this activity as listener, and
        // starts on the current year and month.
        calendarView.setDoneAmounts(paidAmounts).setUndoneAmounts(unpaidAmounts).setListener(this).setup(getSupportFragmentManager(), year, month);
    }

    /**
     * Pads the month to two digits after the year. Month 3 gives the year followed by 03, and
     * month 11 gives the year followed by 11, for months 1 to 12.
     */
    public String formatYearMonth(int year,int month) {
        String s = ""+year;
        if (month<10) {
            s += "0" + month;
        } else {
            s += month;
        }
        return s;
    }

    @Override
    public void onMonthShown(int year, int month) {
        new NetworkTask(this,false) {
            @Override
            public void onResult(BaseResponse response) {
                handleTotal((DayRepaymentListResult) response);
            }

            @Override
            public BaseResponse work() {
                return buildRequest();
            }

            public DayRepaymentListResult buildRequest() {
                return HttpUtils.getJson(String.format("https://mportal.finance.example/app/myAccount/getRepaymentTotal/%s",formatYearMonth(year,month)),DayRepaymentListResult.class);
            }

            public void handleTotal(DayRepaymentListResult result) {
                // Only result code 2000 with non-null data changes the maps and redraws the
                // calendar. Any other result leaves both untouched.
                if (result != null && result.getResultCode() == 2000) {
                    List<DayRepayment> data = result.getData();
                    if (data != null) {
                        // Only the shown month's entries are replaced.
                        CommonUtils.removeMonthEntries(paidAmounts, formatYearMonth(year, month));
                        CommonUtils.removeMonthEntries(unpaidAmounts, formatYearMonth(year, month));
                        for (DayRepayment dayRepay : data) {
                            try {
                                // Each entry's end date is parsed as yyyy-MM-dd and re-keyed as
                                // yyyyMMdd. An entry that throws, such as one with an unparseable
                                // date, is logged and skipped while the rest are still stored.
                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dayRepay.getPayEndTime());
                                // Only status "Y" counts as paid. Any other status, including
                                // null, goes to unpaid. A later entry with the same date
                                // overwrites an earlier one in the same map.
                                if ("Y".equals(dayRepay.getStatus())) {
                                    paidAmounts.put(CommonUtils.formatDate(date,"yyyyMMdd"),dayRepay.getPayAmount());
                                } else {
                                    unpaidAmounts.put(CommonUtils.formatDate(date,"yyyyMMdd"),dayRepay.getPayAmount());
                                }
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                        calendarView.refreshMonth(year,month);
                    }
                }
            }
        }.start();
    }

    @Override
    public void onPageChanged(int year, int month) {
        // Turning to another page selects the whole month, so the day is passed as -1.
        onDaySelected(year,month,-1);
    }

    /**
     * Both requests read the year, month and selectedDay fields when their request is built, not
     * when loadData is called.
     */
    public void loadData() {
        new NetworkTask(this,false) {
            @Override
            public void onResult(BaseResponse response) {
                handleTotal((BigDecimalResult)response);
            }

            @Override
            public BaseResponse work() {
                return buildRequest();
            }

            public BigDecimalResult buildRequest() {
                return HttpUtils.getJson(String.format("https://mportal.finance.example/app/myAccount/getTotalAmount/%s",formatYearMonth(year,month)),BigDecimalResult.class);
            }

            public void handleTotal(BigDecimalResult result) {
                // A null response, a code other than 2000, or null data all show 0.00元.
                if (result != null) {
                    if (result.getResultCode() == 2000) {
                        BigDecimal data = result.getData();
                        if (data != null) {
                            monthTotal.setText(CommonUtils.formatMoneyTwoDecimals(data) + "元");
                            return;
                        }
                    }
                    monthTotal.setText("0.00元");
                } else {
                    monthTotal.setText("0.00元");
                }
            }
        }.start();


        // The list task is handed the scene layout, the adapter and the shared repayDays list, and
        // this subclass only supplies the fetched response.
        new ListRefreshTask(this,null,sceneLayout,adapter,repayDays){
            @Override
            public BaseResponse fetch() {
                return buildRequest();
            }

            public RefundCalendarItemListResult buildRequest() {
                RefundCalendarItemListResult response = HttpUtils.getJson(String.format("https://mportal.finance.example/app/myAccount/selUserRepayListByYearMonth/%s",formatYearMonth(year,month)),RefundCalendarItemListResult.class);
                // With a day selected, items are kept only when their time text equals the day
                // followed by 日. For example, selectedDay 5 keeps only items whose time is "5日".
                if (selectedDay != -1 && response != null)  {// 只显示当天
                    List<RefundCalendarItem> datas = response.getData();
                    if (datas != null && datas.size() > 0) {
                        Iterator<RefundCalendarItem> itr = datas.iterator();
                        while (itr.hasNext()) {
                            if (!itr.next().getTime().equals(selectedDay+"日")) {
                                itr.remove();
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
        // Reloads when the year or month changes, when a different day is picked, or whenever no
        // day was selected before. Picking the same day again does nothing. Turning to the same
        // month while the whole month is shown reloads, because selectedDay is -1 in that case.
        if (this.year != year || this.month != month || this.selectedDay == -1 || (this.selectedDay != day)) {
            this.year = year;
            this.month = month;
            this.selectedDay = day;
            tv.setText(year + "年" + month + "月");

            // Old items are cleared and the loading state is shown first, so the previous
            // selection is not displayed while the new data loads.
            repayDays.clear();
            adapter.notifyDataSetChanged();
            sceneLayout.showLoading();
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the error view retries both requests for the current selection.
            case R.id.errorViewContainer:
                sceneLayout.showLoading();
                loadData();
                break;
        }
    }

    @OnClick(R.id.ll_date_select)
    public void switchDate() {
        // Year and month are set only when the dialog is first created. Later openings show
        // whatever the dialog last held, not the current fields.
        if (datePicker == null) {
            datePicker = new YearMonthPickerDialog(this);
            datePicker.setYear(year);
            datePicker.setMonth(month);
            datePicker.setOnOkListener(new YearMonthPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int year, int month) {
                    // Choosing the month already shown does nothing. Otherwise the calendar jumps
                    // to that month and the selection resets to the whole month.
                    if (RefundCalendarActivity.this.year != year || RefundCalendarActivity.this.month != month) {
                        calendarView.showMonth(year,month);
                        onPageChanged(year, month);
                    }
                }
            });
        }
        datePicker.show();
    }
}
