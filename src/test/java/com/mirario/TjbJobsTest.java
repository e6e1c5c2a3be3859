package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.BuyResultActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MyTjbActivity;
import com.mirario.activity.RechargeActivity;
import com.mirario.activity.TjbBuyActivity;
import com.mirario.activity.TjbBuyRecordActivity;
import com.mirario.activity.TjbDetailActivity;
import com.mirario.activity.TjbDrawActivity;
import com.mirario.activity.TjbDrawHelpActivity;
import com.mirario.activity.TjbInfoActivity;
import com.mirario.activity.TjbWithdrawResultActivity;
import com.mirario.activity.TryBidBuyActivity;
import com.mirario.activity.TryBidDetailActivity;
import com.mirario.model.TryBidItem;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The trial bid (from the home tab) and the TJB fund (from its detail screen): buy, hold, withdraw. */
public class TjbJobsTest extends AppTestBase {

    @Test
    public void trialBidFromTheHomeTabIsBoughtWithTheCheckedTrialCash() {
        MainActivity main = startAndLogin();
        ((TabHost) main.findViewById(R.id.nav_host)).setCurrentTab(0);
        ListView list = main.findViewById(R.id.listview);
        waitFor("the trial bid on the home tab", () -> position(list, TryBidItem.class) >= 0);
        list.setSelection(position(list, TryBidItem.class));
        idle();
        click(row(list, "体验标"));

        TryBidDetailActivity detail = next(TryBidDetailActivity.class);
        waitFor("the trial bid's detail", () -> text(detail, R.id.tv_cycle).equals("3天"));
        assertEquals("8.00%", text(detail, R.id.tv_rate));
        assertEquals("128万元", text(detail, R.id.tv_total_amount));
        assertEquals("体验金余额7,000.00元", text(detail, R.id.tv_surplus));
        assertEquals("立即投资", text(detail, R.id.btn_buy));
        click(detail, R.id.btn_buy);

        TryBidBuyActivity buy = next(TryBidBuyActivity.class);
        ViewGroup grid = buy.findViewById(R.id.gridview);
        waitFor("the trial cash", () -> text(buy, R.id.tv_total_amount).equals("7,000.00元"));
        // 7000 × 3 × 0.08 / 360 = 4.666…
        assertEquals("4.66元", text(buy, R.id.tv_will_income));
        // unchecking both tickets leaves nothing to invest: no request
        click(ticket(grid, "¥5,000"));
        click(ticket(grid, "¥2,000"));
        click(buy, R.id.btn_buy);
        assertEquals("请至少选择一张券使用", toast());
        assertEquals("WSY", trialCash(81).getString("status"));

        click(ticket(grid, "¥5,000"));
        assertEquals("5,000.00元", text(buy, R.id.tv_total_amount));
        assertEquals("3.33元", text(buy, R.id.tv_will_income));
        click(buy, R.id.btn_buy);
        BuyResultActivity result = next(BuyResultActivity.class);
        assertEquals("购买成功", text(result, R.id.tv_result));
        assertEquals("YSY", trialCash(81).getString("status"));
        assertEquals("WSY", trialCash(82).getString("status"));
        assertEquals(0, new BigDecimal("1291000").compareTo(
                StubServer.store().object("tasteBid").getBigDecimal("hasInvestCapital")));
    }

    @Test
    public void tjbDetailShowsTheProductItsRateRuleAndTheBuyRecords() {
        startApp();
        TjbDetailActivity detail = launch(TjbDetailActivity.class, null);
        waitFor("the TJB detail", () -> text(detail, R.id.btn_buy).equals("立即投资"));
        assertEquals("8.00%", text(detail, R.id.tv_rate_dsp));
        assertEquals("185,000.00", text(detail, R.id.tv_surplusAmount));
        assertEquals("815,000.00", text(detail, R.id.tv_total_amount));
        assertEquals("50,000.00元", text(detail, R.id.tv_limit_amount));
        click(detail, R.id.pay_type_tip);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("计息日起，每满30天收益增0.5%，最高11.8%"));
        ShadowDialog.getLatestDialog().dismiss();

