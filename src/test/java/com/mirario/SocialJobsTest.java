package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.InviteFriendActivity;
import com.mirario.activity.InviteRecordActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MasterActivity;
import com.mirario.activity.MasterIncomeActivity;
import com.mirario.activity.MasterNotActivity;
import com.mirario.activity.MasterWillIncomeActivity;
import com.mirario.activity.MasterWillIncomeRecordActivity;
import com.mirario.activity.MessageNoticeActivity;
import com.mirario.activity.MessageNoticeDetailActivity;
import com.mirario.activity.MyCoinActivity;
import com.mirario.activity.MyTicketAccountActivity;
import com.mirario.activity.MyTicketAccountInfoActivity;
import com.mirario.activity.MyTicketActivity;
import com.mirario.activity.MyTicketCouponActivity;
import com.mirario.activity.MyTicketFundActivity;
import com.mirario.activity.MyTicketFundRecordActivity;
import com.mirario.activity.MyTicketReturnActivity;
import com.mirario.util.AppHelper;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** Tickets, coins, invitations, the financial planner, messages and notices, from 我的. */
public class SocialJobsTest extends AppTestBase {

    /** What the screen shows, with every row of its lists (also those scrolled out of sight). */
    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()) + rows(a.getWindow().getDecorView());
    }

    static String rows(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        } else if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                sb.append(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(rows(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static void waitShows(Activity a, String... parts) {
        try {
            waitFor("\"" + String.join("\", \"", parts) + "\"", () -> {
                String s = screen(a);
                for (String p : parts) {
                    if (!s.contains(p)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + ", which shows " + screen(a));
        }
    }

    /** A tap on row i (not counting the pull header) of the list. */
    static void tapRow(ListView list, int i) {
        int position = i + list.getHeaderViewsCount();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {   // below the visible rows: the row the list would show there
            row = list.getAdapter().getView(position, null, list);
        }
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Logs in from 我的, leaves the gesture set-up the login offers and comes back to 我的. */
    MainActivity me() {
        return loggedIn(DEMO_PHONE, DEMO_PASSWORD);
    }

    static JSONObject demo() {
        return StubServer.store().user(1001);
    }

    static JSONObject row(String... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put(kv[i], kv[i + 1]);
        }
        return o;
    }

    static String yyyyMM(Calendar c) {
        return String.format("%d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void ticketsShowCouponsTrialCashVouchersAndTheVault() {
        MainActivity main = me();
        click(main, R.id.tv_me_coupon);
        MyTicketActivity menu = next(MyTicketActivity.class);

        click(menu, R.id.ticket_coupon);
        MyTicketCouponActivity coupons = next(MyTicketCouponActivity.class);
        waitShows(coupons, "1.00", "0.50", "2025.06.01 - 2025.12.31", "直投项目月标3个月以上并且投资金额1000.00元以上\n转让项目投资金额5000.00元以上");
        ViewPager pager = (ViewPager) coupons.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        waitShows(coupons, "暂无数据");
        pager.setCurrentItem(2);
        waitShows(coupons, "已过期|2025.01.10 - 2025.03.01");   // its label, then its dates

        click(menu, R.id.ticket_fund);
        MyTicketFundActivity fund = next(MyTicketFundActivity.class);
        waitShows(fund, "5000", "2000");
        click(fund, R.id.time);
        MyTicketFundRecordActivity income = next(MyTicketFundRecordActivity.class);
        waitShows(income, "23.65", "5.48", "6月", "体验标TY2025061101", "5月", "体验标TY2025052001");

        click(menu, R.id.ticket_return);
        MyTicketReturnActivity vouchers = next(MyTicketReturnActivity.class);
        waitShows(vouchers, "20", "50", "满10000");

        click(menu, R.id.ticket_account);
        MyTicketAccountActivity vault = next(MyTicketAccountActivity.class);
        waitShows(vault, "150.00", "70.00", "60.00", "20.00");
        click(vault, R.id.btn_detail);
        MyTicketAccountInfoActivity packets = next(MyTicketAccountInfoActivity.class);
        waitShows(packets, "共收到红包3个", "累计总额150.00元", "100.00元", "状态：未使用", "30.00元", "状态：已过期");
        click(packets.findViewById(R.id.rl_base));   // the first packet opens to its details
        waitShows(packets, "已使用：40.00元", "李四");
    }

    @Test
    public void coinsShowTheBalanceAndEachChangeType() {
        MainActivity main = me();
        assertEquals("星云币", text(main, R.id.tv_me_tjb));
        click(main, R.id.tv_me_tjb);
        MyCoinActivity coins = next(MyCoinActivity.class);
        waitShows(coins, "1180", "截止目前已过期20个星云币", "注册奖励", "+1000", "兑换话费", "-300");
        ViewPager pager = (ViewPager) coins.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        View income = ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1)).getView();
        waitFor("the income page", () -> rows(income).contains("+500"));
        assertTrue(rows(income).contains("+1000") && !rows(income).contains("-300"));
        pager.setCurrentItem(2);
        View spent = ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2)).getView();
        waitFor("the spending page", () -> rows(spent).contains("-300"));
        assertFalse(rows(spent).contains("+500"));
    }

    @Test
    public void inviteFriendsSharesTheLinkShowsTheCodeAndTheRecords() {
        MainActivity main = me();
        click(main, R.id.invite);
        InviteFriendActivity invite = next(InviteFriendActivity.class);
        waitShows(invite, "DEMO1001");

        click(invite, R.id.btn_shareUrl);
        assertEquals("送你888元红包", UMSocialService.lastTitle);
        assertEquals("https://m.lender.example/register.html?code=DEMO1001", UMSocialService.lastTargetUrl);
        assertEquals("https://mportal.example/images/share-icon.png", UMSocialService.lastImageUrl);

        click(invite, R.id.btn_code);
        assertEquals("https://mportal.example/images/qr/1001.png", nextIntent().getStringExtra("qr"));

        click(invite, R.id.tv_invite_record);
        InviteRecordActivity records = next(InviteRecordActivity.class);
        waitShows(records, "李四", "lisi", "2025-06-05", "是", "王五", "否");
    }

    @Test
    public void plannerShowsLevelIncomeByMonthAndUnreceivedIncome() {
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -3);
        JSONObject planner = StubServer.store().object("planner").getJSONObject("1001");
        JSONArray received = planner.getJSONArray("receivedIncome");
        received.add(row("month", yyyyMM(now), "typeName", "本月佣金", "dateTime", "本月1日", "status", "已到账", "amount", "66.60"));
        received.add(row("month", yyyyMM(before), "typeName", "三月前佣金", "dateTime", "三月前1日", "status", "已到账", "amount", "33.30"));
        planner.getJSONArray("unreceivedLog").add(row("month", yyyyMM(now), "fullName", "赵六", "leverUserStr", "一级客户", "totalCredits", "777.00"));

        MainActivity main = me();
        click(main, R.id.master);
        MasterActivity master = next(MasterActivity.class);
        waitShows(master, "您距离下一级待收还差35,000.00元", "860.50", "120.30", "15,000.00", "4,200.00");
        assertEquals("2", text(master, R.id.tv_lvl));
        click(master, R.id.ll_rule);
        waitFor("the rules page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://m.lender.example/topic/planner-rule.html", nextIntent().getStringExtra("url"));
        click(master, R.id.tv_upgrade);
        waitShows(next(com.mirario.activity.MasterUpgradeInfoActivity.class), "待收金额满5万元升为二级理财师");

        click(master, R.id.income);
        MasterIncomeActivity income = next(MasterIncomeActivity.class);
        waitShows(income, "本月佣金", "66.60元");
        ViewPager months = (ViewPager) income.findViewById(R.id.viewPager);
        for (int i = 0; i < 3; i++) {   // swiped back month by month, each month's list seen
            months.setCurrentItem(months.getCurrentItem() - 1);
            waitFor("the month's list", () -> !screen(income).contains("加载中..."));
        }
        waitShows(income, "三月前佣金", "33.30元", before.get(Calendar.YEAR) + "年" + (before.get(Calendar.MONTH) + 1) + "月");
        assertFalse(screen(income).contains("本月佣金"));

        click(master, R.id.will_income);
        MasterWillIncomeActivity will = next(MasterWillIncomeActivity.class);
        waitShows(will, "李四", "10000.00 元", "王五", "15,000.00");
        click(will, R.id.time);
        MasterWillIncomeRecordActivity log = next(MasterWillIncomeRecordActivity.class);
        waitShows(log, "赵六", "777.00 元");
    }

    @Test
    public void readingAMessageLowersTheUnreadCountAndBatchDeleteRemovesTheTicked() {
        demo().getJSONArray("messages").getJSONObject(1).put("isReaded", "Y");   // one unread left: 51
        MainActivity main = me();
        View msgButton = main.findViewById(R.id.message);
        waitFor("the unread mark on 我的", msgButton::isSelected);

        click(msgButton);
        MessageNoticeActivity box = next(MessageNoticeActivity.class);
        waitShows(box, "投资成功", "回款到账", "充值成功", "欢迎注册");
        ListView list = (ListView) box.findViewById(R.id.listview);
        tapRow(list, 0);
        MessageNoticeDetailActivity detail = next(MessageNoticeDetailActivity.class);
        waitFor("the message marked read", () -> "Y".equals(demo().getJSONArray("messages").getJSONObject(0).getString("isReaded")));
        waitFor("the unread mark cleared", () -> !msgButton.isSelected());
        assertEquals("投资成功", text(detail, R.id.tv_title));

        click(box, R.id.tv_status);
        assertEquals("取消", text(box, R.id.tv_status));
        tapRow(list, 1);
        tapRow(list, 3);
        click(box, R.id.btn_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否删除已选消息?"));
        click(confirm.findViewById(R.id.btn_ok));
        waitFor("two messages deleted", () -> demo().getJSONArray("messages").size() == 2);
        waitFor("the list reloaded", () -> !screen(box).contains("欢迎注册"));
        assertTrue(screen(box).contains("投资成功") && screen(box).contains("充值成功"));
        assertFalse(screen(box).contains("回款到账"));
        assertEquals("编辑", text(box, R.id.tv_status));
    }

    @Test
    public void noticesDeletedInEditModeStayHiddenForThatUserOnly() {
        MainActivity main = me();
        click(main, R.id.message);
        MessageNoticeActivity box = next(MessageNoticeActivity.class);
        click(box, R.id.tv_notice);
        waitShows(box, "新手标上线", "存管系统升级完成", "端午节放假安排");
        click(box, R.id.tv_status);
        tapRow((ListView) box.findViewById(R.id.listview), 0);
        click(box, R.id.btn_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor("the deleted notice gone", () -> !screen(box).contains("新手标上线"));
        assertEquals("33", AppHelper.prefs.getString("notice_delete_list_1001", ""));
        assertTrue(screen(box).contains("存管系统升级完成"));
    }

    // ---- rules, branches, error paths -----------------------------------------------------

    @Test
    public void anotherMonthAfterALoadMoreShowsOnlyThatMonthsIncome() {
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        JSONArray received = StubServer.store().object("planner").getJSONObject("1001").getJSONArray("receivedIncome");
        for (int i = 1; i <= 12; i++) {
            received.add(row("month", yyyyMM(Calendar.getInstance()), "typeName", "佣金" + i, "dateTime", "本月", "status", "已到账", "amount", "1.00"));
        }
        received.add(row("month", yyyyMM(before), "typeName", "上月佣金", "dateTime", "上月", "status", "已到账", "amount", "33.30"));
        MainActivity main = me();
        click(main, R.id.master);
        click(next(MasterActivity.class), R.id.income);
        MasterIncomeActivity income = next(MasterIncomeActivity.class);
        waitShows(income, "佣金10");
        ListView list = (ListView) income.findViewById(R.id.listview);
        list.setSelection(list.getCount() - 1);   // scrolled to the end: the next page comes
        idle();
        ((android.widget.AbsListView.OnScrollListener) list).onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitShows(income, "佣金12");

        ViewPager months = (ViewPager) income.findViewById(R.id.viewPager);
        months.setCurrentItem(months.getCurrentItem() - 1);
        waitShows(income, "上月佣金");
        assertFalse(screen(income).contains("佣金1|"));
    }

    @Test
    public void batchDeleteWithNothingTickedAsksForOneWithoutARequest() {
        MainActivity main = me();
        click(main, R.id.message);
        MessageNoticeActivity box = next(MessageNoticeActivity.class);
        waitShows(box, "投资成功");
        click(box, R.id.tv_status);
        click(box, R.id.btn_delete);
        assertEquals("请至少选择一项", toast());
        assertEquals(4, demo().getJSONArray("messages").size());
    }

    @Test
    public void aNewUserGetsTheNotAPlannerPageAndEmptyLists() {
        MainActivity main = loggedIn("13800000002", "654321");
        click(main, R.id.master);
        MasterNotActivity not = next(MasterNotActivity.class);
        click(not, R.id.btn_show);
        waitFor("the planning page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent page = nextIntent();
        assertEquals("https://m.lender.example/topic/planning.html", page.getStringExtra("url"));
        assertEquals("理财师规则", page.getStringExtra("title"));
        click(not, R.id.btn_show);   // the address is kept: the same page again, at once
        page = nextIntent();
        assertEquals("https://m.lender.example/topic/planning.html", page.getStringExtra("url"));

        click(main, R.id.invite);
        InviteFriendActivity invite = next(InviteFriendActivity.class);
        waitShows(invite, "NEW1002");
        click(invite, R.id.tv_invite_record);
        waitShows(next(InviteRecordActivity.class), "暂无数据");
    }
}
