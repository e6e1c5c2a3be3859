package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.FundRecordActivity;
import com.mirario.activity.FundRecordDetailActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MyAssetActivity;
import com.mirario.activity.MyBorrowedMoneyActivity;
import com.mirario.activity.MyBorrowedMoneyDetailActivity;
import com.mirario.activity.MyInvestmentDetailActivity;
import com.mirario.activity.MyInvestmentDetailOptRecordActivity;
import com.mirario.activity.MyInvestmentRecordActivity;
import com.mirario.activity.RefundCalendarActivity;
import com.mirario.activity.RepayMoneyPlanActivity;
import com.mirario.activity.RepaymentCalendarActivity;
import com.mirario.widget.WheelView;
import com.mirario.widget.calendar.CalendarView;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The 我的 tab, my assets and fund records, investment records, the two calendars and the loans. */
public class RecordsJobsTest extends AppTestBase {

    // ---- helpers ----------------------------------------------------------------------------

    static JSONObject demo() {
        return StubServer.store().user(1001);
    }

    /** Logs in from the start and opens 我的 (the login's gesture-lock setup left aside), its figures loaded. */
    MainActivity openMe() {
        MainActivity main = startAndLogin();
        while (nextIntent() != null) {
            // the gesture-lock setup the login asks for
        }
        meTab(main);
        waitFor("我的 tab's figures", () -> texts(main.findViewById(R.id.total_assets)).contains("总资产："));
        return main;
    }

