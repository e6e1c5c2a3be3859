package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;

import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.AccountPwdActivity;
import com.mirario.activity.AccountPwdGestureActivity;
import com.mirario.activity.AccountPwdLoginActivity;
import com.mirario.activity.AccountPwdLoginModifyActivity;
import com.mirario.activity.AccountPwdLoginResetActivity;
import com.mirario.activity.AccountPwdWithDrawActivity;
import com.mirario.activity.AccountPwdWithDrawModifyActivity;
import com.mirario.activity.AccountPwdWithDrawResetActivity;
import com.mirario.activity.AccountPwdWithDrawSettingActivity;
import com.mirario.activity.GestureLockActivity;
import com.mirario.activity.GestureVerifyActivity;
import com.mirario.activity.LoginActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.RegisterActivity;
import com.mirario.activity.RegisterPwdActivity;
import com.mirario.activity.SettingActivity;
import com.mirario.activity.StartActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.CryptoUtils;
import com.mirario.widget.gesturepwd.GestureLockLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;
import stub.server.StubServer;

/** Sign-in and security: log in, register, log out, gesture lock, login and withdrawal passwords. */
public class SecurityJobsTest extends AppTestBase {

    // ---- log in, register, log out ------------------------------------------------------------

    @Test
    public void loginShowsTheUserOnMeAndAsksForAGesture() {
        MainActivity main = meTab(startAndLogin());
        waitFor("我的 shows the user", () -> "demo".equals(text(main, R.id.tv_username)));
        assertEquals(1001, store().currentUser().getIntValue("id"));
        // kept encrypted for the gesture screen's password fallback
        assertEquals(CryptoUtils.encrypt(DEMO_PASSWORD), AppHelper.prefs.getString("login_password", null));
        next(GestureLockActivity.class);
    }

