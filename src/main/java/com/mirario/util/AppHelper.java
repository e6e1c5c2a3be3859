package com.mirario.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mirario.activity.AccountBankCardAddActivity;
import com.mirario.activity.AccountRealnameSettingActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.RechargeActivity2;
import com.mirario.activity.WebViewActivity;
import com.mirario.model.AppVersion;
import com.mirario.model.BankCard2;
import com.mirario.model.UserInfo;
import com.mirario.model.UserProfile;
import com.mirario.model.response.AppVersionResult;
import com.mirario.net.HttpUtils;
import com.mirario.service.TjhfService;
import com.mirario.task.ActivityStack;
import com.mirario.task.NetworkTask;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import org.apache.http.cookie.Cookie;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 应用全局状态（登录用户、偏好设置、Cookie、Activity栈）与常用跳转
 */
public class AppHelper {
    public static Context appContext;
    public static SharedPreferences prefs;
    /**
     * 渠道名，取 manifest 的 meta-data UMENG_CHANNEL
     */
    public static String channelName = "default";
    public static List<Cookie> cookies = new ArrayList<Cookie>();
    /**
     * 当前登录用户，未登录为 null
     */
    public static UserProfile currentUser;
    public static ActivityStack appManager = ActivityStack.getInstance();
    public static CacheManager cacheManager = new CacheManager();
    /**
     * 桌面图标角标是否已显示
     */
    public static boolean initialized = false;

    private static final String HOTLINE = "4000000000";
    private static List<Long> downloadIds = new ArrayList<Long>();

    /**
     * 初始化一次（同一个 Application 再次调用不做任何事）
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (app == appContext) {
            return;
        }
        appContext = app;
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && !CommonUtils.isBlank(info.metaData.getString("UMENG_CHANNEL"))) {
                channelName = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError(e);
        }
    }

    public static void startActivity(Context context, Class<?> cls, boolean finish) {
        startActivity(context, cls, null, finish);
    }

    /**
     * finish 为 true 时关闭当前页面
     */
    public static void startActivity(Context context, Class<?> cls, Bundle data, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle data, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 结果回到 fragment 的 onActivityResult
     */
    public static void startFragmentActivityForResult(Fragment fragment, Class<?> cls, Bundle data, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), cls);
        if (data != null) {
            intent.putExtras(data);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openWebView(Context context, String url, String title, boolean finish) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("url", url);
        startActivity(context, WebViewActivity.class, data, finish);
    }

