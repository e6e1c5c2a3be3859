/*
 * Splash screen that decides where the app goes after launch. onCreate asks the server about
 * maintenance; maintenance opens a web page after a delay, otherwise navigateNext shows the guide
 * or starts an ad with a fallback timer. Every route ends in a message to the shared handler,
 * whose codes 0 to 3 open the guide, run the gesture gate, open the main screen or open a web
 * view. Gesture and ad screens report back through onActivityResult, which feeds the same handler.
 */
package com.mirario.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.AdInfo;
import com.mirario.model.response.AdInfoResult;
import com.mirario.model.response.IntegerResult;
import com.mirario.model.response.MaintenanceNoticeResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.CryptoUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

public class StartActivity extends BaseActivity {
    //是否已执行跳转
    boolean jumpHandled = false;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    if (!jumpHandled) {
                        jumpHandled = true;
                        // The gate applies only when a login password is stored and gesture lock
                        // is enabled. A stored gesture password leads to verification (request 1)
                        // and a missing one to creation (request 0), both answered in
                        // onActivityResult. Without both conditions it goes straight to message 2.
                        if (!CommonUtils.isBlank(AppHelper.prefs.getString("login_password", null)) && AppHelper.isGesturePasswordEnabled()) {
                            if (!CommonUtils.isBlank(AppHelper.getGesturePassword())) {//存在手势密码，跳转到手势验证界面
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 0);
                                AppHelper.startActivityForResult(StartActivity.this, GestureVerifyActivity.class, bundle, 1);
                            } else {//不存在手势密码，跳转到手势创建界面
                                AppHelper.startActivityForResult(StartActivity.this, GestureLockActivity.class, 0);
                            }
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }

                    break;

                case 0:
                    AppHelper.startActivity(StartActivity.this, GuideActivity.class, true);
                    break;