    @Test
    public void loginChecksEmptyFieldsLocallyAndShowsTheServersAnswerToAWrongPassword() {
        LoginActivity login = openLogin(startApp());
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", toast());
        type(login, R.id.username, DEMO_PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.password, "654321");
        click(login, R.id.btn_login);
        waitFor("the refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(store().currentUser());
        assertNull(AppHelper.currentUser);
    }

    @Test
    public void registerWithImageAndSmsCodesThenTheNewUserCanLogIn() {
        LoginActivity login = openLogin(startApp());
        click(login, R.id.tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        imageCodeShown(reg);
        type(reg, R.id.phoneNo, "13900000003");
        type(reg, R.id.verifyNo, store().data.getString("lastCaptcha"));
        click(reg, R.id.ll_verify_phone);
        waitFor("the SMS code", () -> text(reg, R.id.txt_sendSms).startsWith("重新发送"));
        type(reg, R.id.verifyPhoneNo, store().data.getString("lastSmsCode"));
        click(reg, R.id.cbx_agree);
        click(reg, R.id.btn_next);
        RegisterPwdActivity pwd = next(RegisterPwdActivity.class);
        type(pwd, R.id.pwd, "abc123");
        type(pwd, R.id.rePwd, "abc124");
        click(pwd, R.id.btn_done);
        assertEquals("密码不一致，请重新输入", toast());
        type(pwd, R.id.rePwd, "abc123");
        click(pwd, R.id.btn_done);
        waitFor("registered", () -> pwd.isFinishing());
        assertEquals("恭喜您，注册成功!", toast());
        JSONObject user = store().userByLoginName("13900000003");
        assertEquals(user.getIntValue("id"), AppHelper.currentUser.getUid());

        // the next start: the new phone and password log in
        restartProcess();
        MainActivity main = meTab(startAndLogin("13900000003", "abc123"));
        waitFor("我的 shows the new user", () -> "13900000003".equals(text(main, R.id.tv_username)));
    }

    @Test
    public void logoutEndsTheSessionAndMeAsksForLoginAgain() {
        MainActivity main = loggedIn(DEMO_PHONE, DEMO_PASSWORD);
        waitFor("我的 tab's figures", () -> texts(main.findViewById(R.id.total_assets)).contains("总资产："));
        click(main, R.id.setting);
        SettingActivity setting = next(SettingActivity.class);
        waitFor("设置's user and card", () -> text(setting, R.id.tv_phoneNo).length() > 0 && text(setting, R.id.tv_bankCard).length() > 0);
        click(setting, R.id.btn_exit);
        next(LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertNull(store().currentUser());
        assertNull(AppHelper.currentUser);
        assertNull(AppHelper.prefs.getString("login_password", null));
        waitFor("我的 logged out", () -> "请登录".equals(text(main, R.id.tv_username)));
        assertEquals("T0", text(main, R.id.tv_memberLvl));
        assertFalse(texts(main.findViewById(R.id.total_assets)).contains("总资产："));
        click(main.findViewById(R.id.calendar));
        next(LoginActivity.class);
        click(main, R.id.iv_user_icon);
        next(LoginActivity.class);
        assertNull(nextIntent());
    }

    // ---- gesture lock -------------------------------------------------------------------------

    @Test
    public void gestureSetAfterLoginUnlocksTheNextStartAndLogsInByItself() {
        // a password as registration takes it, holding characters that mean something in a URL
        store().user(1001).put("password", "ab&c=1");
        startAndLogin(DEMO_PHONE, "ab&c=1");
        GestureLockActivity lock = next(GestureLockActivity.class);
        assertEquals("绘制手势密码", text(lock, R.id.text_tip));
        assertFalse(lock.findViewById(R.id.text_show).isShown());
        draw(lock, 0, 1, 2);
        assertEquals("最少链接4个点, 请重新输入", text(lock, R.id.text_tip));
        draw(lock, 0, 1, 2, 5);
        assertEquals("再次绘制手势密码", text(lock, R.id.text_tip));
        assertTrue(lock.findViewById(R.id.text_show).isShown());
        assertEquals("重新绘制", text(lock, R.id.text_show));
        draw(lock, 0, 4, 8, 5);
        assertEquals("与上一次绘制不一致，请重新绘制", text(lock, R.id.text_tip));
        draw(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        assertEquals("0125", AppHelper.getGesturePassword());

        restartProcess();
        StartActivity start = launch(StartActivity.class, null);
        GestureVerifyActivity verify = nextAfterTimers(GestureVerifyActivity.class);
        draw(verify, 0, 1, 2, 5);
        assertTrue(verify.isFinishing());
        returnResult(start, verify);
        next(MainActivity.class);
        waitFor("the auto-login", () -> AppHelper.currentUser != null);
        assertEquals(1001, store().currentUser().getIntValue("id"));
        runStartedServices();
        waitFor("the mobile site's log-in", () -> store().list("wapLogins").stream().anyMatch(l -> l.getBooleanValue("ok")));
    }

    @Test
    public void threeWrongGesturesFallBackToTheLoginPasswordThenANewGestureAndTheAutoLogin() {
        startAndLogin();
        setGesture(next(GestureLockActivity.class), 0, 1, 2, 5);

        restartProcess();
        StartActivity start = launch(StartActivity.class, null);
        GestureVerifyActivity verify = nextAfterTimers(GestureVerifyActivity.class);
        draw(verify, 3, 4, 5, 8);
        assertTrue(text(verify, R.id.text_tip).contains("密码错误，还有 2 次机会"));
        draw(verify, 3, 4, 5, 8);
        draw(verify, 3, 4, 5, 8);
        assertEquals("", AppHelper.getGesturePassword());
        assertFalse(AppHelper.isGesturePasswordEnabled());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Dialog pwdDialog = ShadowDialog.getLatestDialog();
        ((EditText) pwdDialog.findViewById(R.id.et_login_pwd)).setText("000000");
        click(pwdDialog.findViewById(R.id.btn_ok));
        assertEquals("密码输入错误", toast());
        ((EditText) pwdDialog.findViewById(R.id.et_login_pwd)).setText(DEMO_PASSWORD);
        click(pwdDialog.findViewById(R.id.btn_ok));
        assertTrue(verify.isFinishing());

        // a new gesture is drawn, then the app logs in by itself
        returnResult(start, verify);
        GestureLockActivity lock = next(GestureLockActivity.class);
        setGesture(lock, 6, 7, 8, 5);
        returnResult(start, lock);
        next(MainActivity.class);
        waitFor("the auto-login", () -> AppHelper.currentUser != null);
        assertEquals(1001, store().currentUser().getIntValue("id"));
        assertEquals("6785", AppHelper.getGesturePassword());
    }

    @Test
    public void gestureSwitchesOffAndOnAndChangesAfterVerifyingTheOldOne() {
        MainActivity main = meTab(startAndLogin());
        setGesture(next(GestureLockActivity.class), 0, 1, 2, 5);
        AccountPwdActivity pwdMenu = openPasswordMenu(main);
        click(pwdMenu, R.id.gesture_pwd);
        AccountPwdGestureActivity gesture = next(AccountPwdGestureActivity.class);
        click(gesture, R.id.sb_gesture);
        assertFalse(AppHelper.isGesturePasswordEnabled());
        click(gesture, R.id.sb_gesture);
        assertTrue(AppHelper.isGesturePasswordEnabled());

        click(gesture, R.id.modify);
        GestureVerifyActivity verify = next(GestureVerifyActivity.class);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.ll_modify_model_foot).getVisibility());
        draw(verify, 0, 1, 2, 5);
        returnResult(gesture, verify);
        setGesture(next(GestureLockActivity.class), 3, 4, 5, 8);
        assertEquals("3458", AppHelper.getGesturePassword());
    }

    // ---- login password -----------------------------------------------------------------------

    @Test
    public void modifiedLoginPasswordIsTheOneThatWorksNextTime() {
        MainActivity main = loggedIn(DEMO_PHONE, DEMO_PASSWORD);
        click(openPasswordMenu(main), R.id.login_pwd);
        click(next(AccountPwdLoginActivity.class), R.id.modify);
        AccountPwdLoginModifyActivity modify = next(AccountPwdLoginModifyActivity.class);
        type(modify, R.id.et_old_pwd, DEMO_PASSWORD);
        type(modify, R.id.et_pwd, DEMO_PASSWORD);
        click(modify, R.id.btn_sendSms);
        assertEquals("新旧密码不能一致，请重新输入", toast());
        type(modify, R.id.et_pwd, "abc789 ");
        type(modify, R.id.et_re_pwd, "abc780");
        click(modify, R.id.btn_sendSms);
        assertEquals("密码不一致，请重新输入", toast());
        assertNull("no code was asked for", store().data.get("lastSmsCode"));
        type(modify, R.id.et_re_pwd, "abc789 ");
        sendSms(modify);
        type(modify, R.id.et_smsNo, "wrong");
        click(modify, R.id.btn_done);
        waitFor("the refusal", () -> "短信验证码错误".equals(toast()));
        assertEquals(DEMO_PASSWORD, store().user(1001).getString("password"));
        type(modify, R.id.et_smsNo, store().data.getString("lastSmsCode"));
        click(modify, R.id.btn_done);
        LoginActivity login = next(LoginActivity.class);
        assertEquals("设置成功", toast());
        assertKeptOutOfUrls("base/updateUserLoginPwd", "abc789", DEMO_PASSWORD);
        assertOnlyNewPasswordLogsIn(login, "abc789 ");   // the space typed is part of it
    }

    @Test
    public void forgottenLoginPasswordIsResetWithImageAndSmsCodes() {
        LoginActivity login = openLogin(startApp());
        click(login, R.id.tv_forget_pwd);
        AccountPwdLoginResetActivity reset = next(AccountPwdLoginResetActivity.class);
        imageCodeShown(reset);
        type(reset, R.id.et_phoneNo, DEMO_PHONE);
        click(reset, R.id.btn_first_next);
        assertEquals("请输入验证码", toast());
        type(reset, R.id.et_verifyNo, store().data.getString("lastCaptcha"));
        click(reset, R.id.btn_first_next);
        waitFor("the second panel", () -> reset.findViewById(R.id.second).getVisibility() == View.VISIBLE);
        assertEquals("138****0001", text(reset, R.id.tv_sendSms_phoneNo));
        type(reset, R.id.et_pwd, "xyz321");
        type(reset, R.id.et_re_pwd, "xyz321");
        type(reset, R.id.et_smsNo, store().data.getString("lastSmsCode"));
        click(reset, R.id.btn_done);
        LoginActivity again = next(LoginActivity.class);
        assertEquals("设置成功", toast());
        assertOnlyNewPasswordLogsIn(again, "xyz321");
    }

    // ---- withdrawal password ------------------------------------------------------------------

    @Test
    public void withdrawPasswordIsSetTheFirstTimeThenModified() {
        MainActivity main = loggedIn("13800000002", "654321");
        AccountPwdActivity pwdMenu = openPasswordMenu(main);
        click(pwdMenu, R.id.withdraw_pwd);
        AccountPwdWithDrawSettingActivity setting = next(AccountPwdWithDrawSettingActivity.class);
        type(setting, R.id.et_pwd, "888888");
        type(setting, R.id.et_re_pwd, "888889");
        click(setting, R.id.btn_sendSms);
        assertEquals("密码不一致，请重新输入", toast());
        assertNull("no code was asked for", store().data.get("lastSmsCode"));
        type(setting, R.id.et_re_pwd, "888888");
        sendSms(setting);
        type(setting, R.id.et_smsNo, store().data.getString("lastSmsCode"));
        click(setting, R.id.btn_done);
        waitFor("set", () -> setting.isFinishing());
        assertEquals("888888", store().user(1002).getString("withdrawPwd"));

        // the refreshed user info now leads to the modify / reset menu
        runUserRefresh();
        click(pwdMenu, R.id.withdraw_pwd);
        click(next(AccountPwdWithDrawActivity.class), R.id.modify);
        AccountPwdWithDrawModifyActivity modify = next(AccountPwdWithDrawModifyActivity.class);
        sendSms(modify);
        type(modify, R.id.et_smsNo, store().data.getString("lastSmsCode"));
        click(modify, R.id.btn_next);
        waitFor("the password panel", () -> modify.findViewById(R.id.second).getVisibility() == View.VISIBLE);
        type(modify, R.id.et_old_pwd, "888888");
        type(modify, R.id.et_pwd, "888888");
        click(modify, R.id.btn_done);
        assertEquals("新旧密码不能一致，请重新输入", toast());
        type(modify, R.id.et_pwd, "999999");
        type(modify, R.id.et_re_pwd, "999999");
        click(modify, R.id.btn_done);
        waitFor("modified", () -> modify.isFinishing());
        assertEquals("设置成功", toast());
        assertEquals("999999", store().user(1002).getString("withdrawPwd"));
        assertKeptOutOfUrls("base/updateWithdrawPwd", "999999", "888888");
    }

    @Test
    public void withdrawPasswordIsResetWithSmsCodeAndIdNumber() {
        MainActivity main = loggedIn(DEMO_PHONE, DEMO_PASSWORD);
        runUserRefresh();
        click(openPasswordMenu(main), R.id.withdraw_pwd);
        click(next(AccountPwdWithDrawActivity.class), R.id.reset);
        AccountPwdWithDrawResetActivity reset = next(AccountPwdWithDrawResetActivity.class);
        click(reset, R.id.verify_phone_idcard);
        click(reset, R.id.btn_second_next);
        assertEquals("请输入验证码", toast());
        sendSms(reset);
        type(reset, R.id.et_smsNo, store().data.getString("lastSmsCode"));
        click(reset, R.id.btn_second_next);
        waitFor("the ID panel", () -> reset.findViewById(R.id.third).getVisibility() == View.VISIBLE);
        type(reset, R.id.et_cardNo, "110101199001010000");
        click(reset, R.id.btn_third_next);
        waitFor("the refusal", () -> "身份证号码不正确".equals(toast()));
        type(reset, R.id.et_cardNo, "110101199001011237");
        click(reset, R.id.btn_third_next);
        waitFor("the password panel", () -> reset.findViewById(R.id.fourth).getVisibility() == View.VISIBLE);
        type(reset, R.id.et_pwd, "246810");
        type(reset, R.id.et_re_pwd, "246810");
        click(reset, R.id.btn_done);
        waitFor("reset", () -> reset.isFinishing());
        assertEquals("246810", store().user(1001).getString("withdrawPwd"));
        assertKeptOutOfUrls("base/findbackWithdrawPwd", "246810");
    }

    // ---- helpers ------------------------------------------------------------------------------

    static Store store() {
        return StubServer.store();
    }

    LoginActivity openLogin(MainActivity main) {
        ((TabHost) main.findViewById(R.id.nav_host)).setCurrentTab(3);
        idle();
        return next(LoginActivity.class);
    }

    /** 我的 → 设置 → 密码管理. */
    AccountPwdActivity openPasswordMenu(MainActivity main) {
        click(main, R.id.setting);
        click(next(SettingActivity.class), R.id.pwd_manager);
        return next(AccountPwdActivity.class);
    }

    /** Waits for the picture of the image code on the screen (loaded once the screen took its key). */
    static void imageCodeShown(Activity a) {
        // Picasso hands over its results after a delay on the device's clock
        waitFor("the image code's picture", () -> {
            idleFor(300);
            return ((ImageView) a.findViewById(R.id.iv_verify)).getDrawable() instanceof BitmapDrawable;
        });
    }

    /** Taps the send-code button and waits for its countdown. */
    static void sendSms(Activity a) {
        click(a, R.id.btn_sendSms);
        waitFor("the SMS code", () -> text(a, R.id.btn_sendSms).startsWith("重新发送"));
    }

    void assertOnlyNewPasswordLogsIn(LoginActivity login, String newPassword) {
        type(login, R.id.username, DEMO_PHONE);
        type(login, R.id.password, DEMO_PASSWORD);
        click(login, R.id.btn_login);
        waitFor("the old password refused", () -> "用户名或密码错误".equals(toast()));
        type(login, R.id.password, newPassword);
        click(login, R.id.btn_login);
        waitFor("login", () -> login.isFinishing());
        assertEquals(1001, store().currentUser().getIntValue("id"));
    }

    /** The app's process ends: its user and the server's session are gone, the prefs stay. */
    static void restartProcess() {
        AppHelper.currentUser = null;
        store().logout();
        while (nextIntent() != null) {
            // activities the old process had started
        }
    }

    /** Draws the points (0-8, row by row) on the screen's gesture pad with one finger. */
    static void draw(Activity a, int... points) {
        GestureLockLayout pad = (GestureLockLayout) ((FrameLayout) a.findViewById(R.id.gesture_container)).getChildAt(0);
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        assertTrue("the pad is laid out", cell > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i++) {
            int p = points[Math.min(i, points.length - 1)];
            float x = (pad.getWidth() - cell * 3) / 2 + (p % 3 + 0.5f) * cell;
            float y = (pad.getHeight() - cell * 3) / 2 + (p / 3 + 0.5f) * cell;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, x, y, 0);
            pad.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    static void setGesture(GestureLockActivity lock, int... points) {
        draw(lock, points);
        draw(lock, points);
        assertTrue(lock.isFinishing());
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(new Intent(caller, finished.getClass()),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
