package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TabHost;

import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.AccountBankCardActivity;
import com.mirario.activity.AccountEmailActivity;
import com.mirario.activity.AccountPhoneActivity;
import com.mirario.activity.AccountPwdActivity;
import com.mirario.activity.AccountRealnameActivity;
import com.mirario.activity.HelpCenterActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MasterActivity;
import com.mirario.activity.SettingAboutActivity;
import com.mirario.activity.SettingAboutUsActivity;
import com.mirario.activity.SettingAboutWeixinActivity;
import com.mirario.activity.SettingActivity;
import com.mirario.activity.SettingFeedbackActivity;
import com.mirario.activity.SettingPushActivity;
import com.mirario.activity.VipBidActivity;
import com.mirario.activity.WebViewActivity;
import com.mirario.util.AppHelper;
import com.mirario.widget.SwitchButton;
import com.mirario.widget.TjhfWebView;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stub.server.StubServer;

/** Settings, about, feedback, the help center, the web pages and the 发现 tab. */
public class SettingsJobsTest extends AppTestBase {

    static final String FIND_URL = "https://m.lending.example/topic/find/index.html";
    static final String HELP_URL = "https://m.lending.example/topic/help.html";

    @Test
    public void settingsShowTheUserOpenTheirEntriesAndClearTheCache() throws Exception {
        MainActivity main = loginToMe();
        File cached = new File(main.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        click(main, R.id.setting);
        SettingActivity s = next(SettingActivity.class);
        waitFor("the user's data", () -> "138****0001".equals(text(s, R.id.tv_phoneNo))
                && "已绑定".equals(text(s, R.id.tv_bankCard)));
        assertEquals("张三", text(s, R.id.tv_realName));
        assertEquals("demo@example.com", text(s, R.id.tv_email));
        assertNotEquals("0KB", text(s, R.id.tv_cache_size));

        click(s, R.id.clear_cache);
        okDialog();
        waitFor("the cache cleared", () -> "0KB".equals(text(s, R.id.tv_cache_size)));
        assertFalse(cached.exists());

        click(s, R.id.realname);
        Intent realName = started(AccountRealnameActivity.class);
        assertEquals("110101199001011237", realName.getStringExtra("idCardNo"));
        click(s, R.id.bind_phone);
        assertEquals("13800000001", started(AccountPhoneActivity.class).getStringExtra("phoneNo"));
        click(s, R.id.bind_email);
        assertEquals("demo@example.com", started(AccountEmailActivity.class).getStringExtra("email"));
        click(s, R.id.bank_cards);
        started(AccountBankCardActivity.class);
        click(s, R.id.pwd_manager);
        started(AccountPwdActivity.class);
        click(s, R.id.push_setting);
        started(SettingPushActivity.class);
        waitFor("the help url", () -> s.findViewById(R.id.help_center).hasOnClickListeners());
        click(s, R.id.help_center);
        WebViewActivity help = next(WebViewActivity.class);
        assertEquals("帮助中心", text(help, R.id.bar_tvTitle));
        assertEquals(HELP_URL, loadedUrl(help));
    }

    @Test
    public void aboutShowsTheVersionOpensAboutUsAndSavesTheWeixinPicture() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingAboutActivity about = openAbout();
        assertEquals("V1.0", text(about, R.id.versionName));
        click(about, R.id.about_us);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("关于我们", text(page, R.id.bar_tvTitle));
        assertEquals("https://m.finance.example/topic/about.html", loadedUrl(page));

        click(about, R.id.follow_weixin);
        SettingAboutWeixinActivity weixin = next(SettingAboutWeixinActivity.class);
        click(weixin, R.id.tv_save_qr);
        assertEquals("保存成功", toast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "finapp/weixin/finapp_888.jpg").length() > 0);

