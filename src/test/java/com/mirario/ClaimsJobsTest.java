package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.BuyResultActivity;
import com.mirario.activity.ClaimsBuyActivity;
import com.mirario.activity.ClaimsDetailActivity;
import com.mirario.activity.ClaimsDetailForCgActivity;
import com.mirario.activity.ClaimsRecordActivity;
import com.mirario.activity.ClaimsRecordDetailYzrActivity;
import com.mirario.activity.ClaimsRecordDetailZrzActivity;
import com.mirario.activity.ClaimsTransferActivity;
import com.mirario.activity.ClaimsTransferForCGActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.WebViewActivity;
import com.mirario.adapter.ClaimsRecordKzrAdapter;
import com.mirario.adapter.ClaimsRecordYzrAdapter;
import com.mirario.adapter.ClaimsRecordZrzAdapter;
import com.mirario.adapter.TransferListViewAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The claims transfer jobs: the transfer list, detail, buying, my claims, publishing and cancelling. */
public class ClaimsJobsTest extends AppTestBase {

    @Test
    public void transferListShowsTheSummedRateDiscountAndTagsAndSortsByRate() {
        MainActivity main = startApp();
        ListView list = transferList(main);
        List<View> rows = rows(list);
        assertTrue(texts(rows.get(0)).startsWith("稳盈宝 WY2025030101|可转让|0.50%|9.50%|期限 96 天|剩余金额 12,000.00 元"));
        // custody: the bank tag instead of the transfer tag; 28 days: no transfer tag either way
        View hx = row(list, "车贷宝");
        assertEquals(View.GONE, hx.findViewById(R.id.tv_transferTip).getVisibility());
        assertEquals(View.VISIBLE, hx.findViewById(R.id.tv_bankTip).getVisibility());
        assertEquals(View.VISIBLE, row(list, "房贷宝").findViewById(R.id.iv_status_img).getVisibility());

        click(main, R.id.tv_sort);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_rate));
        waitFor("the list by rate", () -> texts(rows(list).get(0)).contains("信用宝 XY2025061206|可转让|0.50%|11.50%"));
    }

    @Test
    public void transferDetailShowsAmountsAndCountsDownFromTheServersTime() {
        MainActivity main = startApp();
        click(row(transferList(main), "稳盈宝 WY2025030101"));
        ClaimsDetailActivity detail = next(ClaimsDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_title).contains("稳盈宝"));
        assertEquals("9.50%", text(detail, R.id.tv_rate));
        assertEquals("12,000.00", text(detail, R.id.tv_surplusAmount));
        assertEquals("20,000.00元(合200份)", text(detail, R.id.tv_transferAmount));
        assertEquals("转让进度 40%", text(detail, R.id.tv_progress));
        String before = text(detail, R.id.tv_surplusTime);
        assertTrue(before, before.matches("47小时5\\d分\\d\\d秒"));
        idleFor(3000);
        assertEquals(seconds(before) - 3, seconds(text(detail, R.id.tv_surplusTime)));

        // the custody variant (started by nothing): 700 hours left no longer overflow
        Bundle extras = new Bundle();
        extras.putInt("id", 202);
        ClaimsDetailForCgActivity cg = launch(ClaimsDetailForCgActivity.class, extras);
        waitFor("the custody detail", () -> text(cg, R.id.tv_title).contains("车贷宝"));
        assertTrue(text(cg, R.id.tv_surplusTime), text(cg, R.id.tv_surplusTime).matches("699小时5\\d分\\d\\d秒"));
        assertEquals("5,000.00元(合50份)", text(cg, R.id.tv_transferAmount));
    }

    @Test
    public void buyingTypedSharesPaysTheComputedAmountAndMovesSharesAndMoney() {
        ClaimsBuyActivity buy = openBuy("稳盈宝 WY2025030101");
        type(buy, R.id.et_num, "0");
        click(buy, R.id.btn_buy);
        assertEquals("请输入正确的数量", toast());

        type(buy, R.id.et_num, "3");
        // capital 19900 x 300 / 20000, interest 300 x 150 / 20000, less the 5.00 deduction
        waitFor("the payable", () -> text(buy, R.id.tv_real_amount).equals("实际支付：295.75元"));
        assertEquals("298.50", text(buy, R.id.tv_capital));
        assertEquals("2.25", text(buy, R.id.tv_interest));
        // transfers take no 加息券: its row stays hidden
        assertEquals(View.GONE, buy.findViewById(R.id.ll_ticket_coupon_container).getVisibility());
        click(buy, R.id.cbx_agree);
        click(buy, R.id.btn_buy);
        okLatestDialog(); // 确定不使用优惠券吗?
        BuyResultActivity result = next(BuyResultActivity.class);
        assertEquals("购买成功", text(result, R.id.tv_result));

        assertEquals(new BigDecimal("12284.75"), account(1001).getBigDecimal("balance_WL"));
        JSONObject transfer = StubServer.store().find("claims", "id", 201);
        assertEquals(117, transfer.getIntValue("remainBuyNum"));
        assertEquals(new BigDecimal("11700.00"), holdings("1002").get(0).getBigDecimal("nowClaimsAmount"));
        List<JSONObject> mine = holdings("1001");
        assertEquals(new BigDecimal("300"), mine.get(mine.size() - 1).getBigDecimal("nowClaimsAmount"));
    }

    @Test
    public void aUserCannotBuyTheirOwnTransfer() {
        ClaimsBuyActivity buy = openBuy("信用宝 XY2025061206");
        type(buy, R.id.et_num, "1");
        click(buy, R.id.btn_buy);
        assertEquals("不能购买自己的债权", toast());
        assertEquals(20, StubServer.store().find("claims", "id", 204).getIntValue("remainBuyNum"));
    }

    @Test
    public void myClaimsListsTransferableOngoingAndDoneClaimsAndOpensTheHelp() {
        ClaimsRecordActivity records = openMyClaims();
        ListView kzr = list(records, ClaimsRecordKzrAdapter.class);
        assertTrue(texts(row(kzr, "稳盈宝")).contains("10,000.00"));
        assertEquals(View.VISIBLE, row(kzr, "车贷宝").findViewById(R.id.tv_bankTag).getVisibility());

        ListView zrz = page(records, 1, ClaimsRecordZrzAdapter.class);
        String ongoing = texts(row(zrz, "信用宝"));
        assertTrue(ongoing, ongoing.contains("2,000.00") && ongoing.contains("已转让0%"));
        assertTrue(ongoing, ongoing.matches(".*剩余29小时5\\d分\\d\\d秒.*"));

        ListView yzr = page(records, 2, ClaimsRecordYzrAdapter.class);
        assertTrue(texts(row(yzr, "房贷宝")).contains("转让完成"));

        click(records, R.id.question);
        Intent help = waitForIntent();
        assertEquals("https://m.lender.example/topic/claims-question.html", help.getStringExtra("url"));
    }

    @Test
    public void publishingAtATypedPriceListsTheTransferWithTheAppsFee() {
        ClaimsRecordActivity records = openMyClaims();
        click(row(list(records, ClaimsRecordKzrAdapter.class), "稳盈宝").findViewById(R.id.btn_transfer));
        ClaimsTransferActivity transfer = next(ClaimsTransferActivity.class);
        waitFor("the claim", () -> text(transfer, R.id.tv_transfer_num).equals("100"));
        type(transfer, R.id.et_num, "10");
        type(transfer, R.id.et_price, "899");
        click(transfer, R.id.cbx_agree);
        int listed = StubServer.store().list("claims").size();
        click(transfer, R.id.btn_transfer);
        assertEquals("转让价格不能小于转让金额9折", toast());

        type(transfer, R.id.et_price, "950");
        // interest 1000 x 52 / 10000, fee 950 x 0.5 %, income = price + interest - fee
        assertEquals("5.20", text(transfer, R.id.tv_count_interest));
        assertEquals("4.75", text(transfer, R.id.tv_expense));
        assertEquals("950.45", text(transfer, R.id.tv_income));
        click(transfer, R.id.btn_transfer);
        BuyResultActivity result = next(BuyResultActivity.class);
        assertEquals("转让成功", text(result, R.id.tv_result));

        List<JSONObject> market = StubServer.store().list("claims");
        assertEquals(listed + 1, market.size());
        JSONObject published = market.get(listed);
        assertEquals(new BigDecimal("4.75"), published.getBigDecimal("transferFee").setScale(2));
        // the ongoing tab reloads on the app's broadcast
        ListView zrz = page(records, 1, ClaimsRecordZrzAdapter.class);
        waitFor("the new transfer under 转让中", () -> rowsText(zrz).contains("1,000.00"));
    }

    @Test
    public void publishingACustodyClaimPostsTheBanksRequestInTheWebView() {
        ClaimsRecordActivity records = openMyClaims();
        click(row(list(records, ClaimsRecordKzrAdapter.class), "车贷宝").findViewById(R.id.btn_transfer));
        ClaimsTransferForCGActivity cg = next(ClaimsTransferForCGActivity.class);
        waitFor("the claim", () -> text(cg, R.id.tv_transNum).equals("30份"));
        type(cg, R.id.tv_transPrice, "3100");
        click(cg, R.id.btn_next);
        assertEquals("转让价格不能大于3,000.00元", toast());

        type(cg, R.id.tv_transPrice, "2900");
        click(cg, R.id.btn_next);
        assertEquals("2,900.00元", text(cg, R.id.tv_predictIncome));
        click(cg, R.id.btn_commit);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("https://m.lender.example/hxbank/gateway/transferApply", web.getIntent().getStringExtra("url"));
        String body = java.net.URLDecoder.decode(web.getIntent().getStringExtra("postData"));
        assertTrue(body, body.contains("<CLAIMSID>302</CLAIMSID><TRANSFERNUM>30</TRANSFERNUM><PRICE>2900</PRICE>")
                && body.endsWith("&transCode=OGW00061"));
    }

    @Test
    public void cancellingAnOngoingTransferGivesItsSharesBackAndADoneOneShowsItsIncome() {
        ClaimsRecordActivity records = openMyClaims();
        ListView kzr = list(records, ClaimsRecordKzrAdapter.class);
        assertFalse(rowsText(kzr).contains("信用宝"));
        ListView zrz = page(records, 1, ClaimsRecordZrzAdapter.class);
        click(row(zrz, "信用宝").findViewById(R.id.block));
        ClaimsRecordDetailZrzActivity ongoing = next(ClaimsRecordDetailZrzActivity.class);
        waitFor("the transfer", () -> text(ongoing, R.id.tv_progress_text).equals("已转让0.00%"));
        assertEquals("10.00元", text(ongoing, R.id.tv_lost_amount));
        assertEquals("9.95元", text(ongoing, R.id.tv_transfer_fee));
        assertTrue(text(ongoing, R.id.tv_surplus).matches("29小时5\\d分\\d\\d秒"));
        click(ongoing, R.id.btn_cancel);
        okLatestDialog();
        waitFor("the cancel", () -> ongoing.isFinishing());
        assertEquals("撤销成功", toast());
        // both tabs reload on the app's broadcast: the shares are transferable again
        waitFor("the ongoing tab emptied", () -> rows(zrz).isEmpty());
        waitFor("the claim back under 可转让", () -> rowsText(kzr).contains("信用宝"));

        ListView yzr = page(records, 2, ClaimsRecordYzrAdapter.class);
        click(row(yzr, "房贷宝").findViewById(R.id.block));
        ClaimsRecordDetailYzrActivity done = next(ClaimsRecordDetailYzrActivity.class);
        waitFor("the done transfer", () -> text(done, R.id.tv_title).contains("房贷宝"));
        // income = price + interest - fee
        assertTrue(texts(done.getWindow().getDecorView()).contains("2,977.65元"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Opens 投资 › 转让 and waits for its rows. */
    ListView transferList(MainActivity main) {
        ((TabHost) main.findViewById(R.id.nav_host)).setCurrentTab(1);
        idle();
        final ViewPager[] pager = new ViewPager[1];
        waitFor("the investment pager", () -> (pager[0] = find(main.getWindow().getDecorView(), ViewPager.class, null)) != null
                && pager[0].getAdapter() != null);
        pager[0].setCurrentItem(1);
        idle();
        return list(main, TransferListViewAdapter.class);
    }

    /** Logs in, opens the transfer's detail from the list and taps 立即投资. */
    ClaimsBuyActivity openBuy(String title) {
        MainActivity main = loginAndRefresh();
        click(row(transferList(main), title));
        ClaimsDetailActivity detail = next(ClaimsDetailActivity.class);
        waitFor("the detail", () -> text(detail, R.id.btn_buy).equals("立即投资"));
        click(detail, R.id.btn_buy);
        ClaimsBuyActivity buy = next(ClaimsBuyActivity.class);
        waitFor("the transfer to buy", () -> text(buy, R.id.tv_title).contains(title));
        return buy;
    }

    /** Logs in and opens 我的 › 债权. */
    ClaimsRecordActivity openMyClaims() {
        MainActivity main = meTab(loginAndRefresh());
        click(main, R.id.claims);
        return next(ClaimsRecordActivity.class);
    }

    /** Shows page i of the activity's pager and waits for its list. */
    ListView page(Activity a, int i, Class<?> adapter) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        idle();
        return list(a, adapter);
    }

    /** The list with the adapter on the screen, once it has rows. */
    static ListView list(Activity a, Class<?> adapter) {
        final ListView[] list = new ListView[1];
        waitFor("a list of " + adapter.getSimpleName(), () -> (list[0] = find(a.getWindow().getDecorView(),
                ListView.class, adapter)) != null && !rows(list[0]).isEmpty());
        return list[0];
    }

    /** Every row of the list as the adapter draws it (the screen shows them as it scrolls). */
    static List<View> rows(ListView list) {
        Adapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < a.getCount(); i++) {
            rows.add(a.getView(i, null, list));
        }
        return rows;
    }

    static String rowsText(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (View v : rows(list)) {
            sb.append(texts(v)).append('\n');
        }
        return sb.toString();
    }

    /** The row showing the text. */
    static View row(ListView list, String text) {
        for (View v : rows(list)) {
            if (texts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowsText(list));
    }

    static void okLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        click(d.findViewById(R.id.btn_ok));
    }

    static Intent waitForIntent() {
        final Intent[] started = new Intent[1];
        waitFor("an activity to be started", () -> (started[0] = nextIntent()) != null);
        return started[0];
    }

    static int seconds(String hms) {
        String[] p = hms.split("[^0-9]+");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    static JSONObject account(int uid) {
        return StubServer.store().user(uid).getJSONObject("account");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<JSONObject> holdings(String uid) {
        return (List) StubServer.store().object("claimsHoldings").getJSONArray(uid);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type, Class<?> adapter) {
        if (type.isInstance(v) && (adapter == null || adapterOf((ListView) v, adapter))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean adapterOf(ListView list, Class<?> adapter) {
        Object a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return adapter.isInstance(a);
    }
}