                case 2:
                    AppHelper.startActivity(StartActivity.this, MainActivity.class, true);
                    break;
                case 3:
                    // The bundle carries url, title and returnEnable, filled in by
                    // checkMaintenance.
                    Bundle bundle = message.getData();
                    AppHelper.startActivity(StartActivity.this, WebViewActivity.class, bundle, true);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.start);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.init(this, false);
        checkMaintenance();
    }

    //检查升级维护
    void checkMaintenance() {
        new NetworkTask<MaintenanceNoticeResult>(this, false) {
            @Override
            public MaintenanceNoticeResult work() {
                return HttpUtils.getJson("https://mportal.example/app/tools/isMaintain", MaintenanceNoticeResult.class);
            }

            @Override
            public void onResult(MaintenanceNoticeResult result) {
                super.onResult(result);
                if (result != null) {
                    // A reply with a code other than 2000 or without data counts as maintenance
                    // and opens a fixed page after 1 s with return disabled. Only a null reply
                    // goes straight to navigateNext.
                    if (result.getResultCode() != 2000 || result.getData() == null) {
                        Logger.logWarning("result.getResultCode() != ResponseCode.SUCCESS");
                        //系统正在维护升级中
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://wx.example/maintain.html");
                        bundle.putString("title", "系统维护升级中");
                        bundle.putBoolean("returnEnable", false);
                        message.setData(bundle);
                        message.what = 3;
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        // With a valid reply the server's flag decides: Y shows the server-given
                        // URL and title, anything else continues.
                        if (YesNoFlag.Y == result.getData().getIsMaintan()) {//提示维护
                            Message message = Message.obtain();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", result.getData().getMaintanUrl());
                            bundle.putString("title", result.getData().getTitle());
                            bundle.putBoolean("returnEnable", false);
                            message.setData(bundle);
                            message.what = 3;
                            handler.sendMessageDelayed(message, 1000);

                        } else {
                            navigateNext();
                        }
                    }
                } else {
                    navigateNext();
                }

            }
        }.start();
    }

    /**
     * A stored guided value below 200, including the default 0, schedules the guide after 1 s.
     * Otherwise it schedules message 1 after 5 s as a fallback, then loads the ad, whose callbacks
     * may replace that timer.
     */
    private void navigateNext() {
        //引导标记小于200，显示引导页
        if (AppHelper.prefs.getInt("guided", 0) < 200) {
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            handler.sendEmptyMessageDelayed(1, 5000);
            //加载广告
            loadAd();
        }
    }

    @Bind(R.id.ad)
    ImageView ad;

    /**
     * Set from the ad reply in loadAd and read later by the ad's click listener for its link and
     * title.
     */
    AdInfo adInfo;

    /**
     * Each outcome except a null reply reschedules message 1. It fires 3 s after the image shows,
     * or 1 s after a load error, a blank image URL, a non-2000 code or missing data. A null reply
     * leaves the 5 s fallback from navigateNext in place.
     */
    public void loadAd() {
        new NetworkTask<AdInfoResult>(this, false) {
            @Override
            public AdInfoResult work() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/index/adSpread"), AdInfoResult.class);
            }

            @Override
            public void onResult(AdInfoResult result) {
                if (result != null) {
                    if (result.getResultCode() == 2000 && ((adInfo = result.getData()) != null)) {
                        if (!CommonUtils.isBlank(adInfo.getImageUrl())) {
                            Picasso.with(StartActivity.this).load(adInfo.getImageUrl()).fit().into(ad, new Callback() {
                                @Override
                                public void onSuccess() {
                                    //渲染成功,移除倒计时任务,重启new任务
                                    ad.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The pending jump is cancelled before the link check.
                                            // The ad page then opens with request 3 only when the
                                            // link is neither blank nor "#", and its return sends
                                            // message 1 from onActivityResult.
                                            handler.removeMessages(1);
                                            if (!CommonUtils.isBlank(adInfo.getLinkUrl()) && !"#".equals(adInfo.getLinkUrl().trim())) {
                                                AppHelper.openWebViewForResult(StartActivity.this, adInfo.getLinkUrl(), adInfo.getTitle(), 3);
                                            }
                                        }
                                    });
                                    // The skip label appears only once the image is on screen.
                                    skip.setVisibility(View.VISIBLE);
                                    scheduleMessage(1, 3000);
                                }

                                @Override
                                public void onError() {
                                    scheduleMessage(1, 1000);
                                }
                            });
                        } else {
                            scheduleMessage(1, 1000);
                        }
                    } else {
                        scheduleMessage(1, 1000);
                    }
                }
            }
        }.start();
    }

    @Bind(R.id.tv_skip)
    TextView skip;

    /**
     * Removing first leaves exactly one pending message of that code: the 5 s fallback from
     * navigateNext, for example, is dropped and a 3 s one takes its place.
     */
    void scheduleMessage(int what, long delay) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * Runs only when both the stored username and password are non-blank. The password is
     * encrypted with CryptoUtils and both values are URL-encoded. AppHelper.onLogin is called only
     * for a 2000 code with data above 0, and any other reply is ignored.
     */
    public void autoLogin() {
        final String username = AppHelper.prefs.getString("login_username", null);
        String password = AppHelper.prefs.getString("login_password", null);
        if (!CommonUtils.isBlank(username) && !CommonUtils.isBlank(password)) {
            final String encryptedPassword = CryptoUtils.encrypt(password);
            Logger.logWarning("准备自动登录");
            new NetworkTask<IntegerResult>(this, false) {
                @Override
                public IntegerResult work() {
                    return HttpUtils.getJson(String.format("https://mportal.example/app/loginRegist/login?uname=%s&pwd=%s", Uri.encode(username), Uri.encode(encryptedPassword)), IntegerResult.class);
                }

                @Override
                public void onResult(IntegerResult result) {
                    if (result != null && result.getResultCode() == 2000 && result.getData() > 0) {
                        AppHelper.onLogin(StartActivity.this, result.getData(), false);
                    }
                }
            }.start();
        }
    }

    /**
     * Cancels the pending timer and jumps at once; jumpHandled still stops a second run of the
     * gate.
     */
    @OnClick(R.id.tv_skip)
    public void skip() {
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Returning false without calling super keeps the back key from reaching the superclass
        // while the splash screen shows.
        if (i == KeyEvent.KEYCODE_BACK)
            return false;
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is gesture creation, 1 is gesture verification and 3 is the ad page. A null
        // data intent for 0 or 1 does nothing, so no navigation follows.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    boolean result = data.getBooleanExtra("result", false);
                    Logger.logWarning("设置手势密码状态：" + result);
                    // autoLogin starts only for a true result flag, but message 2 opens the main
                    // screen either way without waiting for the login reply.
                    if (result) {//成功后自动登录
                        autoLogin();
                    }
                    handler.sendEmptyMessage(2);
                }
                break;
            case 1:
                if (data != null) {
                    // Result code 1 from verification restarts gesture creation with request 0.
                    // Any other code is handled like creation: autoLogin on success, then the main
                    // screen.
                    if (resultCode == 1) {//重新设置手势密码
                        AppHelper.startActivityForResult(this, GestureLockActivity.class, 0);
                    } else {
                        boolean result = data.getBooleanExtra("result", false);
                        Logger.logWarning("校验手势密码设置状态：" + result);
                        if (result) {//成功后自动登录
                            autoLogin();
                        }
                        handler.sendEmptyMessage(2);
                    }
                }
                break;
            case 3:
                // Returning from the ad page resumes the jump at once.
                handler.sendEmptyMessage(1);
                break;
        }
    }
}