        // the push switches only log; they toggle without saving anything
        SettingPushActivity push = launch(SettingPushActivity.class, null);
        SwitchButton investment = (SwitchButton) push.findViewById(R.id.sb_investment);
        boolean was = investment.isChecked();
        investment.toggle();
        assertEquals(!was, investment.isChecked());
        // the old about-us screen (nothing starts it any more) still shows its text
        SettingAboutUsActivity us = launch(SettingAboutUsActivity.class, null);
        assertTrue(text(us, R.id.tv_content).startsWith("示例金融"));
    }

    @Test
    public void weixinPictureIsNotReportedSavedWhenSavingFails() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SettingAboutWeixinActivity weixin = launch(SettingAboutWeixinActivity.class, null);
        click(weixin, R.id.tv_save_qr);
        assertEquals("SD卡不存在", toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a folder where the picture should go: writing it fails
        assertTrue(new File(Environment.getExternalStorageDirectory(), "finapp/weixin/finapp_888.jpg").mkdirs());
        click(weixin, R.id.tv_save_qr);
        assertNotEquals("保存成功", toast());
    }

    @Test
    public void feedbackReachesTheServer() {
        MainActivity main = loginToMe();
        runStartedServices();
        waitFor("the user's info", () -> AppHelper.currentUser.getUserInfo() != null);
        click(main, R.id.setting);
        SettingActivity s = next(SettingActivity.class);
        click(s, R.id.idea_feedback);
        SettingFeedbackActivity feedback = next(SettingFeedbackActivity.class);
        assertEquals("13800000001", text(feedback, R.id.et_phone));
        type(feedback, R.id.et_content, "希望增加夜间模式");
        click(feedback, R.id.btn_submit);
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject sent = StubServer.store().list("feedback").get(0);
        assertEquals("希望增加夜间模式", sent.getString("idea"));
        assertEquals("13800000001", sent.getString("phone"));
        assertEquals("ANDROID", sent.getString("source"));
    }

    @Test
    public void feedbackEmptyOrOver500CharactersShowsItsMessageWithoutARequest() {
        SettingFeedbackActivity feedback = launch(SettingFeedbackActivity.class, null);
        type(feedback, R.id.et_content, "   ");
        click(feedback, R.id.btn_submit);
        assertEquals("请填写内容", toast());
        type(feedback, R.id.et_content, new String(new char[501]).replace('\0', '意'));
        click(feedback, R.id.btn_submit);
        assertEquals("内容不能超过500字符", toast());
        idleFor(500);
        assertFalse(feedback.isFinishing());
        assertTrue(StubServer.store().list("feedback").isEmpty());
    }

    @Test
    public void helpCenterLoadsTheHelpPageAndCopiesTheIds() {
        MainActivity main = loginToMe();
        click(main, R.id.help_center);
        HelpCenterActivity help = next(HelpCenterActivity.class);
        waitFor("the help page", () -> HELP_URL.equals(loadedUrl(help)));

        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        click(help, R.id.ll_qq_container);
        assertEquals("4000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        okDialog();
        assertEquals("未安装该应用", toast());
        click(help, R.id.ll_weixin_container);
        assertEquals("helpdesk01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(help, R.id.ll_phone_container);
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void webViewShowsTheGivenTitleOrThePageTitleAndRoutesLinks() {
        Bundle extras = new Bundle();
        extras.putString("url", "https://m.platform.example/topic/vip-service.html");
        WebViewActivity page = launch(WebViewActivity.class, extras);
        assertEquals("https://m.platform.example/topic/vip-service.html", loadedUrl(page));
        WebView web = webView(page);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "会员服务");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "later title");
        assertEquals("会员服务", text(page, R.id.bar_tvTitle));

        route(web, "https://m.platform.example/account/finance");
        assertNull("no master info yet: nothing opens", nextIntent());
        route(web, "https://mportal.platform.example/projects/tqb-list.html");
        started(VipBidActivity.class);
        route(web, "tel:4000000000");
        assertEquals(Intent.ACTION_VIEW, nextIntent().getAction());
        route(web, "https://m.platform.example/");
        assertEquals("the site's home is swallowed", "https://m.platform.example/topic/vip-service.html", loadedUrl(page));
        route(web, "https://m.platform.example/topic/planning.html");
        assertEquals("https://m.platform.example/topic/planning.html", loadedUrl(page));

        extras.putString("url", "");
        extras.putBoolean("returnEnable", false);
        WebViewActivity blank = launch(WebViewActivity.class, extras);
        assertEquals("about:blank", loadedUrl(blank));
        assertNotEquals(View.VISIBLE, blank.findViewById(R.id.bar_btnBack).getVisibility());
        blank.finish();
        assertFalse(shadowOf(blank).getResultIntent().getBooleanExtra("result", true));
    }

    @Test
    public void custodyReturnOnTheWwwHostBroadcastsOnceAndClosesThePage() {
        Bundle extras = new Bundle();
        extras.putString("url", "https://www.platform.example/hx/recharge");
        WebViewActivity page = launch(WebViewActivity.class, extras);
        final int[] received = new int[1];
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        }, new IntentFilter("action_hx_recharge"));
        route(webView(page), "https://www.platform.example/hx/recharge_hxReturnUrl");
        idle();
        assertEquals(1, received[0]);
        assertTrue(page.isFinishing());

        WebViewActivity other = launch(WebViewActivity.class, extras);
        route(webView(other), "https://www.platform.example/hx/recharge_hxReturnUrl?x=1");
        idle();
        assertEquals("anything after the suffix is no return", 1, received[0]);
        assertFalse(other.isFinishing());
    }

    @Test
    public void findTabLoadsWithTheAppsCookiesAndAnswersItsBridge() throws Exception {
        MainActivity main = loginToMe();
        runStartedServices();
        waitFor("the wap login and the planner info", () -> !StubServer.store().list("wapLogins").isEmpty()
                && StubServer.store().list("wapLogins").get(0).containsKey("sid")
                && AppHelper.currentUser.getUserMasterInfo() != null);
        String sid = StubServer.store().list("wapLogins").get(0).getString("sid");
        waitFor("its session cookie", () -> AppHelper.cookies.toString().contains(sid));
        ((TabHost) main.findViewById(R.id.nav_host)).setCurrentTab(2);
        idle();
        WebView web = (WebView) main.findViewById(R.id.webView);
        assertEquals(FIND_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(FIND_URL).contains("WAPSESSIONID=" + sid));

        Object bridge = shadowOf(web).getJavascriptInterface("tjhfGlobal");
        js(bridge, "cashShare", "发现好项目", "邀好友一起理财", "https://mportal.example/images/banner1.png",
                "https://m.lending.example/topic/activity/20151116/index.html");
        assertEquals("发现好项目", UMSocialService.lastTitle);
        assertEquals("邀好友一起理财", UMSocialService.lastContent);
        assertEquals("https://mportal.example/images/banner1.png", UMSocialService.lastImageUrl);
        assertEquals("https://m.lending.example/topic/activity/20151116/index.html", UMSocialService.lastTargetUrl);
        assertEquals("javascript:weixinOnMenuShareAppMessageSuccess&&weixinOnMenuShareAppMessageSuccess();",
                shadowOf(web).getLastLoadedUrl());
        fromPage(bridge, "refresh");
        assertEquals("nothing loaded on the bridge's thread", "javascript:weixinOnMenuShareAppMessageSuccess&&weixinOnMenuShareAppMessageSuccess();",
                shadowOf(web).getLastLoadedUrl());
        idle();
        assertEquals(FIND_URL, shadowOf(web).getLastLoadedUrl());
        js(bridge, "openMasterPage");
        started(MasterActivity.class);
    }

    @Test
    public void findTabRoutesPlannerVipAndInvestLinksAndOpensOthersApart() throws Exception {
        MainActivity main = loginToMe();
        runStartedServices();
        waitFor("the planner info", () -> AppHelper.currentUser.getUserMasterInfo() != null);
        TabHost tabs = (TabHost) main.findViewById(R.id.nav_host);
        tabs.setCurrentTab(2);
        idle();
        WebView web = (WebView) main.findViewById(R.id.webView);
        route(web, "https://m.lending.example/account/finance");
        started(MasterActivity.class);
        route(web, "https://m.lending.example/projects/tqb-list.html");
        started(VipBidActivity.class);
        route(web, "https://m.lending.example/index.html");
        assertNull(nextIntent());
        route(web, "https://m.lending.example/topic/activity/20160516/");
        assertEquals("https://m.lending.example/topic/activity/20160516/",
                started(WebViewActivity.class).getStringExtra("url"));
        assertEquals(FIND_URL, shadowOf(web).getLastLoadedUrl());
        route(web, "https://m.lending.example/projects/projectList.html");
        broughtBack(main);
        assertEquals("the 投资 tab", 1, tabs.getCurrentTab());
    }

    // ---- helpers --------------------------------------------------------------------------

    SettingAboutActivity openAbout() {
        MainActivity main = loginToMe();
        click(main, R.id.setting);
        SettingActivity s = next(SettingActivity.class);
        click(s, R.id.about);
        return next(SettingAboutActivity.class);
    }

    /** Logs in from 我的 and comes back to it (the gesture-lock setup the login offers is left aside). */
    MainActivity loginToMe() {
        MainActivity main = startAndLogin();
        while (nextIntent() != null) {
            // the gesture-lock setup
        }
        back(main);
        return main;
    }

    /** The activity comes to the front again (paused and resumed). */
    static void back(android.app.Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        idle();
    }

    static void okDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_ok));
    }

    static Intent started(Class<?> cls) {
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static WebView webView(android.app.Activity a) {
        return ((TjhfWebView) a.findViewById(R.id.webview)).getWebview();
    }

    static String loadedUrl(android.app.Activity a) {
        return shadowOf(webView(a)).getLastLoadedUrl();
    }

    /** A link tapped in the page, as the WebView hands it to its client. */
    static void route(WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        idle();
    }

    /** Calls the bridge's method as a page's script does: on the WebView's bridge thread, not the UI thread. */
    static void fromPage(Object bridge, String name) throws Exception {
        Method m = bridge.getClass().getMethod(name);
        m.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                m.invoke(bridge);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        }, "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
        if (thrown[0] != null) {
            throw new AssertionError("the bridge's call failed", thrown[0]);
        }
    }

    /** A call the page makes on a JS bridge object. */
    static void js(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        idle();
    }
}
