package com.mirario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirario.activity.AccountActivity;
import com.mirario.activity.AccountBankCardActivity;
import com.mirario.activity.AccountBankCardAddActivity;
import com.mirario.activity.AccountBankCardInfoActivity;
import com.mirario.activity.AccountBankCardSettingActivity;
import com.mirario.activity.AccountBankCardSupplementActivity;
import com.mirario.activity.AccountEmailActivity;
import com.mirario.activity.AccountEmailSettingActivity;
import com.mirario.activity.AccountNicknameActivity;
import com.mirario.activity.AccountPhoneActivity;
import com.mirario.activity.AccountPhoneSettingActivity;
import com.mirario.activity.AccountRealnameActivity;
import com.mirario.activity.AccountRealnameSettingActivity;
import com.mirario.activity.AuthenticateActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MyEAccountActivity;
import com.mirario.activity.SettingActivity;
import com.mirario.activity.WebViewActivity;
import com.mirario.activity.WithdrawActivity2;
import com.mirario.util.AppHelper;
import com.mirario.widget.WheelView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stub.server.StubServer;

/** Profile jobs: account profile, avatar, area, nickname, email, mobile, real name, bank card, custody account. */
@Config(shadows = ProfileJobsTest.ShadowPostingWebView.class)
public class ProfileJobsTest extends AppTestBase {
    static final String NEW_PHONE = "13800000002";
    static final String NEW_PASSWORD = "654321";
    /** A valid 18-digit ID number (check digit X). */
    static final String ID_NUMBER = "11010519491231002X";