    /** A bid bought as the invest job records it on the user. */
    static void buy(int bidId, String title, String amount, String rate) {
        JSONObject p = new JSONObject(true);
        p.put("bidId", bidId);
        p.put("title", title);
        p.put("amount", new java.math.BigDecimal(amount));
        p.put("rate", new java.math.BigDecimal(rate));
        p.put("time", System.currentTimeMillis());
        p.put("status", "TBZ");
        com.alibaba.fastjson.JSONArray list = demo().getJSONArray("investments");
        if (list == null) {
            demo().put("investments", list = new com.alibaba.fastjson.JSONArray());
        }
        list.add(p);
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Turns a wheel of the month picker to the item, as a finger would, and lets it settle. */
    static void turn(WheelView wheel, int index) {
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        wheel.scrollTo(0, index * itemHeight);
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idleFor(300);
    }

    /** Picks the year and month in the open YearMonthPickerDialog and confirms. */
    static void pickMonth(int year, int month) {
        Dialog d = ShadowDialog.getLatestDialog();
        turn((WheelView) d.findViewById(R.id.wv_year), year - (LocalDate.now().getYear() - 3));
        turn((WheelView) d.findViewById(R.id.wv_month), month - 1);
        click(d.findViewById(R.id.btn_ok));
    }

    /** The indicator tab with the label. */
    static View tab(Activity a, String label) {
        ViewGroup indicator = (ViewGroup) a.findViewById(R.id.viewPagerIndicator);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View v = indicator.getChildAt(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    /** Taps row i of the list (the visible ListView under the view). */
    static void tapRow(ListView list, int i) {
        click(items(list).getView(i, null, list));
    }

    /** The list of the pager's current page. */
    static ListView pageList(Activity a) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.viewPager);
        android.support.v4.app.FragmentPagerAdapter pages = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        return (ListView) pages.getItem(pager.getCurrentItem()).getView().findViewById(R.id.listview);
    }

    static ListView listview(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    /** The list's own rows (without a refresh list's header and footer). */
    static android.widget.ListAdapter items(ListView list) {
        android.widget.ListAdapter a = list.getAdapter();
        return a instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items(list).getCount(); i++) {
            sb.append(texts(items(list).getView(i, null, list))).append('\n');
        }
        return sb.toString();
    }

    /** The calendar cell of the day in the month page shown. */
    static View cellView(Activity a, int day) {
        CalendarView calendar = (CalendarView) a.findViewById(R.id.calendar);
        View page = null;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View child = calendar.getChildAt(i);
            if (child.getLeft() == calendar.getScrollX()) {
                page = child;
            }
        }
        android.widget.GridView grid = (android.widget.GridView) page.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View c = grid.getAdapter().getView(i, null, grid);
            if (String.valueOf(day).equals(((TextView) c.findViewById(R.id.date)).getText().toString())) {
                return c;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The day's cell texts: its date and amount. */
    static String cell(Activity a, int day) {
        return texts(cellView(a, day));
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void meTabShowsTheSummedAssetsGradeUnreadAndTheBorrowersSevenDayAmount() {
        JSONObject account = demo().getJSONObject("account");
        account.put("allRepay", new java.math.BigDecimal("100.00"));
        account.put("hx_allRepay", new java.math.BigDecimal("50.00"));
        demo().put("paymentUser", true);
        MainActivity main = openMe();

        // 12580.50+1500 + 2000+0 + 50356.80+5012.30 + 3000 - (100+50)
        assertTrue(texts(main.findViewById(R.id.total_assets)).endsWith("|总资产：74,299.60|"));
        assertEquals("T2", text(main, R.id.tv_memberLvl));
        assertEquals("demo", text(main, R.id.tv_username));
        assertEquals("12,580.50", text(main, R.id.tv_tjMoneyNum));
        waitFor("the HX balance", () -> text(main, R.id.tv_hxMoneyNum).equals("1,500.00"));
        assertTrue("two unread messages", main.findViewById(R.id.message).isSelected());
        // the borrower's part: the loans' periods due within seven days (one overdue 8072.33 + 12.00 penalty)
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_myBorrow).getVisibility());
        assertTrue(texts(main.findViewById(R.id.repaymentCalendar)).contains("近七日待还金额：8,084.33"));

        // reading the two messages elsewhere takes the unread mark off
        main.sendBroadcast(new Intent("ACTION_REDUCE_UNREAD_MSD").putExtra("MSG_STATE_CHANGE_NUM", 2));
        idle();
        assertFalse(main.findViewById(R.id.message).isSelected());

        // each entry opens its screen
        int[] entries = {R.id.total_assets, R.id.calendar, R.id.repaymentCalendar, R.id.myBorrow, R.id.investment};
        Class<?>[] screens = {MyAssetActivity.class, RefundCalendarActivity.class, RepaymentCalendarActivity.class,
                MyBorrowedMoneyActivity.class, MyInvestmentRecordActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            Intent started = nextIntent();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void myAssetsAndFundRecordsByMonthAndTypeWithTheRecordsDetail() {
        MainActivity main = openMe();
        click(main.findViewById(R.id.total_assets));
        MyAssetActivity asset = next(MyAssetActivity.class);
        assertEquals("74,449.60", text(asset, R.id.tv_total));
        assertEquals("369.10", text(asset, R.id.tv_interests));
        assertEquals("55,000.00", text(asset, R.id.tv_capital));
        assertEquals("14,080.50", text(asset, R.id.tv_balance));

        click(asset, R.id.tv_fundRecord);
        FundRecordActivity fund = next(FundRecordActivity.class);
        waitFor("this month's empty list", () -> shown(fund).contains("暂无数据"));
        waitFor("the balance and the month's figures", () -> text(fund, R.id.tv_balance).equals("12,580.50")
                && text(fund, R.id.tv_income).equals("0.00"));

        click(fund, R.id.ll_date);
        pickMonth(2025, 6);
        waitFor("June 2025's records", () -> fund.findViewById(R.id.listview).isShown()
                && items((ListView) fund.findViewById(R.id.listview)).getCount() == 4
                && !text(fund, R.id.tv_income).equals("0.00"));
        assertEquals("2025年6月", text(fund, R.id.tv_date));
        assertEquals("15,337.50", text(fund, R.id.tv_income));
        assertEquals("20,337.50", text(fund, R.id.tv_expense));
        assertTrue(rows((ListView) fund.findViewById(R.id.listview)).startsWith("提现|06/11|-10,337.50|"));

        // the type tabs: 充值 (3) only
        click(fund, R.id.tv_type);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(types.getContentView().findViewById(R.id.tv_recharge));
        ListView records = (ListView) fund.findViewById(R.id.listview);
        waitFor("the recharges", () -> items(records).getCount() == 1);
        assertEquals("充值|06/01|5,000.00|\n", rows(records));

        tapRow(records, 0);
        FundRecordDetailActivity detail = next(FundRecordDetailActivity.class);
        assertEquals("5,000.00", text(detail, R.id.tv_amount));
        String d = rows((ListView) detail.findViewById(R.id.listview));
        assertTrue(d, d.contains("类型|充值") && d.contains("可用余额|22,580.50") && d.contains("备注|快捷充值"));

        // another month resets the type to all and lists that month: May 2025 has none
        click(fund, R.id.ll_date);
        pickMonth(2025, 5);
        waitFor("May's empty list and figures", () -> shown(fund).contains("暂无数据")
                && text(fund, R.id.tv_expense).equals("0.00"));
        assertEquals("2025年5月", text(fund, R.id.tv_date));
        assertEquals(0, items(records).getCount());
    }

    @Test
    public void investmentRecordsByStatusWithAPurchaseItsDetailAndOperations() {
        buy(107, "尊享标", "10000.00", "11.50");
        MainActivity main = openMe();
        click(main.findViewById(R.id.investment));
        MyInvestmentRecordActivity records = next(MyInvestmentRecordActivity.class);
        waitFor("the stats", () -> !text(records, R.id.tv_investment_sum).isEmpty());
        assertEquals("35,000.00", text(records, R.id.tv_investment_sum));
        waitFor("the HKZ list", () -> rows(pageList(records)).contains("稳盈宝 WY2025060802"));
        assertTrue(rows(pageList(records)).contains("2025-07-09|79.17"));

        click(tab(records, "投标中"));
        waitFor("the TBZ list with the purchase", () -> rows(pageList(records)).contains("尊享标 VIP2025061007"));
        ListView tbz = pageList(records);
        String rows = rows(tbz);
        assertTrue(rows, rows.contains("新手专享 XS2025060101") && rows.contains("10,000.00|" + LocalDate.now()));

        tapRow(tbz, rows.split("\n")[0].contains("尊享标") ? 0 : 1);
        MyInvestmentDetailActivity detail = next(MyInvestmentDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_title).contains("VIP2025061007"));
        assertEquals("11.50%", text(detail, R.id.tv_rate));
        assertEquals("0.20%", text(detail, R.id.tv_vip_rate));   // 12 months, 10000: the first tier
        assertEquals("投标中", text(detail, R.id.tv_status));
        assertEquals("10000.00元", text(detail, R.id.tv_tbz_investment_amount));

        click(detail, R.id.show_record);
        MyInvestmentDetailOptRecordActivity ops = next(MyInvestmentDetailOptRecordActivity.class);
        waitFor("the operations", () -> shown(ops).contains("投资尊享标VIP2025061007，金额10000.00元"));

        // a bid with extra interest shows both rates, times 100
        click(tab(records, "投标中"));
        tapRow(tbz, rows.split("\n")[0].contains("新手专享") ? 0 : 1);
        MyInvestmentDetailActivity newbie = next(MyInvestmentDetailActivity.class);
        waitFor("the detail", () -> text(newbie, R.id.tv_title).contains("XS2025060101"));
        assertEquals("10.00% + 2.00%", text(newbie, R.id.tv_rate));
    }

    @Test
    public void refundCalendarMarksAPurchasesReceiptDaysAndListsTheDay() {
        buy(107, "尊享标", "10000.00", "11.50");
        MainActivity main = openMe();
        click(main.findViewById(R.id.calendar));
        RefundCalendarActivity calendar = next(RefundCalendarActivity.class);
        waitFor("this month, without receipts", () -> shown(calendar).contains("暂无数据")
                && text(calendar, R.id.tv_total).equals("0.00元"));

        // next month: the first monthly interest, 10000 × 11.5% / 12
        LocalDate first = LocalDate.now().plusMonths(1);
        CalendarView pager = (CalendarView) calendar.findViewById(R.id.calendar);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        waitFor("next month's receipts", () -> text(calendar, R.id.tv_total).equals("95.83元"));
        assertEquals(first.getYear() + "年" + first.getMonthValue() + "月", text(calendar, R.id.tv_year_month));
        waitFor("the day's mark", () -> cell(calendar, first.getDayOfMonth()).contains("¥95.83"));
        waitFor("the month's list", () -> rows(listview(calendar)).contains("尊享标 VIP2025061007"));

        // the month picker: June 2025 holds the shipped 房贷宝's last receipt, already paid
        click(calendar, R.id.ll_date_select);
        pickMonth(2025, 6);
        waitFor("June 2025", () -> text(calendar, R.id.tv_total).equals("10,075.00元"));
        waitFor("the paid day's mark", () -> cell(calendar, 10).contains("¥10,075.00"));
        waitFor("the month's list", () -> rows(listview(calendar)).contains("房贷宝 FD2025011005"));
        assertEquals(1, items(listview(calendar)).getCount());
        assertTrue(rows(listview(calendar)).contains("本息已回款"));

        // another day of the month lists nothing
        click(cellView(calendar, 11));
        waitFor("the other day's empty list", () -> shown(calendar).contains("暂无数据"));
        assertEquals(0, items(listview(calendar)).getCount());
    }

    @Test
    public void loansTheirPeriodTheRepaymentPlanAndTheRepaymentCalendar() {
        demo().put("paymentUser", true);
        // 车贷宝 made a ten-period loan: periods 3 to 9 like the unpaid second, due with the last, renumbered 10
        com.alibaba.fastjson.JSONArray periods = StubServer.store().object("loans").getJSONArray("1001").getJSONObject(0).getJSONArray("periods");
        for (int n = 3; n < 10; n++) {
            JSONObject p = (JSONObject) periods.getJSONObject(1).clone();
            p.put("periodNum", n);
            p.put("payEndTime", periods.getJSONObject(n - 1).getLongValue("payEndTime"));
            periods.add(n - 1, p);
        }
        periods.getJSONObject(9).put("periodNum", 10);
        MainActivity main = openMe();
        click(main.findViewById(R.id.myBorrow));
        MyBorrowedMoneyActivity loans = next(MyBorrowedMoneyActivity.class);
        waitFor("the totals", () -> !text(loans, R.id.tv_day30).isEmpty());
        assertEquals("8,084.33", text(loans, R.id.tv_todayRecharge));
        assertEquals("8,084.33", text(loans, R.id.tv_day7));
        assertEquals("8,339.33", text(loans, R.id.tv_day30));
        assertEquals("40,379.33", text(loans, R.id.tv_rechargeSum));

        ListView unpaid = pageList(loans);
        waitFor("the unpaid periods", () -> items(unpaid).getCount() == 2);
        String rows = rows(unpaid);
        // by due time: the overdue 信用宝 first (with its tag), then 车贷宝's second period
        assertTrue(rows, rows.indexOf("信用宝 XY2025061206") < rows.indexOf("车贷宝 CD2025050104"));
        assertTrue(rows, rows.split("\n")[0].contains("逾期"));

        // the overdue period: its penalty and the red mark
        tapRow(unpaid, 0);
        MyBorrowedMoneyDetailActivity overdue = next(MyBorrowedMoneyDetailActivity.class);
        waitFor("the overdue period", () -> text(overdue, R.id.tv_period).equals("1/1"));
        assertEquals("待还款\t已逾期", text(overdue, R.id.tv_status));
        assertEquals("本金:8,000.00  利息:72.33  罚息:12.00", text(overdue, R.id.tv_repayment_detail));
        assertEquals("30天", text(overdue, R.id.tv_cycle));

        tapRow(unpaid, 1);
        MyBorrowedMoneyDetailActivity period = next(MyBorrowedMoneyDetailActivity.class);
        waitFor("the period", () -> text(period, R.id.tv_period).equals("2/10"));
        assertEquals("待还款", text(period, R.id.tv_status));
        assertEquals("255.00", text(period, R.id.tv_hasRepayed));

        click(period, R.id.btn_showPlan);
        RepayMoneyPlanActivity plan = next(RepayMoneyPlanActivity.class);
        ListView planList = (ListView) plan.findViewById(R.id.listview);
        waitFor("the plan", () -> items(planList).getCount() >= 11);
        planList.setSelection(planList.getCount() - 1);   // scrolled to the end: the whole plan is there already
        idle();
        ((android.widget.AbsListView.OnScrollListener) planList).onScrollStateChanged(planList, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idleFor(1000);
        assertEquals(11, items(planList).getCount());
        String planRows = rows(planList);
        assertTrue(planRows, planRows.startsWith("开始计息|"));
        assertTrue(planRows, planRows.contains("1/10期还款，还款金额255.00元") && planRows.contains("备注:未还")
                && planRows.indexOf("2/10期") < planRows.indexOf("10/10期还款，还款金额30,255.00元"));

        // the repayment calendar, at the month of the next period (due in 10 days)
        click(loans, R.id.tv_to_calendar);
        RepaymentCalendarActivity calendar = next(RepaymentCalendarActivity.class);
        LocalDate due = LocalDate.now().plusDays(10);
        if (due.getMonthValue() != LocalDate.now().getMonthValue()) {
            CalendarView pager = (CalendarView) calendar.findViewById(R.id.calendar);
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        }
        waitFor("the period's mark", () -> cell(calendar, due.getDayOfMonth()).contains("¥255.00"));
        waitFor("the month's list", () -> rows(listview(calendar)).contains("2/10期待还"));
    }
}
