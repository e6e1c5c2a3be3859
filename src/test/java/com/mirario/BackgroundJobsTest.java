package com.mirario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MyEAccountActivity;
import com.mirario.activity.SettingAboutActivity;
import com.mirario.activity.SettingActivity;
import com.mirario.activity.WebViewActivity;
import com.mirario.service.background.SessionKeepAliveThread;
import com.mirario.util.AppHelper;
import com.mirario.widget.TjhfWebView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;


import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stub.server.StubServer;

/** The app's service and its threads, the app update, push notifications, the app's broadcasts, sharing. */
public class BackgroundJobsTest extends AppTestBase {

    @Test
    public void serviceLogsInToTheMobileSiteRefreshesTheUserAndKeepsTheSession() {
        startAndLogin();
        runStartedServices();
        waitFor("the refreshed user", () -> AppHelper.currentUser.getUserInfo() != null
                && AppHelper.currentUser.getUserAccountInfo() != null
                && AppHelper.currentUser.getUserMasterInfo() != null
                && AppHelper.currentUser.getUserBankCardInfo() != null);
        assertEquals("张三", AppHelper.currentUser.getUserInfo().getRealName());
        assertEquals(2, AppHelper.currentUser.getUserMasterInfo().getLevelNumber());
        assertEquals("Y", AppHelper.currentUser.getUserBankCardInfo().getIsUse());
        assertEquals("https://mportal.example/images/avatar.png", AppHelper.prefs.getString("user_icon", null));

        waitFor("the mobile site's log-in", () -> wapLogins().size() == 1);
        assertEquals("13800000001", wapLogins().get(0).getString("userName"));
        assertTrue(wapLogins().get(0).getBooleanValue("ok"));
        assertKeptOutOfUrls("mobile/login", "123456");
        waitFor("its session cookie", () -> AppHelper.cookies.toString().contains(wapLogins().get(0).getString("sid")));
        // command 1 keeps the session alive every 5 minutes (the wait itself is not run here)
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof SessionKeepAliveThread));
    }

    @Test
    public void mobileSiteLogInWithAStalePasswordStopsAfterFiveTries() throws Exception {
        startAndLogin();
        StubServer.store().user(1001).put("password", "changed-elsewhere");
        runStartedServices();
        waitFor("five tries", () -> wapLogins().size() == 5);
        Thread.sleep(500);
        idle();
        assertEquals(5, wapLogins().size());
        assertTrue(wapLogins().stream().noneMatch(l -> l.getBooleanValue("ok")));
    }

    @Test
    public void updateOfferedByTheServerIsDownloadedAndInstalled() throws Exception {
        StubServer.store().object("appVersion").put("versionCode", 2);
        StubServer.store().object("appVersion").put("versionName", "2.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        startApp();
        final android.app.Dialog[] offer = new android.app.Dialog[1];
        waitFor("the update offer", () -> (offer[0] = dialogTitled("发现新版本 V2.0")) != null);
        click(offer[0].findViewById(R.id.btn_ok));

        Intent command = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(3, command.getIntExtra("tjhf-service-cmd", -1));
        assertEquals("https://mportal.example/download/app.apk", command.getStringExtra("url"));
        runStartedServices();
        final Intent[] install = new Intent[1];
        waitFor("the install screen", () -> (install[0] = nextIntent()) != null);
        File apk = new File(Environment.getExternalStorageDirectory(), "apk/tjhf.apk");
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(apk.getAbsolutePath(), install[0].getData().getPath());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/pages/download/app.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theCustodyBanksAppIsDownloadedThroughTheSystemsDownloadManager() {
        MainActivity main = meTab(startAndLogin());
        waitFor("the e-account", () -> texts(main.findViewById(R.id.myEaccount)).contains("6236880000001001"));
        click(main, R.id.myEaccount);
        MyEAccountActivity eaccount = next(MyEAccountActivity.class);
        click(eaccount, R.id.btn_seeSum);
        // the bank's app is not installed: the dialog offers it, and its download goes to the download manager
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        long id = AppHelper.getDownloadIds().get(AppHelper.getDownloadIds().size() - 1);
        assertEquals(Uri.parse("https://mportal.example/download/hx.apk"), shadowOf(shadowOf(manager).getRequest(id)).getUri());
    }

    @Test
    public void checkingByHandWithoutANewVersionSaysSo() {
        MainActivity main = startAndLogin();
        drainAndResume(main);
        click(main, R.id.setting);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.about);
        SettingAboutActivity about = next(SettingAboutActivity.class);
        click(about, R.id.check_upgrade);
        waitFor("the answer", () -> "当前已是最新版本".equals(toast()));
    }

    @Test
    public void pushedMessageShowsAsANotificationAndItsClickOpensTheUrl() throws JSONException {
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage(new org.json.JSONObject("{\"body\":{\"title\":\"新标上线\",\"text\":\"稳盈宝今日10点开售\","
                + "\"ticker\":\"新标上线\",\"after_open\":\"go_url\",\"url\":\"https://m.lender.example/topic/activity/20160516/\"}}"));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        View view = shown.get(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("新标上线", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("稳盈宝今日10点开售", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());

        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("新标上线", text(page, R.id.bar_tvTitle));
        assertEquals("https://m.lender.example/topic/activity/20160516/",
                shadowOf(((TjhfWebView) page.findViewById(R.id.webview)).getWebview()).getLastLoadedUrl());
    }

    @Test
    public void refreshAndLogoutBroadcastsReachTheScreensThatListen() {
        MainActivity main = startAndLogin();
        drainAndResume(main);
        click(main, R.id.setting);
        SettingActivity settings = next(SettingActivity.class);
        waitFor("the email", () -> "demo@example.com".equals(text(settings, R.id.tv_email)));
        StubServer.store().user(1001).put("userEmail", "new@example.com");
        AppHelper.syncUserInfo(settings);
        waitFor("the refreshed email", () -> "new@example.com".equals(text(settings, R.id.tv_email)));

        click(settings, R.id.btn_exit);
        waitFor("the log-out", () -> AppHelper.currentUser == null && settings.isFinishing());
        drainAndResume(main);
        assertEquals("back to 首页", 0, ((TabHost) main.findViewById(R.id.nav_host)).getCurrentTab());
    }

    @Test
    public void pageShareHandsItsDataToTheShareServiceAndAnswersThePage() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", "https://m.lending.example/topic/activity/20151116/index.html");
        WebViewActivity page = launch(WebViewActivity.class, extras);
        WebView web = ((TjhfWebView) page.findViewById(R.id.webview)).getWebview();
        Object bridge = shadowOf(web).getJavascriptInterface("tjhfGlobal");
        Method share = bridge.getClass().getMethod("cashShare", String.class, String.class, String.class, String.class);
        share.setAccessible(true);
        share.invoke(bridge, "邀好友 同赚钱", "好友投资您得奖励", "https://mportal.example/images/banner1.png",
                "https://m.lending.example/topic/activity/20151116/index.html?inviter=1001");
        assertEquals("邀好友 同赚钱", UMSocialService.lastTitle);
        assertEquals("好友投资您得奖励", UMSocialService.lastContent);
        assertEquals("https://mportal.example/images/banner1.png", UMSocialService.lastImageUrl);
        assertEquals("https://m.lending.example/topic/activity/20151116/index.html?inviter=1001", UMSocialService.lastTargetUrl);
        assertEquals("javascript:weixinOnMenuShareAppMessageSuccess&&weixinOnMenuShareAppMessageSuccess();",
                shadowOf(web).getLastLoadedUrl());

        // the page (started, as the WebView reports) asks for a refresh from its script
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://m.lending.example/topic/activity/20151116/index.html", null);
        SettingsJobsTest.fromPage(bridge, "refresh");
        assertEquals("nothing loaded on the bridge's thread", "javascript:weixinOnMenuShareAppMessageSuccess&&weixinOnMenuShareAppMessageSuccess();",
                shadowOf(web).getLastLoadedUrl());
        idle();
        assertEquals("https://m.lending.example/topic/activity/20151116/index.html", shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers --------------------------------------------------------------------------

    static android.app.Dialog dialogTitled(String title) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = (TextView) d.findViewById(R.id.tv_title);
            if (d.isShowing() && t != null && title.equals(t.getText().toString())) {
                return d;
            }
        }
        return null;
    }

    static List<JSONObject> wapLogins() {
        return StubServer.store().list("wapLogins");
    }

    /** Leaves aside the screens the app started meanwhile and brings the main screen back to the front. */
    static void drainAndResume(MainActivity main) {
        while (nextIntent() != null) {
            // e.g. the gesture-lock setup after logging in
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
    }
}