        click(detail, R.id.rl_investment_record);
        TjbBuyRecordActivity records = next(TjbBuyRecordActivity.class);
        ListView list = records.findViewById(R.id.listview);
        waitFor("the buy records", () -> texts(list).contains("d***o"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("w***u") && shown.contains("20,000.00") && shown.contains("3,000.00"));
    }

    @Test
    public void tjbPurchaseOfATypedAmountMovesMoneyFromTheAccountIntoTjb() {
        TjbBuyActivity buy = openTjbBuy();
        typeKeys(buy, R.id.et_amount, "99.5");
        assertEquals("实际支付：99.50元", text(buy, R.id.tv_real_amount));

        // mistakes refused on the screen, without a request
        type(buy, R.id.et_amount, "");
        click(buy, R.id.btn_buy);
        assertEquals("金额不能为空", toast());
        type(buy, R.id.et_amount, "48000");
        click(buy, R.id.btn_buy);
        assertEquals("输入金额超过个人可投限制", toast());
        // above the account balance (12,580.50): the recharge is offered
        type(buy, R.id.et_amount, "13000");
        click(buy, R.id.btn_buy);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("您的账户余额不足，请先充值"));
        offer.dismiss();
        click(buy, R.id.btn_recharge);
        assertEquals(RechargeActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals(0, account().getBigDecimal("balance_WL").compareTo(new BigDecimal("12580.50")));

        typeKeys(buy, R.id.et_amount, "99.5");
        click(buy, R.id.btn_buy);
        assertEquals("请同意《网站服务协议》", toast());
        click(buy, R.id.cbx_agree);
        click(buy, R.id.btn_buy);
        BuyResultActivity result = next(BuyResultActivity.class);
        assertEquals("购买成功", text(result, R.id.tv_result));
        assertEquals(0, account().getBigDecimal("balance_WL").compareTo(new BigDecimal("12481.00")));
        assertEquals(0, account().getBigDecimal("tjbBalance").compareTo(new BigDecimal("3099.5")));

        MyTjbActivity mine = openMyTjb(result);
        assertEquals("已持有3,099.50", text(mine, R.id.tv_current_amount));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_info).getVisibility());
    }

    @Test
    public void tjbPurchaseRefusedByTheServerShowsItsMessageAndMovesNoMoney() {
        TjbBuyActivity buy = openTjbBuy();
        // others bought the rest meanwhile: the screen still shows 185,000.00 left
        StubServer.store().object("tjb").put("surplusAmount", new BigDecimal("500"));
        type(buy, R.id.et_amount, "1000");
        click(buy, R.id.cbx_agree);
        click(buy, R.id.btn_buy);
        BuyResultActivity result = next(BuyResultActivity.class);
        assertEquals("购买失败", text(result, R.id.tv_result));
        assertEquals("天玑宝剩余可购金额不足", text(result, R.id.tv_result_dsp));
        assertEquals(0, account().getBigDecimal("tjbBalance").compareTo(new BigDecimal("3000")));
    }

    @Test
    public void tjbWithdrawalAboveTheSmallerLimitIsRefusedAndOneWithinItIsTaken() {
        TjbBuyActivity buy = openTjbBuy();
        type(buy, R.id.et_amount, "1");
        click(buy, R.id.cbx_agree);
        click(buy, R.id.btn_buy);
        MyTjbActivity mine = openMyTjb(next(BuyResultActivity.class));
        click(mine, R.id.btn_draw);

        TjbDrawActivity draw = next(TjbDrawActivity.class);
        TextView amount = draw.findViewById(R.id.et_amount);
        // holding 3,001.00, the platform's quota left today 2,000.00: the smaller one is the limit
        waitFor("the withdraw limits", () -> String.valueOf(amount.getHint()).equals("当前可提取额度2,000.00元"));
        type(draw, R.id.et_amount, "");
        click(draw, R.id.btn_tjb_draw);
        assertEquals("金额不能为空", toast());
        type(draw, R.id.et_amount, "2000.5");
        click(draw, R.id.btn_tjb_draw);
        assertEquals("输入金额不能大于可提取额度", toast());
        typeKeys(draw, R.id.et_amount, "12.355");
        assertEquals("12.35", amount.getText().toString());
        click(draw, R.id.question);
        assertEquals(TjbDrawHelpActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(texts(launch(TjbDrawHelpActivity.class, null).getWindow().getDecorView()).contains("认购天玑宝当天即可申请提取"));

        click(draw, R.id.btn_tjb_draw);
        TjbWithdrawResultActivity done = next(TjbWithdrawResultActivity.class);
        assertEquals("12.35元", text(done, R.id.tv_amount));
        assertTrue(text(done, R.id.tv_time).matches("\\d{4}-\\d{2}-\\d{2} 14:00:00"));
        assertEquals(0, account().getBigDecimal("tjbBalance").compareTo(new BigDecimal("2988.65")));
        // the holding screen reloads on the withdrawal's broadcast
        waitFor("the holding after the withdrawal", () -> text(mine, R.id.tv_current_amount).equals("已持有2,988.65"));
    }

    @Test
    public void tjbInfoShowsTheHoldingItsFundsAndItsProjects() {
        TjbBuyActivity buy = openTjbBuy();
        type(buy, R.id.et_amount, "200");
        click(buy, R.id.cbx_agree);
        click(buy, R.id.btn_buy);
        MyTjbActivity mine = openMyTjb(next(BuyResultActivity.class));
        click(mine, R.id.btn_info);

        TjbInfoActivity info = next(TjbInfoActivity.class);
        View root = info.getWindow().getDecorView();
        waitFor("the holding's detail", () -> texts(root).contains("3,200.00元"));
        assertTrue(texts(root), texts(root).contains("3人"));
        ViewPager pager = info.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        waitFor("the funds held", () -> texts(root).contains("易方达货币A"));
        pager.setCurrentItem(2);
        waitFor("the projects held", () -> texts(root).contains("车贷宝 CD2025050104"));
        assertTrue(texts(root).contains("还款中"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Logs the demo user in, lets the app's user-info refresh run, and opens TJB's purchase from its detail. */
    TjbBuyActivity openTjbBuy() {
        startAndLogin();
        runUserRefresh();
        TjbDetailActivity detail = launch(TjbDetailActivity.class, null);
        waitFor("the TJB detail", () -> text(detail, R.id.btn_buy).equals("立即投资"));
        click(detail, R.id.btn_buy);
        TjbBuyActivity buy = next(TjbBuyActivity.class);
        waitFor("the purchase terms", () -> text(buy, R.id.tv_user_balance).equals("12,580.50"));
        return buy;
    }

    /** Follows the purchase result's link to 我的天玑宝. */
    MyTjbActivity openMyTjb(BuyResultActivity result) {
        TextView dsp = result.findViewById(R.id.tv_result_dsp);
        Spanned text = (Spanned) dsp.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains("我的天玑宝")) {
                span.onClick(dsp);
            }
        }
        MyTjbActivity mine = next(MyTjbActivity.class);
        waitFor("the TJB holding", () -> text(mine, R.id.tv_current_amount).startsWith("已持有"));
        return mine;
    }

    static JSONObject account() {
        return StubServer.store().user(1001).getJSONObject("account");
    }

    static JSONObject trialCash(int id) {
        for (Object o : StubServer.store().user(1001).getJSONArray("trialCash")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no trial cash " + id);
    }

    /** The list position of the first item of the type, or -1. */
    static int position(ListView list, Class<?> type) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (type.isInstance(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The list row showing the text. */
    static View row(ListView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + shown + " in " + texts(list));
    }

    /** The ticket amount view showing the text. */
    static View ticket(ViewGroup grid, String shown) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView amount = grid.getChildAt(i).findViewById(R.id.tv_amount);
            if (amount.getText().toString().equals(shown)) {
                return amount;
            }
        }
        throw new AssertionError("no ticket " + shown + " in " + texts(grid));
    }
}