    public static void openWebViewForResult(Activity activity, String url, String title, int requestCode) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("url", url);
        startActivityForResult(activity, WebViewActivity.class, data, requestCode);
    }

    /**
     * 登录成功：保存用户，启动 wap 登录、会话保持、用户信息刷新，通知刷新用户信息；
     * withResult 为 true 时设置返回 result=true（登录页由调用方关闭）
     */
    public static void onLogin(Activity activity, int uid, boolean withResult) {
        UserProfile user = new UserProfile();
        user.setUid(uid);
        user.setLastLoginTime(new Date());
        currentUser = user;
        startService(activity, 0);
        startService(activity, 1);
        startService(activity, 2);
        activity.sendBroadcast(new Intent("com.mirario.receiver.refreshUserInfoReceiver"));
        if (withResult) {
            Intent data = new Intent();
            data.putExtra("result", true);
            activity.setResult(Activity.RESULT_OK, data);
        }
    }

    /**
     * 退出登录：清除用户、登录密码和 Cookie，通知退出
     */
    public static void logout(Activity activity) {
        currentUser = null;
        prefs.edit().remove("login_password").commit();
        cookies = new ArrayList<Cookie>();
        CookieManager.getInstance().removeAllCookie();
        activity.sendBroadcast(new Intent("com.mirario.receiver.userLogoutReceiver"));
    }

    /**
     * 重新获取用户信息并通知刷新
     */
    public static void syncUserInfo(Context context) {
        startService(context, 2);
        context.sendBroadcast(new Intent("com.mirario.receiver.refreshUserInfoReceiver"));
    }

    private static void startService(Context context, int cmd) {
        Intent intent = new Intent(context, TjhfService.class);
        intent.putExtra("tjhf-service-cmd", cmd);
        context.startService(intent);
    }

    /**
     * 已实名认证返回 true；否则提示去实名认证并返回 false。finish 为 true 时跳转后关闭当前页面
     */
    public static boolean checkRealNameAuth(final Context context, final boolean finish) {
        UserInfo userInfo = currentUser == null ? null : currentUser.getUserInfo();
        if (userInfo != null && !CommonUtils.isBlank(userInfo.getRealName())
                && !CommonUtils.isBlank(userInfo.getUserIdNumber())) {
            return true;
        }
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("温馨提示").setTitleVisibility(View.VISIBLE)
                .setMessage("您还未进行实名认证，请先完成实名认证")
                .setOkText("去认证")
                .setOnOkListener(new AlertDialog2.OnOkListener() {
                    @Override
                    public void onOkClick() {
                        startActivity(context, AccountRealnameSettingActivity.class, finish);
                    }
                });
        dialog.show();
        return false;
    }

    /**
     * 已绑定快捷卡返回 true；否则提示去绑卡（requestCode 打开绑卡页）并返回 false
     */
    public static boolean checkBankCardBound(final Activity activity, final int requestCode, final boolean finish) {
        BankCard2 bankCard = currentUser == null ? null : currentUser.getUserBankCardInfo();
        if (bankCard != null && "Y".equals(bankCard.getIsUse())) {
            return true;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("温馨提示").setTitleVisibility(View.VISIBLE)
                .setMessage("您还未绑定银行卡，请先绑定银行卡")
                .setOkText("去绑卡")
                .setOnOkListener(new AlertDialog2.OnOkListener() {
                    @Override
                    public void onOkClick() {
                        startActivityForResult(activity, AccountBankCardAddActivity.class, requestCode);
                        if (finish) {
                            activity.finish();
                        }
                    }
                });
        dialog.show();
        return false;
    }

    /**
     * 余额不足，提示去充值
     */
    public static void showInsufficientBalanceDialog(final Activity activity, final boolean finish, final boolean isHx) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("温馨提示").setTitleVisibility(View.VISIBLE)
                .setMessage("您的账户余额不足，请先充值")
                .setOkText("去充值")
                .setOnOkListener(new AlertDialog2.OnOkListener() {
                    @Override
                    public void onOkClick() {
                        startRecharge(activity, isHx, finish);
                    }
                });
        dialog.show();
    }

    /**
     * 充值：isHx 为 true 打开银行存管账户充值（第0页），否则第三方托管账户充值（第1页）
     */
    public static void startRecharge(Activity activity, boolean isHx, boolean finish) {
        Bundle data = new Bundle();
        data.putInt("pageNum", isHx ? 0 : 1);
        startActivity(activity, RechargeActivity2.class, data, finish);
    }

    /**
     * VIP加息档位（见 BidDetailActivity 档位说明）：
     * 期限不足6个月：0-20万加息0.1%，20-50万0.2%，50-100万0.3%，100万以上0.5%；
     * 6个月及以上：0.2%、0.3%、0.4%、0.6%。每档含下限不含上限。
     * 返回 [0] 加息率（百分数，"0.0" 表示无加息），[1] 档位代码 "1"-"4"（无加息为 ""）
     */
    public static String[] computeTierCode(int lendCycle, BigDecimal amount) {
        if (lendCycle <= 0) {
            return new String[]{"0.0", ""};
        }
        String[] rates = lendCycle < 6
                ? new String[]{"0.1", "0.2", "0.3", "0.5"}
                : new String[]{"0.2", "0.3", "0.4", "0.6"};
        int tier;
        if (amount.compareTo(new BigDecimal(200000)) < 0) {
            tier = 0;
        } else if (amount.compareTo(new BigDecimal(500000)) < 0) {
            tier = 1;
        } else if (amount.compareTo(new BigDecimal(1000000)) < 0) {
            tier = 2;
        } else {
            tier = 3;
        }
        return new String[]{rates[tier], String.valueOf(tier + 1)};
    }

    /**
     * 友盟分享
     */
    public static void shareToSocial(Activity activity, String title, String content, String imageUrl,
                                     String targetUrl, SocializeListeners.SnsPostListener listener) {
        UMSocialService.openShare(activity, title, content, imageUrl, targetUrl, listener);
    }

    /**
     * 显示带链接的 html 文本；不带协议的电话号码链接（如 href='4000000000'）点击拨号
     */
    public static void setHtmlTextWithLinks(TextView textView, String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = span.getURL();
            if (url.matches("[0-9\\-+ ]+")) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new URLSpan("tel:" + url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static String getGesturePassword() {
        return prefs.getString("gesture_password", "");
    }

    public static void setGesturePassword(String password) {
        prefs.edit().putString("gesture_password", password).commit();
    }

    public static boolean isGesturePasswordEnabled() {
        return prefs.getBoolean("gesture_password_enabled", true);
    }

    public static void setGesturePasswordEnabled(boolean enabled) {
        prefs.edit().putBoolean("gesture_password_enabled", enabled).commit();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Dialog dialog) {
        View view = dialog.getCurrentFocus();
        if (view == null) {
            view = dialog.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 关闭所有页面并结束进程
     */
    public static void exitApp() {
        appManager.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 引导页看完：记下引导标记（StartActivity 中 guided >= 200 不再显示引导），进入首页
     */
    public static void completeGuide(Activity activity) {
        prefs.edit().putInt("guided", 200).commit();
        startActivity(activity, MainActivity.class, true);
    }

    /**
     * 检查新版本；有新版本时提示下载，manual 为 true（手动检查）时没有新版本也提示
     */
    public static void checkAppUpdate(final Activity activity, final boolean manual) {
        new NetworkTask<AppVersionResult>(activity, manual) {
            @Override
            public AppVersionResult work() {
                return HttpUtils.getJson("https://mportal.example/app/tools/checkUpdate", AppVersionResult.class);
            }

            @Override
            public void onResult(AppVersionResult result) {
                int installedVersion = 0;
                try {
                    installedVersion = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.logError(e);
                }
                if (result != null && result.getResultCode() == 2000 && result.getData() != null
                        && result.getData().getVersionCode() > installedVersion) {
                    final AppVersion version = result.getData();
                    ConfirmDialog dialog = new ConfirmDialog(activity);
                    dialog.setCancelText("以后再说");
                    dialog.setTitle("发现新版本 V" + version.getVersionName()).setTitleVisibility(View.VISIBLE)
                            .setMessage(version.getDescription())
                            .setOkText("立即更新")
                            .setOnOkListener(new AlertDialog2.OnOkListener() {
                                @Override
                                public void onOkClick() {
                                    Intent intent = new Intent(activity, TjhfService.class);
                                    intent.putExtra("tjhf-service-cmd", 3);
                                    intent.putExtra("url", version.getUrl());
                                    activity.startService(intent);
                                }
                            });
                    dialog.show();
                } else if (manual) {
                    ToastUtil.show(activity, result == null ? "网络错误" : "当前已是最新版本");
                }
            }
        }.start();
    }

    /**
     * 用系统 DownloadManager 下载，下载完成由 DownloadCompleteReceiver 打开
     */
    public static void downloadFile(Context context, String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadIds.add(downloadManager.enqueue(request));
    }

    public static List<Long> getDownloadIds() {
        return downloadIds;
    }

    /**
     * 拨打客服热线
     */
    public static void callHotline(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HOTLINE));
        activity.startActivity(intent);
    }

    /**
     * 列表缓存：每种类型的列表以 JSON 保存在偏好设置中
     */
    public static class CacheManager {

        public <T> void save(List<T> list) {
            if (list == null || list.isEmpty()) {
                return;
            }
            prefs.edit().putString(key(list.get(0).getClass()), JSON.toJSONString(list)).commit();
        }

        public <T> List<T> load(Class<T> cls) {
            String json = prefs.getString(key(cls), null);
            return json == null ? null : JSON.parseArray(json, cls);
        }

        public void clear(Class<?> cls) {
            prefs.edit().remove(key(cls)).commit();
        }

        private static String key(Class<?> cls) {
            return "cache_" + cls.getName();
        }
    }
}
