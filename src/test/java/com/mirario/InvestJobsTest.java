package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.AuthenticateActivity;
import com.mirario.activity.BidBuyActivity;
import com.mirario.activity.BidBuyRecordActivity;
import com.mirario.activity.BidDetailActivity;
import com.mirario.activity.BuyResultActivity;
import com.mirario.activity.CalculatorActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MyInvestmentDetailActivity;
import com.mirario.activity.MyInvestmentRecordActivity;
import com.mirario.activity.MyTicketCouponActivity;
import com.mirario.activity.SelectTicketCouponActivity;
import com.mirario.activity.VipBidActivity;
import com.mirario.activity.WebViewActivity;
import com.mirario.adapter.BidListViewAdapter;
import com.mirario.adapter.IndexFragmentListAdapter;
import com.mirario.model.ActivityCoupon;
import com.mirario.util.AppHelper;
import com.mirario.util.PreferenceHelper;
import com.umeng.socialize.controller.UMSocialService;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** Home and investing: home tab, bid list, bid detail, buying a bid, buy records, VIP bids, calculator. */
public class InvestJobsTest extends AppTestBase {

    // ---- helpers ----------------------------------------------------------------------------

    /** The first view of the type under root (depth first), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown list whose adapter (unwrapped) is of the type. */
    static AdapterView<?> list(View root, Class<?> adapterType) {
        if (root instanceof AdapterView && root.isShown()) {
            ListAdapter a = (ListAdapter) ((AdapterView<?>) root).getAdapter();
            if (a instanceof android.widget.WrapperListAdapter) {
                a = ((android.widget.WrapperListAdapter) a).getWrappedAdapter();
            }
            if (a != null && adapterType.isInstance(a)) {
                return (AdapterView<?>) root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AdapterView<?> found = list(((ViewGroup) root).getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every row of the list, as the adapter draws it, joined by '#'. */
    static String rows(AdapterView<?> list) {
        StringBuilder sb = new StringBuilder();
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            sb.append(texts(a.getView(i, null, list))).append('#');
        }
        return sb.toString();
    }

    /** The row of the list showing the text, drawn by the adapter with its click listeners. */
    static View row(AdapterView<?> list, String text) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            if (texts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** The home list's rows, none before its first answers. */
    static String homeRows(MainActivity main) {
        AdapterView<?> home = list(main.getWindow().getDecorView(), IndexFragmentListAdapter.class);
        return home == null ? "" : rows(home);
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static JSONObject user(int uid) {
        return StubServer.store().user(uid);
    }

    static BigDecimal balance(int uid) {
        return user(uid).getJSONObject("account").getBigDecimal("balance_WL");
    }

    static JSONObject bid(int id) {
        return StubServer.store().find("bids", "id", id);
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Opens the 投资 tab and waits for the bid list. */
    static AdapterView<?> investTab(MainActivity main) {
        ((TabHost) main.findViewById(R.id.nav_host)).setCurrentTab(1);
        idle();
        final AdapterView<?>[] found = new AdapterView<?>[1];
        waitFor("the bid list", () -> (found[0] = list(main.getWindow().getDecorView(), BidListViewAdapter.class)) != null
                && found[0].getAdapter().getCount() > 3);
        return found[0];
    }

    /** From the 投资 tab, the detail of the bid whose row shows the text. */
    BidDetailActivity openDetail(MainActivity main, String rowText) {
        click(row(investTab(main), rowText));
        BidDetailActivity detail = next(BidDetailActivity.class);
        waitFor("the bid detail", () -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    static void okLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        click(d.findViewById(R.id.btn_ok));
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void homeTabShowsTheNewUserAndTrialBidsTheImportantNoticeOnceAndTheOtherNoticeInTheBar() {
        MainActivity main = startApp();
        try {
            waitFor("the home list", () -> homeRows(main).contains("新手专享") && homeRows(main).contains("体验标"));
        } catch (AssertionError e) {
            throw new AssertionError(screen(main) + " dialog " + ShadowDialog.getLatestDialog(), e);
        }
        String home = screen(main);
        assertTrue(home, home.contains("公告：新手标上线"));
        assertTrue(home, home.contains("2025-06-12"));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("端午节放假安排"));
        click(notice.findViewById(R.id.btn_ok));
        assertEquals(31, PreferenceHelper.getPreference(main, "KEY_NOTICE_IMPORTANT", -1));
        waitFor("the banners cached", () -> AppHelper.cacheManager.load(com.mirario.model.Banner.class) != null
                && AppHelper.cacheManager.load(com.mirario.model.Banner.class).size() == 3);
    }

    @Test
    public void bidListShowsTheVipRowFirstSortsByRateAndCountsDownAPreReleaseBid() {
        MainActivity main = startApp();
        AdapterView<?> list = investTab(main);
        waitFor("the VIP row", () -> vipRow(list) != null);
        String rows = rows(list);
        assertTrue(rows, rows.contains("稳盈宝 WY2025060802|可转让|9.50%|期限 6 个月|剩余金额 220,000.00 元"));
        assertTrue(rows, rows.contains("新手专享 XS2025060101"));
        String before = text(row(list, "WY2025061503"), R.id.tv_endTime);
        assertTrue(before, before.startsWith("00:59:") || before.equals("01:00:00"));
        idleFor(3000);
        assertTrue(before + " then " + text(row(list, "WY2025061503"), R.id.tv_endTime),
                text(row(list, "WY2025061503"), R.id.tv_endTime).compareTo(before) < 0);

        click(main, R.id.tv_sort);
        View rate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(rate.findViewById(R.id.tv_rate));
        waitFor("the list by rate", () -> rows(list).indexOf("新手专享") < rows(list).indexOf("信用宝")
                && rows(list).indexOf("信用宝") < rows(list).indexOf("车贷宝"));
    }

    @Test
    public void bidDetailShowsTheServersBidAndLeadsToTheBuyScreen() {
        MainActivity main = loginAndRefresh();
        BidDetailActivity detail = openDetail(main, "WY2025060802");
        String shown = screen(detail);
        assertTrue(shown, shown.contains("稳盈宝 WY2025060802"));
        assertEquals("9.50%", text(detail, R.id.tv_rate));
        assertEquals(" 6 个月", text(detail, R.id.tv_cycle));
        assertEquals("220,000.00", text(detail, R.id.tv_x_amount));
        assertTrue(text(detail, R.id.tv_surplusTime), text(detail, R.id.tv_surplusTime).startsWith("47小时59分"));
        assertEquals("立即投资", text(detail, R.id.btn_buy));
        click(detail, R.id.btn_buy);
        Intent buy = nextIntent();
        assertEquals(BidBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(102, buy.getIntExtra("id", 0));
    }

    @Test
    public void bidDetailRules() {
        MainActivity main = loginAndRefresh();
        // a new-user bid is closed to a user with 3 investments
        BidDetailActivity newbie = openDetail(main, "XS2025060101");
        assertEquals("新手专用标", text(newbie, R.id.btn_buy));
        click(newbie, R.id.btn_buy);
        assertNull(nextIntent());
        // a settled bid shows the total income of its 5 months, cut to 2 places: 100000 x 8% x 5 / 12
        // (whole numbers from the server, so no scale of theirs hides the rounding)
        bid(105).put("amount", 100000);
        bid(105).put("interestRate", 8);
        BidDetailActivity settled = openDetail(main, "FD2025011005");
        assertEquals("项目总收益(元)", text(settled, R.id.tv_x_amount_label));
        assertEquals("3,333.33", text(settled, R.id.tv_x_amount));
        // a custody bid without an e-account asks to open one
        user(1001).remove("hxAccount");
        BidDetailActivity custody = openDetail(main, "CG2025061809");
        click(custody, R.id.btn_buy);
        waitFor("the open-account prompt", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(str(R.string.newBankAccountGo)));
        okLatestDialog();
        assertEquals(AuthenticateActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** From the 投资 tab through the detail to the buy screen of the bid, loaded. */
    BidBuyActivity openBuy(MainActivity main, String rowText) {
        BidDetailActivity detail = openDetail(main, rowText);
        click(detail, R.id.btn_buy);
        BidBuyActivity buy = next(BidBuyActivity.class);
        waitFor("the buy screen", () -> text(buy, R.id.tv_surplus).length() > 0);
        return buy;
    }

    @Test
    public void buyingABidPaysTheAmountLessTheDeductionAndLowersTheBidsRemainder() {
        MainActivity main = loginAndRefresh();
        BidBuyActivity buy = openBuy(main, "WY2025060802");
        assertEquals("12,580.50", text(buy, R.id.tv_user_balance));
        type(buy, R.id.et_amount, "10000");
        // 10000 x 9.5% x 6 months; the deduction is the user's 30.00, at most 1 % of the amount
        assertEquals("可获得收益475.00元", text(buy, R.id.tv_profit));
        waitFor("the actual payment", () -> text(buy, R.id.tv_real_amount).equals("实际支付：9970.00元"));
        ((CheckBox) buy.findViewById(R.id.cbx_agree)).setChecked(true);
        click(buy, R.id.btn_buy);
        okLatestDialog(); // 确定不使用优惠券吗?
        BuyResultActivity result = next(BuyResultActivity.class);
        assertEquals("购买成功", text(result, R.id.tv_result));
        // the data's campaign covers this bid from 5000 up: a coupon, and the red packet to share
        assertTrue(text(result, R.id.tv_result_dsp).startsWith("获得 1 张加息券 去看看"));
        idleFor(300);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        String shown = texts(window.getContentView());
        assertTrue(shown, shown.contains("您有8.88元现金可分享给好友。") && shown.contains("￥8.88"));
        assertEquals(0.5f, result.getWindow().getAttributes().alpha, 0.001f);
        click(window.getContentView().findViewById(R.id.bt_share));
        assertEquals("https://m.lender.example/topic/forcash.html", UMSocialService.lastTargetUrl);
        assertEquals("https://mportal.example/images/forcash.png", UMSocialService.lastImageUrl);
        click(window.getContentView().findViewById(R.id.btn_close));
        assertFalse(window.isShowing());

        assertEquals(new BigDecimal("2610.50"), balance(1001));
        assertEquals(0, new BigDecimal("210000").compareTo(bid(102).getBigDecimal("surplusAmount")));
        JSONArray investments = user(1001).getJSONArray("investments");
        assertEquals(1, investments.size());
        assertEquals(102, investments.getJSONObject(0).getIntValue("bidId"));
        assertEquals(0, new BigDecimal("10000").compareTo(investments.getJSONObject(0).getBigDecimal("amount")));

        // the result's links lead to the coupons and to 我的投资, where the purchase is listed under 投标中
        TextView dsp = result.findViewById(R.id.tv_result_dsp);
        Spanned links = (Spanned) dsp.getText();
        links.getSpans(0, links.length(), ClickableSpan.class)[0].onClick(dsp);
        next(MyTicketCouponActivity.class);
        links.getSpans(0, links.length(), ClickableSpan.class)[1].onClick(dsp);
        MyInvestmentRecordActivity records = next(MyInvestmentRecordActivity.class);
        click(RecordsJobsTest.tab(records, "投标中"));
        waitFor("the purchase in the records", () -> RecordsJobsTest.rows(RecordsJobsTest.pageList(records)).contains("WY2025060802"));
        // its detail offers the red packet to share
        RecordsJobsTest.tapRow(RecordsJobsTest.pageList(records), 0);
        MyInvestmentDetailActivity detail = next(MyInvestmentDetailActivity.class);
        waitFor("the red packet", () -> detail.findViewById(R.id.rl_show).getVisibility() == View.VISIBLE);
    }

    @Test
    public void couponPickerShowsEachCouponsRule() {
        BidBuyActivity buy = openBuy(loginAndRefresh(), "WY2025060802");
        type(buy, R.id.et_amount, "6400");
        click(buy, R.id.ticket_coupon);
        SelectTicketCouponActivity picker = next(SelectTicketCouponActivity.class);
        ListView list = RecordsJobsTest.listview(picker);
        waitFor("the coupons", () -> RecordsJobsTest.items(list).getCount() > 0);
        String shown = RecordsJobsTest.rows(list);
        assertTrue(shown, shown.contains("直投项目月标3个月以上并且投资金额至少1000.00元\n转让项目投资金额至少5000.00元"));
        // its first rule fits this 6-month purchase of 6400 (the transfer rule after it does not): offered and taken
        View row = couponRow(list, 61);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cbx_select).getVisibility());
        click(row);
        click(picker, R.id.btn_done);
        SecurityJobsTest.returnResult(buy, picker);
        assertEquals("1.00%", text(buy, R.id.tv_ticket_coupon_select));

        // a purchase meeting none of its rules sees it greyed out
        type(buy, R.id.et_amount, "900");
        click(buy, R.id.ticket_coupon);
        ListView again = RecordsJobsTest.listview(next(SelectTicketCouponActivity.class));
        waitFor("the coupons", () -> RecordsJobsTest.items(again).getCount() > 0);
        View greyed = couponRow(again, 61);
        assertEquals(View.INVISIBLE, greyed.findViewById(R.id.cbx_select).getVisibility());
        assertEquals("不可用|", texts(greyed.findViewById(R.id.tv_status)));
    }

    static View couponRow(ListView list, int id) {
        for (int i = 0; i < RecordsJobsTest.items(list).getCount(); i++) {
            if (((ActivityCoupon) RecordsJobsTest.items(list).getItem(i)).getId() == id) {
                return RecordsJobsTest.items(list).getView(i, null, list);
            }
        }
        throw new AssertionError("no coupon " + id);
    }

    @Test
    public void buyChecksTheAmountBeforeAnyRequest() {
        MainActivity main = loginAndRefresh();
        BidBuyActivity buy = openBuy(main, "WY2025060802");
        ((CheckBox) buy.findViewById(R.id.cbx_agree)).setChecked(true);
        type(buy, R.id.et_amount, "");
        click(buy, R.id.btn_buy);
        assertEquals(str(R.string.invest_money_cant_null), toast());
        type(buy, R.id.et_amount, "150");
        click(buy, R.id.btn_buy);
        assertEquals(str(R.string.invest_input_100multi), toast());
        type(buy, R.id.et_amount, "230000");
        click(buy, R.id.btn_buy);
        assertEquals("输入金额不能大于可购金额", toast());
        type(buy, R.id.et_amount, "20000");
        click(buy, R.id.btn_buy);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额"));
        assertNull(nextIntent());
        assertEquals(new BigDecimal("12580.50"), balance(1001));
        assertNull(user(1001).get("investments"));
    }

    @Test
    public void aCustodyBidIsBoughtOnTheBanksPage() {
        MainActivity main = loginAndRefresh();
        BidBuyActivity buy = openBuy(main, "CG2025061809");
        assertEquals("1,500.00", text(buy, R.id.tv_user_balance));
        type(buy, R.id.et_amount, "1000");
        ((CheckBox) buy.findViewById(R.id.cbx_agree)).setChecked(true);
        click(buy, R.id.btn_buy);
        okLatestDialog();
        WebViewActivity bank = next(WebViewActivity.class);
        assertEquals("https://m.lender.example/hxbank/gateway/invest", bank.getIntent().getStringExtra("url"));
        assertTrue(java.net.URLDecoder.decode(bank.getIntent().getStringExtra("postData")).contains("<AMOUNT>1000</AMOUNT>"));
    }

    @Test
    public void vipBuyNeedsAtLeast1000AndShowsTheTierRate() {
        MainActivity main = loginAndRefresh();
        AdapterView<?> list = investTab(main);
        waitFor("the VIP row", () -> vipRow(list) != null);
        click(vipRow(list).findViewById(R.id.iv_img));
        VipBidActivity vip = next(VipBidActivity.class);
        AdapterView<?> vipList = list(vip.getWindow().getDecorView(), com.mirario.adapter.VipBidListViewAdapter.class);
        waitFor("the VIP bids", () -> rows(vipList).contains("立即投资"));
        String rows = rows(vipList);
        assertTrue(rows, rows.contains("尊享标|11.50%|0.2%起|12个月|600,000.00 元"));
        assertTrue(rows, rows.contains("01:59:") || rows.contains("02:00:00"));
        click(row(vipList, "600,000.00"));
        BidDetailActivity detail = next(BidDetailActivity.class);
        waitFor("the VIP detail", () -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("0.2%起", text(detail, R.id.tv_vip_add_rate));
        click(detail, R.id.btn_buy);
        BidBuyActivity buy = next(BidBuyActivity.class);
        waitFor("the buy screen", () -> text(buy, R.id.tv_surplus).length() > 0);
        type(buy, R.id.et_amount, "500");
        ((CheckBox) buy.findViewById(R.id.cbx_agree)).setChecked(true);
        click(buy, R.id.btn_buy);
        assertEquals("购买金额不能小于1000元", toast());
        // 12 months, 500000 is the 50-100万 tier: 0.4 %
        type(buy, R.id.et_amount, "500000");
        assertEquals("0.4%", text(buy, R.id.tv_vip_interest));
    }

    @Test
    public void buyRecordsOfABidListThePurchases() {
        loginAndRefresh();
        Bundle extras = new Bundle();
        extras.putInt("id", 102);
        BidBuyRecordActivity records = launch(BidBuyRecordActivity.class, extras);
        AdapterView<?> list = list(records.getWindow().getDecorView(), com.mirario.adapter.BidBuyRecordAdapter.class);
        waitFor("the records", () -> rows(list).contains("赵*"));
        assertTrue(rows(list), rows(list).matches("(?s).*赵\\*\\|2025-06-0\\d \\d\\d:00:00\\|270,000.00.*"));
    }

    @Test
    public void calculatorShowsTheScheduleOfTheTypedAmountRateAndDaysRepaidAtOnce() {
        MainActivity main = startApp();
        investTab(main);
        click(main, R.id.btn_calculator);
        CalculatorActivity calc = next(CalculatorActivity.class);
        type(calc, R.id.et_investNum, "10000");
        type(calc, R.id.et_investDuration, "90");
        type(calc, R.id.et_yearRate, "8.25");
        click(calc, R.id.rl_payType);
        Dialog ways = ShadowDialog.getLatestDialog();
        ViewGroup wheel = ways.findViewById(R.id.wv_one);
        // the wheel turned one row on, from 每月付息 to 一次还清
        dragUp(wheel, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        click(ways.findViewById(R.id.btn_ok));
        assertEquals("一次还清", text(calc, R.id.tv_payType));
        // the duration's unit, right under the duration
        View duration = calc.findViewById(R.id.et_investDuration);
        ViewGroup form = (ViewGroup) duration.getParent();
        assertEquals("天", ((TextView) form.getChildAt(form.indexOfChild(duration) + 1)).getText().toString());
        click(calc, R.id.btn_calculate);
        waitFor("the schedule", () -> calc.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        // 一次还清: 10000 x 8.25 % x 90 / 360
        assertEquals("206.25 元", text(calc, R.id.tv_profit));
        android.support.v7.widget.RecyclerView table = (android.support.v7.widget.RecyclerView) calc.findViewById(R.id.recycleView);
        assertEquals(1, table.getAdapter().getItemCount());
    }

    /** A finger drags the view up by dy pixels, slowly, and lifts. */
    static void dragUp(View v, int dy) {
        float x = v.getWidth() / 2f, y = v.getHeight() - 1, moved = y - ViewConfiguration.get(v.getContext()).getScaledTouchSlop() - 1;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, moved, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, moved - dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, moved - dy, 0));
        idleFor(500);
    }

    @Test
    public void calculatorChecksItsFieldsBeforeAnyRequest() {
        MainActivity main = startApp();
        investTab(main);
        click(main, R.id.btn_calculator);
        CalculatorActivity calc = next(CalculatorActivity.class);
        click(calc, R.id.btn_calculate);
        assertEquals(str(R.string.invest_money_cant_null), toast());
        type(calc, R.id.et_investNum, "150");
        click(calc, R.id.btn_calculate);
        assertEquals(str(R.string.invest_input_100multi), toast());
        type(calc, R.id.et_investNum, "1000");
        type(calc, R.id.et_investDuration, "101");
        click(calc, R.id.btn_calculate);
        assertEquals(str(R.string.invest_input_right_duration), toast());
        type(calc, R.id.et_investDuration, "3");
        type(calc, R.id.et_yearRate, "0.5");
        click(calc, R.id.btn_calculate);
        assertEquals(str(R.string.invest_input_right_yeatRate), toast());
        idleFor(500);
        assertEquals("", text(calc, R.id.tv_profit));
    }

    /** The VIP row of the bid list (the first row after the list's header), or null. */
    static View vipRow(AdapterView<?> list) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItemViewType(i) >= 0) {
                return a.getItemViewType(i) == 1 ? a.getView(i, null, list) : null;
            }
        }
        return null;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