    /** Robolectric's web view, also keeping what the app posts (it has no postUrl of its own). */
    @Implements(WebView.class)
    public static class ShadowPostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }

        static String url(WebView view) {
            return ((ShadowPostingWebView) Shadow.extract(view)).postedUrl;
        }

        static String body(WebView view) {
            byte[] data = ((ShadowPostingWebView) Shadow.extract(view)).postedData;
            return data == null ? null : new String(data);
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The support library's FileProvider keeps the app's folders in a static; Robolectric gives each test new ones. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static JSONObject user(int uid) {
        return StubServer.store().user(uid);
    }

    /** Logs in, leaves the gesture set-up the app offers after it, and taps 我的. */
    MainActivity login() {
        return loggedIn(DEMO_PHONE, DEMO_PASSWORD);
    }

    MainActivity loginNewUser() {
        return loggedIn(NEW_PHONE, NEW_PASSWORD);
    }

    /** 我的 → 设置, its user info loaded. */
    SettingActivity openSettings(MainActivity main) {
        click(main, R.id.setting);
        SettingActivity setting = next(SettingActivity.class);
        waitFor("the settings' user info", () -> text(setting, R.id.tv_phoneNo).contains("****"));
        return setting;
    }

    AccountActivity openAccount(MainActivity main) {
        click(main, R.id.rl_toAccount);
        AccountActivity account = next(AccountActivity.class);
        waitFor("the profile", () -> text(account, R.id.tv_memberLvl).startsWith("T")
                && text(account, R.id.tv_masterLvl).length() > 0);
        return account;
    }

    static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** Turns the wheel to the item and lets go, as a finger would. */
    static void turn(WheelView wheel, int index) {
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, index * itemHeight);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleFor(200);
    }

    /** In the open province/city picker: the province and city at these wheel positions, then OK. */
    static void pickArea(int province, int city, String cityName) {
        Dialog picker = latestDialog();
        WheelView provinces = (WheelView) picker.findViewById(R.id.wv_province);
        WheelView cities = (WheelView) picker.findViewById(R.id.wv_city);
        waitFor("the provinces", () -> texts(provinces).contains("广东"));
        turn(provinces, province);
        waitFor("the cities", () -> texts(cities).contains(cityName));
        turn(cities, city);
        click(picker.findViewById(R.id.btn_ok));
    }

    static void toastAfter(String what, String expected) {
        waitFor(what, () -> expected.equals(toast()));
    }

    /** The URL and body the web view was asked to post. */
    static String[] posted(WebViewActivity web) {
        WebView view = findWebView(web.getWindow().getDecorView());
        assertNotNull("no web view", view);
        return new String[] {ShadowPostingWebView.url(view), ShadowPostingWebView.body(view)};
    }

    static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    // ---- 1. account profile, avatar, area, nickname -------------------------------------------

    @Test
    public void profileShowsGradeAndPlannerAndTheAreaPickedIsSaved() {
        MainActivity main = login();
        AccountActivity account = openAccount(main);
        assertEquals("T2,距离下一等级差20,000.00元", text(account, R.id.tv_memberLvl));
        assertEquals("LV2", text(account, R.id.tv_masterLvl));
        assertEquals("demo", text(account, R.id.tv_nickName));
        assertEquals("北京 北京市", text(account, R.id.tv_address));

        click(account, R.id.address);
        pickArea(3, 1, "深圳市");
        toastAfter("the area saved", "设置成功");
        waitFor("the new area shown", () -> "广东 深圳市".equals(text(account, R.id.tv_address)));
        assertEquals(44, user(1001).getIntValue("provinceId"));
        assertEquals(3, user(1001).getIntValue("cityId"));

        // on the profile opened again, the picker stands on the saved city: OK alone keeps it
        account.finish();
        AccountActivity again = openAccount(main);
        click(again, R.id.address);
        Dialog picker = latestDialog();
        waitFor("the saved city", () -> texts(picker.findViewById(R.id.wv_city)).contains("深圳市"));
        ShadowToast.reset();
        click(picker.findViewById(R.id.btn_ok));
        toastAfter("the area saved again", "设置成功");
        assertEquals(3, user(1001).getIntValue("cityId"));
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedAndUploaded() throws IOException {
        AccountActivity account = openAccount(login());
        click(account, R.id.icon);
        click(latestDialog().findViewById(R.id.tv_photo));
        ShadowActivity shadow = shadowOf(account);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(2, gallery.requestCode);
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        croppedUploadedAndShown(account);
    }

    @Test
    public void avatarTakenWithTheCameraIsCroppedUploadedAndShown() throws IOException {
        AccountActivity account = openAccount(login());
        click(account, R.id.icon);
        click(latestDialog().findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult camera = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes its photo where it was asked to
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeGranted(account, camera.intent, photo, picture(640));
        shadowOf(account).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(account).peekNextStartedActivityForResult().intent.getData());
        croppedUploadedAndShown(account);
    }

    /** The crop app writes its 200x200 picture where it was asked to; the picture is uploaded and shown. */
    void croppedUploadedAndShown(AccountActivity account) throws IOException {
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        byte[] picture = picture(200);
        writeGranted(account, crop.intent, crop.intent.getParcelableExtra("output"), picture);
        shadowOf(account).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        toastAfter("the upload", "设置成功");
        assertArrayEquals(picture, (byte[]) user(1001).get("_headImgBytes"));
        assertTrue(user(1001).getString("headImg").startsWith("https://mportal.example/images/head/1001_"));
        // the refreshed profile shows the new picture (Picasso hands it over after a delay on the device's clock)
        runUserRefresh();
        waitFor("the new avatar", () -> {
            idleFor(300);
            Drawable icon = ((ImageView) account.findViewById(R.id.iv_user_icon)).getDrawable();
            return icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap().getWidth() == 200;
        });
    }

    static byte[] picture(int size) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /** Another app writes to a URI the intent granted it write access to. */
    static void writeGranted(Activity a, Intent intent, Uri uri, byte[] bytes) throws IOException {
        assertEquals("content", uri.getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
    }

    @Test
    public void nicknameIsSetOnceFromTheProfile() {
        // a user who never set a nickname: the user name is still the phone number
        user(1002).put("userName", NEW_PHONE);
        AccountActivity account = openAccount(loginNewUser());
        assertEquals("", text(account, R.id.tv_nickName));
        click(account, R.id.nickname);
        AccountNicknameActivity nickname = next(AccountNicknameActivity.class);
        type(nickname, R.id.nickName, "Amy Li");
        click(nickname, R.id.btn_done);
        waitFor("the nickname saved", nickname::isFinishing);
        assertEquals("设置成功", toast());
        assertEquals("Amy Li", user(1002).getString("userName"));
        waitFor("the profile reloaded", () -> "Amy Li".equals(text(account, R.id.tv_nickName)));
        click(account, R.id.nickname);
        assertNull("set once: the row opens nothing now", nextIntent());
    }

    @Test
    public void nicknameOutsideFourToTwelveBytesIsRefusedWithoutARequest() {
        user(1002).put("userName", NEW_PHONE);
        AccountActivity account = openAccount(loginNewUser());
        click(account, R.id.nickname);
        AccountNicknameActivity nickname = next(AccountNicknameActivity.class);
        click(nickname, R.id.btn_done);
        assertEquals("昵称不能为空", toast());
        for (String bad : new String[] {"abc", "一二三四五六七"}) {   // 3 and 14 bytes
            type(nickname, R.id.nickName, bad);
            click(nickname, R.id.btn_done);
            assertEquals("昵称不合法", toast());
        }
        type(nickname, R.id.nickName, "一二三四五六");   // 12 bytes: the upper bound passes
        click(nickname, R.id.btn_done);
        waitFor("the nickname saved", nickname::isFinishing);
        assertEquals("一二三四五六", user(1002).getString("userName"));
    }

    // ---- 2. email ------------------------------------------------------------------------------

    @Test
    public void emailIsBoundWithTheMailedCodeThenUnbound() {
        SettingActivity setting = openSettings(loginNewUser());
        assertEquals("未绑定", text(setting, R.id.tv_email));
        click(setting, R.id.bind_email);
        AccountEmailSettingActivity bind = next(AccountEmailSettingActivity.class);
        type(bind, R.id.et_email, "newbie@example.com");
        click(bind, R.id.btn_sendSms);
        waitFor("the code mailed", () -> text(bind, R.id.btn_sendSms).equals("(119)秒后重发"));
        idleFor(1000);
        assertEquals("(118)秒后重发", text(bind, R.id.btn_sendSms));
        type(bind, R.id.et_smsNo, user(1002).getJSONObject("_emailCode").getString("code"));
        click(bind, R.id.btn_done);
        waitFor("the email bound", bind::isFinishing);
        assertEquals("绑定成功", toast());
        waitFor("the settings show it", () -> "newbie@example.com".equals(text(setting, R.id.tv_email)));

        click(setting, R.id.bind_email);
        AccountEmailActivity unbind = next(AccountEmailActivity.class);
        assertEquals("newbie@example.com", text(unbind, R.id.tv_old_email));
        click(unbind, R.id.btn_change_email);
        click(latestDialog().findViewById(R.id.btn_ok));
        waitFor("the email unbound", unbind::isFinishing);
        assertEquals("解除成功", toast());
        waitFor("the settings show none", () -> "未绑定".equals(text(setting, R.id.tv_email)));
        assertEquals("", user(1002).getString("userEmail"));
    }

    @Test
    public void emailMistakesShowTheirMessages() {
        SettingActivity setting = openSettings(loginNewUser());
        click(setting, R.id.bind_email);
        AccountEmailSettingActivity bind = next(AccountEmailSettingActivity.class);
        type(bind, R.id.et_email, "newbie@example");
        click(bind, R.id.btn_sendSms);
        assertEquals("请输入正确的邮箱地址", toast());
        click(bind, R.id.btn_done);
        assertEquals("邮箱地址无效", toast());
        type(bind, R.id.et_email, "newbie@example.com");
        click(bind, R.id.btn_done);
        assertEquals("请输入验证码", toast());
        type(bind, R.id.et_smsNo, "123456");
        click(bind, R.id.btn_done);
        assertEquals("请先获取邮件验证码", toast());
        assertNull("no mail was asked for", user(1002).get("_emailCode"));

        click(bind, R.id.btn_sendSms);
        waitFor("the code mailed", () -> text(bind, R.id.btn_sendSms).endsWith("秒后重发"));
        String code = user(1002).getJSONObject("_emailCode").getString("code");
        type(bind, R.id.et_smsNo, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.btn_done);
        toastAfter("the wrong code refused", "验证码错误");
        assertEquals("", user(1002).getString("userEmail"));
    }

    // ---- 3. mobile -----------------------------------------------------------------------------

    @Test
    public void mobileIsChangedWithTheSmsCode() {
        SettingActivity setting = openSettings(login());
        click(setting, R.id.bind_phone);
        AccountPhoneActivity phone = next(AccountPhoneActivity.class);
        assertEquals("138****0001", text(phone, R.id.tv_phoneNo));
        click(phone, R.id.btn_change_phone);
        AccountPhoneSettingActivity change = next(AccountPhoneSettingActivity.class);
        type(change, R.id.et_phonNo, "13912345678");
        click(change, R.id.btn_next);
        waitFor("the code sent", () -> change.findViewById(R.id.second).getVisibility() == View.VISIBLE);
        assertEquals("139****5678", text(change, R.id.tv_sendSms_phoneNo));
        assertEquals("(119)秒后重发", text(change, R.id.btn_sendSms));
        type(change, R.id.et_smsNo, StubServer.store().data.getString("lastSmsCode"));
        click(change, R.id.btn_done);
        waitFor("the number changed", change::isFinishing);
        assertEquals("更换手机号成功", toast());
        waitFor("the settings show it", () -> "139****5678".equals(text(setting, R.id.tv_phoneNo)));
        assertEquals(1001, StubServer.store().userByLoginName("13912345678").getIntValue("id"));
    }

    @Test
    public void mobileMistakesShowTheirMessages() {
        SettingActivity setting = openSettings(login());
        click(setting, R.id.bind_phone);
        click(next(AccountPhoneActivity.class), R.id.btn_change_phone);
        AccountPhoneSettingActivity change = next(AccountPhoneSettingActivity.class);
        click(change, R.id.btn_next);
        assertEquals("请输入手机号", toast());
        type(change, R.id.et_phonNo, "12345678901");
        click(change, R.id.btn_next);
        assertEquals("手机号不合法", toast());
        type(change, R.id.et_phonNo, NEW_PHONE);
        click(change, R.id.btn_next);
        toastAfter("a number in use refused", "该手机号已被绑定");
        assertEquals(View.VISIBLE, change.findViewById(R.id.first).getVisibility());
        assertNull("no code was sent", StubServer.store().data.get("lastSmsCode"));
    }

    // ---- 4. real name --------------------------------------------------------------------------

    @Test
    public void realNameIsVerifiedThenShownWithTheIdMasked() {
        SettingActivity setting = openSettings(loginNewUser());
        click(setting, R.id.realname);
        AccountRealnameSettingActivity verify = next(AccountRealnameSettingActivity.class);
        type(verify, R.id.et_realName, "李四");
        type(verify, R.id.et_idCardNo, ID_NUMBER);
        click(verify, R.id.btn_done);
        waitFor("the name verified", verify::isFinishing);
        assertEquals("审核成功", toast());
        waitFor("the settings show it", () -> "李四".equals(text(setting, R.id.tv_realName)));
        click(setting, R.id.realname);
        AccountRealnameActivity view = next(AccountRealnameActivity.class);
        assertEquals("李四", text(view, R.id.tv_realName));
        assertEquals("1***********X", text(view, R.id.tv_idCardNo));
    }

    @Test
    public void realNameMistakesShowTheirMessages() {
        SettingActivity setting = openSettings(loginNewUser());
        click(setting, R.id.realname);
        AccountRealnameSettingActivity verify = next(AccountRealnameSettingActivity.class);
        type(verify, R.id.et_realName, " ");
        click(verify, R.id.btn_done);
        assertEquals("请输入真实姓名", toast());
        type(verify, R.id.et_realName, "李四");
        click(verify, R.id.btn_done);
        assertEquals("请输入身份证号", toast());
        type(verify, R.id.et_idCardNo, "110105194912310021");   // wrong check digit
        click(verify, R.id.btn_done);
        toastAfter("the number refused", "身份证号码不合法");
        assertFalse(verify.isFinishing());
        assertEquals("", user(1002).getString("realName"));
    }

    // ---- 5. bank card --------------------------------------------------------------------------

    @Test
    public void boundCardIsShownMaskedWithItsLimits() {
        SettingActivity setting = openSettings(login());
        click(setting, R.id.bank_cards);
        AccountBankCardActivity cards = next(AccountBankCardActivity.class);
        waitFor("the card", () -> text(cards, R.id.bank_name).length() > 0);
        assertEquals("工商银行", text(cards, R.id.bank_name));
        assertEquals("**** **** **** 4567", text(cards, R.id.bank_no));
        click(cards, R.id.card);
        AccountBankCardInfoActivity info = next(AccountBankCardInfoActivity.class);
        waitFor("the limits", () -> text(info, R.id.tv_single_limit).startsWith("¥"));
        assertEquals("¥50,000.00", text(info, R.id.tv_single_limit));
        assertEquals("¥50,000.00", text(info, R.id.tv_day_limit));
    }

    @Test
    public void verifiedUserBindsAQuickCard() {
        // a user whose real name is verified and who has no card yet
        user(1002).put("realName", "李四");
        user(1002).put("userIdNumber", ID_NUMBER);
        SettingActivity setting = openSettings(loginNewUser());
        runUserRefresh();
        waitFor("the user info cached", () -> AppHelper.currentUser.getUserInfo() != null);
        click(setting, R.id.bank_cards);
        AccountBankCardActivity cards = next(AccountBankCardActivity.class);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_bind).getVisibility());
        click(cards, R.id.bind);
        AccountBankCardAddActivity add = next(AccountBankCardAddActivity.class);
        waitFor("the name filled in", () -> "李四".equals(text(add, R.id.et_realName)));
        assertFalse(add.findViewById(R.id.et_idCardNo).isEnabled());
        type(add, R.id.et_cardNo, "6228480012345678912");
        click(add, R.id.btn_done);
        waitFor("the card bound", add::isFinishing);
        assertEquals("操作成功", toast());
        waitFor("the card shown", () -> text(cards, R.id.bank_name).length() > 0);
        assertEquals(View.GONE, cards.findViewById(R.id.ll_bind).getVisibility());
        assertEquals("农业银行", text(cards, R.id.bank_name));
        assertEquals("**** **** **** 8912", text(cards, R.id.bank_no));
        assertEquals(11, user(1002).getJSONObject("bankCard").getIntValue("bankId"));
    }

    @Test
    public void cardMistakesShowTheirMessages() {
        SettingActivity setting = openSettings(loginNewUser());
        click(setting, R.id.bank_cards);
        AccountBankCardActivity cards = next(AccountBankCardActivity.class);
        // without a verified name the bind button asks for it first
        click(cards, R.id.bind);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("您还未进行实名认证"));
        assertNull(nextIntent());

        // verified meanwhile (e.g. on the web site); the app's service refreshes what it knows
        user(1002).put("realName", "李四");
        user(1002).put("userIdNumber", ID_NUMBER);
        runUserRefresh();
        waitFor("the user info cached", () -> AppHelper.currentUser.getUserInfo() != null);
        click(cards, R.id.bind);
        AccountBankCardAddActivity add = next(AccountBankCardAddActivity.class);
        waitFor("the name filled in", () -> "李四".equals(text(add, R.id.et_realName)));
        click(add, R.id.btn_done);
        assertEquals("请输入银行卡号", toast());
        type(add, R.id.et_cardNo, "9999990012345678");
        click(add, R.id.btn_done);
        toastAfter("an unknown card refused", "暂不支持该银行卡");
        assertNull(user(1002).get("bankCard"));
    }

    @Test
    public void supplementScreenSavesTheBranchOfTheCardOnFile() {
        login();
        AccountBankCardSupplementActivity supplement = launch(AccountBankCardSupplementActivity.class, null);
        waitFor("the card", () -> "**** **** **** 4567".equals(text(supplement, R.id.bank_no)));
        click(supplement, R.id.btn_done);
        assertEquals("请先选择分行所在地", toast());
        click(supplement, R.id.rl_address);
        pickArea(3, 1, "深圳市");
        assertEquals("广东 深圳市", text(supplement, R.id.tv_address));
        click(supplement, R.id.btn_done);
        assertEquals("分行名称不能为空", toast());
        type(supplement, R.id.et_sub, "深圳 南山支行");
        click(supplement, R.id.btn_done);
        waitFor("the branch saved", supplement::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals(440300, user(1001).getJSONObject("bankCard").getIntValue("regionId"));
        assertEquals("深圳 南山支行", user(1001).getJSONObject("bankCard").getString("subBank"));
    }

    @Test
    public void branchOfTheCardOnFileIsCompletedFromTheWithdrawScreen() {
        user(1001).getJSONObject("bankCard").put("subBank", "");
        MainActivity main = login();
        runUserRefresh();
        click(main, R.id.tv_me_withdraw);
        WithdrawActivity2 withdraw = next(WithdrawActivity2.class);
        ((ViewPager) withdraw.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        click(withdraw, R.id.btn_addcard);
        AccountBankCardAddActivity add = next(AccountBankCardAddActivity.class);
        waitFor("the card on file", () -> text(add, R.id.et_cardNo).endsWith("4567"));
        click(add, R.id.rl_address);
        pickArea(3, 1, "深圳市");
        type(add, R.id.et_sub, "深圳 南山支行");
        click(add, R.id.btn_done);
        waitFor("the branch saved", add::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals("深圳 南山支行", user(1001).getJSONObject("bankCard").getString("subBank"));
    }

    @Test
    public void cardSettingScreenOpensTheAddScreen() {
        login();
        AccountBankCardSettingActivity setting = launch(AccountBankCardSettingActivity.class, null);
        assertTrue(text(setting, R.id.tip).contains("请联系示例理财客服"));
        click(setting, R.id.btn_add);
        AccountBankCardAddActivity add = next(AccountBankCardAddActivity.class);
        assertEquals("添加快捷卡", text(add, R.id.bar_tvTitle));
        assertEquals(View.GONE, add.findViewById(R.id.ll_sub).getVisibility());
    }

    // ---- 6. custody account --------------------------------------------------------------------

    @Test
    public void custodyAccountIsOpenedFromMeAndTheBanksRequestPosted() throws Exception {
        loginNewUser();
        waitFor("the open-account prompt", ProfileJobsTest::openAccountPromptShown);
        click(latestDialog().findViewById(R.id.btn_ok));
        AuthenticateActivity auth = next(AuthenticateActivity.class);
        assertFalse(auth.findViewById(R.id.btn_go).isEnabled());
        type(auth, R.id.et_username, "李四");
        type(auth, R.id.et_idCardNo, ID_NUMBER);
        assertTrue(auth.findViewById(R.id.btn_go).isEnabled());
        click(auth, R.id.btn_go);
        WebViewActivity web = next(WebViewActivity.class);
        assertTrue(auth.isFinishing());
        assertEquals("华兴开户", text(web, R.id.bar_tvTitle));
        String[] post = posted(web);
        assertEquals("https://m.lender.example/hxbank/gateway/createAccount", post[0]);
        assertTrue(post[1], post[1].startsWith("RequestData=") && post[1].endsWith("&transCode=OGW00041"));
        String xml = URLDecoder.decode(post[1].substring("RequestData=".length(), post[1].indexOf("&transCode=")), "UTF-8");
        assertTrue(xml, xml.contains("<ACNAME>李四</ACNAME>") && xml.contains("<IDNO>" + ID_NUMBER + "</IDNO>"));
        assertEquals(xml, user(1002).getJSONArray("_hxRequests").getJSONObject(0).getString("xml"));
        assertEquals("李四", user(1002).getString("realName"));
    }

    static boolean openAccountPromptShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("开通华兴存管账户");
    }

    /** 我的 without a custody account: the prompt closed, the 未开通存管 line tapped. */
    AuthenticateActivity openAuthenticateFromTheTip() {
        MainActivity main = loginNewUser();
        waitFor("the open-account prompt", ProfileJobsTest::openAccountPromptShown);
        click(latestDialog().findViewById(R.id.iv_close));
        click(main, R.id.ll_depository_tip);
        return next(AuthenticateActivity.class);
    }

    @Test
    public void custodyOpeningRefusesABadIdNumberWithoutARequest() {
        AuthenticateActivity auth = openAuthenticateFromTheTip();
        type(auth, R.id.et_username, "李四");
        assertFalse(auth.findViewById(R.id.btn_go).isEnabled());
        type(auth, R.id.et_idCardNo, "1101051949");
        click(auth, R.id.btn_go);
        assertEquals("身份证信息不合法", toast());
        assertEquals("", user(1002).getString("realName"));
        assertFalse(auth.isFinishing());
    }

    @Test
    public void custodyOpeningWithTheNameOnFileGoesStraightToTheBank() {
        user(1002).put("realName", "李四");
        user(1002).put("userIdNumber", ID_NUMBER);
        AuthenticateActivity auth = openAuthenticateFromTheTip();
        waitFor("the name on file", () -> "李四".equals(text(auth, R.id.et_username)));
        assertFalse(auth.findViewById(R.id.et_idCardNo).isEnabled());
        click(auth, R.id.btn_go);
        WebViewActivity web = next(WebViewActivity.class);
        assertTrue(posted(web)[1].endsWith("&transCode=OGW00041"));
        assertEquals(1, user(1002).getJSONArray("_hxRequests").size());
    }

    @Test
    public void eAccountNotYetActivatedPostsTheBindCardRequest() {
        // the bank opened newbie's account from its page; it is not activated yet
        user(1002).put("hxAccount", JSON.parseObject("{isAtv: 'N', balance: 0, account: '6236880000001002'}"));
        MainActivity main = loginNewUser();
        waitFor("the e-account", () -> texts(main.findViewById(R.id.myEaccount)).contains("尚未激活"));
        click(main, R.id.myEaccount);
        MyEAccountActivity eaccount = next(MyEAccountActivity.class);
        click(eaccount, R.id.btn_seeSum);
        WebViewActivity web = next(WebViewActivity.class);
        assertFalse("the e-account screen stays", eaccount.isFinishing());
        assertEquals("账户激活", text(web, R.id.bar_tvTitle));
        String[] post = posted(web);
        assertEquals("https://m.lender.example/hxbank/gateway/bindCard", post[0]);
        assertTrue(post[1], post[1].endsWith("&transCode=OGW00044"));
    }
}
