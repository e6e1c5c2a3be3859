/*
 * Runs the first step of sign-up: a server-issued image captcha, an SMS code and acceptance of the
 * agreement, then hands everything to RegisterPwdActivity. onCreate starts three NetworkTasks,
 * where work() makes the HTTP call and onResult() handles the parsed response: one loads a captcha
 * key and its image, one loads the agreement link and one loads the banner ad. The captcha key and
 * the SMS key returned by the server are kept in fields and are needed by the SMS request and by
 * the code check in next(). A Handler drives a once-per-second countdown that blocks resending the
 * SMS while it runs.
 */
package com.mirario.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.model.AdInfo;
import com.mirario.model.response.AdInfoResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.IconEditText;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.iv_register_ad)
    ImageView iv_register_ad;
    @Bind(R.id.iv_verify)
    ImageView iv_verify;
    @Bind(R.id.tv_agreement)
    TextView agreement;
    @Bind(R.id.phoneNo)
    IconEditText phoneNo;
    @Bind(R.id.verifyNo)
    IconEditText verifyNo;
    @Bind(R.id.verifyPhoneNo)
    IconEditText smsNo;
    @Bind(R.id.inviteNo)
    IconEditText inviteNo;
    @Bind(R.id.txt_sendSms)
    TextView sendSms;
    @Bind(R.id.cbx_agree)
    CheckBox agree;
    /**
     * verifyKey identifies the current captcha image and smsKey identifies the SMS code the server
     * sent; both come from result data and are passed on unchanged.
     */
    private String verifyKey, smsKey;
    /**
     * Stays true until the first captcha image loads, so opening the page does not focus the
     * captcha field but a later manual refresh does.
     */
    private boolean firstVerifyLoad = true;
    /**
     * The number shown on the resend button, reset to 120 each time an SMS request succeeds.
     */
    private int smsCountdown = 120;
    /**
     * While true, sendSms() returns at once, so no second SMS request can start during the
     * countdown.
     */
    private boolean smsCountingDown = false;

    // 短信验证码倒计时，每秒刷新一次按钮文字
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message 0 decrements before displaying, so the first tick shows 119. The
            // handler reschedules itself every 1000 ms until the count reaches 0, then restores
            // the send text and clears smsCountingDown, about 119 seconds after sending.
            switch (msg.what) {
                case 0:
                    sendSms.setText("重新发送(" + (--smsCountdown) + ")");
                    if (smsCountdown <= 0) {
                        sendSms.setText("发送验证码");
                        smsCountingDown = false;
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.register);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The three requests are independent, and none waits for another's result.
        refreshVerify();
        loadAgreement();
        loadRegistAd();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler does not keep updating the button after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.tv_login)
    public void login() {
        AppHelper.startActivity(this, LoginActivity.class, true);
    }

    @OnClick(R.id.ll_verify)
    public void refreshVerify() {
        // The second constructor flag is false for the three page-load requests and true for the
        // two requests the user triggers.
        final NetworkTask requestVerifyTask = new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchRegisterPage();
            }

            @Override
            public void onResult(BaseResponse result) {
                onVerifyLoaded((StringResult) result);
            }

            public StringResult fetchRegisterPage() {
                return HttpUtils.getJson("https://mportal.mirario.com/tjhf/loginRegist/toRegister", StringResult.class);
            }

            public void onVerifyLoaded(StringResult result) {
                // Because of the short-circuit, verifyKey is assigned only when the result is
                // non-null with code 2000, even if the data is blank. The image loads only for a
                // non-blank key, which becomes the last path segment of the captcha image address.
                // On any failure nothing changes and no message is shown.
                if (result != null && result.getResultCode() == 2000 &&
                        !CommonUtils.isBlank(verifyKey = result.getData())) {
                    Picasso.with(RegisterActivity.this)
                            .load(String.format("https://mportal.mirario.com/tjhf/loginRegist/createVerifyCode/%s", result.getData()))
                            .into(iv_verify);

                    // 首次加载验证码图片无需输入焦点。
                    if (firstVerifyLoad) {
                        // Flips the flag once, so only later refreshes move focus to the captcha
                        // input.
                        firstVerifyLoad = !firstVerifyLoad;
                    } else {
                        verifyNo.requestInputFocus();
                    }
                }
            }
        };

        requestVerifyTask.start();
    }

    @OnClick(R.id.ll_verify_phone)
    public void sendSms() {
        // The checks run in order: phone present, phone format via CommonUtils.isPhone, then
        // captcha text present. Each failure shows a toast, focuses the field concerned and stops
        // before any request is made.
        if (smsCountingDown) return;

        final String phone = phoneNo.getTextValue();
        if (CommonUtils.isBlank(phone)) {
            ToastUtil.show(this, "请输入手机号");
            phoneNo.requestInputFocus();
            return;
        }
        if (!CommonUtils.isPhone(phone)) {
            ToastUtil.show(this, "手机号不合法");
            phoneNo.requestInputFocus();
            return;
        }
        final String verifyCode = verifyNo.getTextValue();
        if (CommonUtils.isEmpty(verifyCode)) {
            ToastUtil.show(this, "请输入验证码");
            verifyNo.requestInputFocus();
            return;
        }

        final NetworkTask sendSmsTask = new NetworkTask(this, true) {
            @Override
            public BaseResponse work() {
                return requestSmsCode();
            }

            @Override
            public void onResult(BaseResponse result) {
                onSmsCodeResult((StringResult) result);
            }

            public StringResult requestSmsCode() {
                // The typed captcha and phone are URI-encoded because they sit in path segments.
                // verifyKey is inserted raw and is whatever the last captcha load stored.
                return HttpUtils.getJson(String.format("https://mportal.mirario.com/tjhf/loginRegist/sendMobileCode/%s/%s/%s",
                        verifyKey, Uri.encode(verifyCode), Uri.encode(phone)), StringResult.class);
            }

            public void onSmsCodeResult(StringResult result) {
                if (result != null) {
                    // Success needs code 2000 and a non-blank key. Otherwise the server's message
                    // is shown and no countdown starts, so the user can retry at once.
                    if (result.getResultCode() == 2000 &&
                            !CommonUtils.isBlank(smsKey = result.getData())) {
                        smsCountdown = 120;
                        smsCountingDown = true;
                        // Sends the first tick immediately, and the handler schedules the rest.
                        countdownHandler.sendEmptyMessage(0);
                        smsNo.requestInputFocus();
                    } else {
                        ToastUtil.show(RegisterActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(RegisterActivity.this, "网络错误");
                }
            }
        };

        sendSmsTask.start();
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Repeats the phone, captcha and SMS-code checks, but tests the phone with an 11-digit
        // regex instead of isPhone. For example, the 10-digit 1380013800 fails here.
        final String phone = phoneNo.getTextValue();
        if (CommonUtils.isBlank(phone)) {
            ToastUtil.show(this, "请输入手机号");
            phoneNo.requestInputFocus();
            return;
        }
        if (!phone.matches("^\\d{11}$")) {
            ToastUtil.show(this, "手机号不合法");
            phoneNo.requestInputFocus();
            return;
        }
        final String verifyCode = verifyNo.getTextValue();
        if (CommonUtils.isEmpty(verifyCode)) {
            ToastUtil.show(this, "请输入验证码");
            verifyNo.requestInputFocus();
            return;
        }
        final String smsCode = smsNo.getTextValue();
        if (CommonUtils.isEmpty(smsCode)) {
            ToastUtil.show(this, "请输入手机验证码");
            smsNo.requestInputFocus();
            return;
        }
        // smsKey is assigned only when an SMS response has code 2000, so typing a code without
        // first requesting one stops here.
        if (CommonUtils.isEmpty(smsKey)) {
            ToastUtil.show(this, "请先获取短信验证码");
            return;
        }
        if (!agree.isChecked()) {
            ToastUtil.show(this, "请同意《网站服务协议》");
            return;
        }

        final NetworkTask checkCodeTask = new NetworkTask(this, true) {
            @Override
            public BaseResponse work() {
                return requestCheckCode();
            }

            @Override
            public void onResult(BaseResponse result) {
                onCheckResult((ObjectResult) result);
            }

            public ObjectResult requestCheckCode() {
                // Only smsKey and the typed SMS code are checked by this request; the captcha pair
                // is forwarded for the final register call.
                return HttpUtils.getJson(String.format("https://mportal.mirario.com/tjhf/loginRegist/checkMobileCode/%s/%s",
                        smsKey, Uri.encode(smsCode)), ObjectResult.class);
            }

            public void onCheckResult(ObjectResult result) {
                if (result != null) {
                    if (result.getResultCode() == 2000) {
                        // These keys are the names RegisterPwdActivity.onCreate reads back with
                        // getStringExtra, so renaming either side breaks the hand-off.
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneNo", phone);
                        // The invite code is optional and is read when the check succeeds, so it
                        // may be empty.
                        bundle.putString("inviteNo", inviteNo.getTextValue());
                        bundle.putString("verifyKey", verifyKey);
                        bundle.putString("verifyNo", verifyCode);
                        bundle.putString("smsKey", smsKey);
                        bundle.putString("smsNo", smsCode);

                        AppHelper.startActivity(RegisterActivity.this, RegisterPwdActivity.class, bundle, true);
                    } else
                        ToastUtil.show(RegisterActivity.this, result.getMsg());
                } else
                    ToastUtil.show(RegisterActivity.this, "网络错误");
            }
        };

        checkCodeTask.start();
    }

    /**
     * Set only when the agreement request returns code 2000 with non-null data; until then the
     * agreement text has no click listener.
     */
    String agreementUrl;

    public void loadAgreement() {
        final NetworkTask getAgreementTask = new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchAgreementUrl();
            }

            @Override
            public void onResult(BaseResponse result) {
                onAgreementResult((StringResult) result);
            }

            public StringResult fetchAgreementUrl() {
                return HttpUtils.getJson(String.format("https://mportal.mirario.com/tjhf/tools/getAgreementUrl"), StringResult.class);
            }

            public void onAgreementResult(StringResult result) {
                if (result != null && result.getResultCode() == 2000 &&
                        (agreementUrl = result.getData()) != null) {
                    agreement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // agreementUrl is read at click time, so the listener uses the value
                            // stored by the successful load.
                            AppHelper.openWebView(RegisterActivity.this, agreementUrl, "网站服务协议", false);
                        }
                    });
                }
            }
        };

        getAgreementTask.start();
    }

    /**
     * Holds the banner returned with code 2000; until it arrives, the ad image has no click
     * listener and shows no loaded image.
     */
    AdInfo registAd;

    public void loadRegistAd() {
        final NetworkTask getRegistAdTask = new NetworkTask(this, false) {
            @Override
            public BaseResponse work() {
                return fetchRegistAd();
            }

            @Override
            public void onResult(BaseResponse result) {
                onRegistAdResult((AdInfoResult) result);
            }

            public AdInfoResult fetchRegistAd() {
                return HttpUtils.getJson(String.format("https://mportal.mirario.com/tjhf/tools/getRegistImgUrl"), AdInfoResult.class);
            }

            public void onRegistAdResult(AdInfoResult result) {
                if (result != null && result.getResultCode() == 2000 &&
                        (registAd = result.getData()) != null) {
                    iv_register_ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the ad's link in a web view titled with the ad's title,
                            // reading registAd when clicked.
                            AppHelper.openWebView(RegisterActivity.this,
                                    registAd.getLink(), registAd.getTitle(), false);
                        }
                    });

                    // The placeholder shows until the image loads; fit() sizes it to the view
                    // bounds and centerCrop() fills them without distortion.
                    Picasso.with(RegisterActivity.this)
                            .load(registAd.getImg())
                            .placeholder(R.drawable.register_ad_placeholder)
                            .fit().centerCrop()
                            .into(iv_register_ad);
                }
            }
        };

        getRegistAdTask.start();
    }
}
