package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.BidBuyActivity;
import com.mirario.activity.BidDetailActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.RechargeActivity2;
import com.mirario.activity.RechargeResultActivity;
import com.mirario.activity.WebViewActivity;
import com.mirario.activity.WithdrawActivity2;
import com.mirario.activity.WithdrawResultActivity;
import com.mirario.fragment.RechargeBankFragment;
import com.mirario.fragment.RechargeTjFragment;
import com.mirario.fragment.WithdrawBankFragment;
import com.mirario.fragment.WithdrawTjFragment;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.ui.AppResources;

import gateway.PayGatewayStub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Recharge and withdraw, from 我的, through the custody bank's web page or the payment SDK. */
public class MoneyJobsTest extends AppTestBase {
    private final PayGatewayStub gateway = new PayGatewayStub();
    private ServiceController<PayService> payServiceController;

    @Before
    public void gatewayAndPayService() throws Exception {
        System.setProperty("pay.gateway.url", "http://" + System.getProperty("stub.bind", "127.0.0.1") + ":8089");
        gateway.start(8089);
        // what the system does when the app binds the SDK's service
        payServiceController = Robolectric.buildService(PayService.class).create();
        PayService service = payServiceController.get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(RuntimeEnvironment.getApplication(), PayService.class),
                new ComponentName(RuntimeEnvironment.getApplication(), PayService.class), service.onBind(null));
    }

    @After
    public void stopGateway() {
        PayGatewayStub.setPaid(false);
        gateway.stop();
        // the system destroys the service when the app is gone, and with it the SDK's sessions
        payServiceController.destroy();
    }

    static JSONObject demo() {
        return StubServer.store().user(1001);
    }

    static BigDecimal balance() {
        return demo().getJSONObject("account").getBigDecimal("balance_WL");
    }

    /** Swipes the screen's pager to the page of that class and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        boolean second = cls == RechargeTjFragment.class || cls == WithdrawTjFragment.class;
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(second ? 1 : 0);
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void type(Fragment f, int id, String text) {
        firstEditText(f.getView().findViewById(id)).setText(text);
        idle();
    }

    static void tap(Fragment f, int id) {
        click(f.getView().findViewById(id));
    }

    /** Taps and expects the message, with no request made (nothing started). */
    static void refused(Fragment f, int id, String message) {
        ShadowToast.reset();
        tap(f, id);
        assertEquals(message, toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    static String posted(WebViewActivity web) {
        WebView view = firstWebView(web.getWindow().getDecorView());
        return shadowOf(view).getLastLoadedUrl();
    }

    static WebView firstWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = firstWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Logs in, leaves the gesture set-up the app offers after it, and shows 我的. */
    private MainActivity me() {
        MainActivity main = startAndLogin();
        assertEquals(com.mirario.activity.GestureLockActivity.class.getName(), nextIntent().getComponent().getClassName());
        runUserRefresh();
        return meTab(main);
    }

    private RechargeActivity2 openRecharge() {
        MainActivity main = me();
        click(main, R.id.tv_me_recharge);
        return next(RechargeActivity2.class);
    }

    @Test
    public void rechargeThroughTheCustodyBankPostsTheBanksRequest() {
        RechargeActivity2 recharge = openRecharge();
        RechargeBankFragment bank = page(recharge, RechargeBankFragment.class);
        waitFor("the e-account", () -> texts(bank.getView()).contains("6236880000001001"));
        refused(bank, R.id.btn_next, "金额不能为空");
        type(bank, R.id.et_chargeMoney, "0");
        refused(bank, R.id.btn_next, "请输入正确的金额");
        type(bank, R.id.et_chargeMoney, "9.99");
        refused(bank, R.id.btn_next, "充值金额不能小于10.00元");
        type(bank, R.id.et_chargeMoney, "200");
        tap(bank, R.id.btn_next);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("https://m.lender.example/hxbank/gateway/recharge", web.getIntent().getStringExtra("url"));
        String post = java.net.URLDecoder.decode(web.getIntent().getStringExtra("postData"));
        assertTrue(post, post.startsWith("RequestData=<?xml") && post.contains("<ACNO>6236880000001001</ACNO><AMOUNT>200</AMOUNT>")
                && post.endsWith("&transCode=OGW00069"));
    }

    /** Types the amount on the quick-pay page and pays with the saved card through the SDK's screens. */
    private void quickPay(RechargeActivity2 recharge, String amount) {
        RechargeTjFragment quick = page(recharge, RechargeTjFragment.class);
        waitFor("the card, limits and minimum", () -> texts(quick.getView()).contains("单笔限额")
                && String.valueOf(firstEditText(quick.getView().findViewById(R.id.et_amount)).getHint()).contains("元起"));
        waitForRequests();   // the user and the account, which show nothing here, are in too
        type(quick, R.id.et_amount, amount);
        tap(quick, R.id.btn_next);
        BaseActivity sdk = next(BaseActivity.class);
        waitFor("the pay dialog", SdkJobsTest::payDialogShown);
        SdkJobsTest.tapInLatestDialog(AppResources.ResourceStrings.pay);
        enterTheGatewaysSms();
    }

    /** Types the SMS code that the gateway sent for the recharge into the SDK's SMS dialog and confirms. */
    private static void enterTheGatewaysSms() {
        String orderNo = StubServer.store().list("recharges").get(0).getString("id");
        waitFor("the SMS", () -> ShadowDialog.getLatestDialog().findViewById(AppResources.ResourceIds.smsCodeEdit) != null
                && PayGatewayStub.getSmsCode(orderNo) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(AppResources.ResourceIds.smsCodeEdit))
                .setText(PayGatewayStub.getSmsCode(orderNo));
        SdkJobsTest.tapInLatestDialog(AppResources.ResourceStrings.confirm);
    }

    @Test
    public void aSignCodeUserSetsAndGivesHisCodeAndCompletesHisSavedCardBeforeTheSms() {
        // newbie, verified and bound to a 农业银行 card on the platform; the gateway's records: he pays with a sign
        // code, and his saved card lacks the holder's name and ID number
        JSONObject newbie = StubServer.store().user(1002);
        newbie.put("realName", "李四");
        newbie.put("userIdNumber", "11010519491231002X");
        newbie.put("bankCard", JSON.parseObject("{id: 2, bankId: 11, cardCode: '6228480012345678912', decodeCard: "
                + "'6228480012345678912', processedCode: '6228 **** **** 8912', isMobile: 'Y', isUse: 'Y', regionId: 110100}"));
        MainActivity main = startAndLogin("13800000002", "654321");
        runUserRefresh();
        click(meTab(main), R.id.tv_me_recharge);
        RechargeTjFragment quick = page(next(RechargeActivity2.class), RechargeTjFragment.class);
        waitFor("the card and limits", () -> texts(quick.getView()).contains("单笔限额"));
        waitForRequests();
        type(quick, R.id.et_amount, "100");
        tap(quick, R.id.btn_next);
        BaseActivity plugin = next(BaseActivity.class);
        waitFor("the set-sign-code prompt", () -> ShadowDialog.getLatestDialog() != null && SdkJobsTest.withText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppResources.ResourceStrings.SET_SIGN_CODE_BUTTON) != null);
        SdkJobsTest.tapInLatestDialog(AppResources.ResourceStrings.SET_SIGN_CODE_BUTTON);
        BaseActivity identity = fill(next(BaseActivity.class), "11010519491231002X");
        SecurityJobsTest.returnResult(plugin, identity);
        SecurityJobsTest.returnResult(plugin, fill(next(BaseActivity.class), "2468", "2468"));
        assertFalse("the code is kept hashed", plugin.getSharedPreferences("zenbevio_sign_code", 0).getAll().containsValue("2468"));
        BaseActivity again = next(BaseActivity.class);
        waitFor("the pay dialog", SdkJobsTest::payDialogShown);
        SdkJobsTest.tapInLatestDialog(AppResources.ResourceStrings.pay);
        SecurityJobsTest.returnResult(again, fill(next(BaseActivity.class), "2468"));
        waitFor("the complete-card-info dialog", () -> ShadowDialog.getLatestDialog().findViewById(AppResources.ResourceIds.idNoInput) != null);
        Dialog complete = ShadowDialog.getLatestDialog();
        ((TextView) complete.findViewById(AppResources.ResourceIds.userNameInput)).setText("李四");
        ((TextView) complete.findViewById(AppResources.ResourceIds.idNoInput)).setText("11010519491231002X");
        SdkJobsTest.tapInLatestDialog(AppResources.ResourceStrings.confirm);
        enterTheGatewaysSms();
        assertEquals("PayFailure", next(BaseActivity.class).getIntent().getStringExtra("activity_proxy"));
    }

    /** Types the values into the SDK screen's inputs, in order, and taps its 确定. */
    private static BaseActivity fill(BaseActivity screen, String... values) {
        List<EditText> inputs = new ArrayList<EditText>();
        inputs(screen.getWindow().getDecorView(), inputs);
        for (int i = 0; i < values.length; i++) {
            inputs.get(i).setText(values[i]);
        }
        click(SdkJobsTest.withText(screen.getWindow().getDecorView(), AppResources.ResourceStrings.confirm));
        return screen;
    }

    private static void inputs(View v, List<EditText> found) {
        if (v instanceof EditText) {
            found.add((EditText) v);
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            inputs(((android.view.ViewGroup) v).getChildAt(i), found);
        }
    }

    @Test
    public void quickPayRechargeRunsThroughTheSdkToTheUnpaidAnswer() {
        BigDecimal before = balance();
        RechargeActivity2 recharge = openRecharge();
        quickPay(recharge, "100");
        BaseActivity failure = next(BaseActivity.class);
        click(SdkJobsTest.withText(failure.getWindow().getDecorView(), AppResources.ResourceStrings.confirm));
        RechargeResultActivity result = next(RechargeResultActivity.class);
        assertFalse(result.getIntent().getBooleanExtra("recharge_result", true));
        waitFor("the server to record it", () -> "F".equals(StubServer.store().list("recharges").get(0).getString("status")));
        assertEquals(0, before.compareTo(balance()));
    }

    @Test
    public void aPaidQuickPayRechargeFromABidPurchaseRaisesTheBalanceShownThere() {
        PayGatewayStub.setPaid(true);
        BigDecimal before = balance();
        click(InvestJobsTest.row(InvestJobsTest.investTab(me()), "WY2025060802"));
        BidDetailActivity detail = next(BidDetailActivity.class);
        waitFor("the bid detail", () -> text(detail, R.id.tv_title).length() > 0);
        click(detail, R.id.btn_buy);
        BidBuyActivity buy = next(BidBuyActivity.class);
        waitFor("the balance", () -> text(buy, R.id.tv_user_balance).equals("12,580.50"));
        click(buy, R.id.btn_recharge);
        quickPay(next(RechargeActivity2.class), "100");
        RechargeResultActivity result = next(RechargeResultActivity.class);
        assertTrue(result.getIntent().getBooleanExtra("recharge_result", false));
        assertEquals(0, before.add(new BigDecimal("100")).compareTo(balance()));
        waitFor("the purchase's new balance", () -> text(buy, R.id.tv_user_balance).equals("12,680.50"));
    }

    @Test
    public void quickPayChecksTheAmountBeforeAnyOrder() {
        RechargeTjFragment quick = page(openRecharge(), RechargeTjFragment.class);
        waitFor("the card, limits and minimum", () -> texts(quick.getView()).contains("单笔限额")
                && String.valueOf(firstEditText(quick.getView().findViewById(R.id.et_amount)).getHint()).contains("元起"));
        refused(quick, R.id.btn_next, "金额不能为空");
        type(quick, R.id.et_amount, "5");
        refused(quick, R.id.btn_next, "充值金额不能小于10.00元");
        assertTrue(StubServer.store().list("recharges").isEmpty());
    }

    private WithdrawActivity2 openWithdraw() {
        MainActivity main = me();
        click(main, R.id.tv_me_withdraw);
        return next(WithdrawActivity2.class);
    }

    @Test
    public void withdrawThroughTheCustodyAccountPostsTheBanksRequest() {
        WithdrawActivity2 withdraw = openWithdraw();
        assertEquals("提现", text(withdraw, R.id.bar_tvTitle));
        WithdrawBankFragment bank = page(withdraw, WithdrawBankFragment.class);
        waitFor("the withdraw form and balance", () -> bank.getView().findViewById(R.id.ll_first).getVisibility() == View.GONE
                && texts(bank.getView()).contains("1,500.00"));
        type(bank, R.id.et_withdrawNum, "1500.01");
        refused(bank, R.id.btn_commit, "输入金额不能大于华兴存管账户金额");
        type(bank, R.id.et_withdrawNum, "300");
        tap(bank, R.id.btn_commit);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("https://m.lender.example/hxbank/gateway/withDraw", web.getIntent().getStringExtra("url"));
        assertTrue(java.net.URLDecoder.decode(web.getIntent().getStringExtra("postData")).contains("<AMOUNT>300</AMOUNT>"));
    }

    @Test
    public void withdrawToTheQuickCardWithSmsAndPasswordLowersTheBalance() {
        BigDecimal before = balance();
        WithdrawTjFragment quick = page(openWithdraw(), WithdrawTjFragment.class);
        waitFor("the card", () -> texts(quick.getView()).contains("4567"));
        type(quick, R.id.et_amount, "50");
        assertEquals("1.00元", text(quick, R.id.tv_fee));
        assertEquals("49.00元", text(quick, R.id.tv_real_amount));
        tap(quick, R.id.btn_sendSms);
        waitFor("the SMS code", () -> StubServer.store().data.getString("lastSmsCode") != null && text(quick, R.id.btn_sendSms).contains("秒后重发"));
        type(quick, R.id.et_smsNo, StubServer.store().data.getString("lastSmsCode"));
        type(quick, R.id.et_pwd, "666666");
        tap(quick, R.id.btn_next);
        WithdrawResultActivity result = next(WithdrawResultActivity.class);
        assertEquals(com.mirario.util.CommonUtils.formatMoneyTwoDecimals(before.subtract(new BigDecimal("50"))),
                result.getIntent().getStringExtra("balanceAmount"));
        assertEquals(0, before.subtract(new BigDecimal("50")).compareTo(balance()));
        assertKeptOutOfUrls("myAccount/withdraw", "666666");
    }

    @Test
    public void withdrawFeeFollowsTheAmountBands() {
        WithdrawTjFragment quick = page(openWithdraw(), WithdrawTjFragment.class);
        waitFor("the card", () -> texts(quick.getView()).contains("4567"));
        String[][] cases = {{"0", "0.00元", "0.00元"}, {"1", "1.00元", "0.00元"}, {"99", "1.00元", "98.00元"}, {"100", "2.00元", "98.00元"}};
        for (String[] c : cases) {
            type(quick, R.id.et_amount, c[0]);
            waitFor("the fee for " + c[0], () -> c[1].equals(text(quick, R.id.tv_fee)));
            assertEquals(c[2], text(quick, R.id.tv_real_amount));
        }
        type(quick, R.id.et_amount, "50");
        refused(quick, R.id.btn_next, "请先获取验证码");
    }

    @Test
    public void theLegacyQuickPayScreenPaysThroughTheSdkToo() {
        me();
        com.mirario.activity.RechargeActivity legacy = launch(com.mirario.activity.RechargeActivity.class, null);
        waitFor("the card and minimum", () -> String.valueOf(firstEditText(legacy.findViewById(R.id.et_amount))
                .getHint()).contains("元起") && texts(legacy.getWindow().getDecorView()).contains("单笔限额"));
        waitForRequests();
        type(legacy, R.id.et_amount, "100");
        click(legacy, R.id.btn_next);
        next(BaseActivity.class);
        waitFor("the pay dialog", SdkJobsTest::payDialogShown);
        ShadowDialog.getLatestDialog().cancel();
        RechargeResultActivity result = next(RechargeResultActivity.class);
        assertFalse(result.getIntent().getBooleanExtra("recharge_result", true));
        waitFor("the server to record it", () -> "F".equals(StubServer.store().list("recharges").get(0).getString("status")));
    }

    @Test
    public void theUnwiredWithdrawScreensWorkWhereTheyStart() {
        me();
        // the card on file is a 农业银行 card
        demo().getJSONObject("bankCard").put("bankId", 11);
        com.mirario.activity.WithdrawActivity withdraw = launch(com.mirario.activity.WithdrawActivity.class, null);
        waitFor("the card", () -> text(withdraw, R.id.tv_bankcard_info).contains("4567"));
        assertTrue(text(withdraw, R.id.tv_bankcard_info).startsWith("农业银行"));
        type(withdraw, R.id.et_amount, "150");
        waitFor("the server's fee", () -> "2.00元".equals(text(withdraw, R.id.tv_fee)));
        assertEquals("148.00元", text(withdraw, R.id.tv_real_amount));

        com.mirario.activity.WithdrawGuideActivity guide = launch(com.mirario.activity.WithdrawGuideActivity.class, null);
        for (int i = 0; i < 8; i++) {
            click(guide, R.id.iv);
        }
        assertTrue("the last tap closes the guide", guide.isFinishing());
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
