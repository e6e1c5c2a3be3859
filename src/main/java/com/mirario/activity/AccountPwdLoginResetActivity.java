/*
 * Resets a forgotten login password in two steps, shown by swapping the first and second
 * containers. On creation, refreshVerify fetches a key into verifyKey and loads the matching
 * verification image. firstNext checks the phone and typed image code, then calls sendSms, which
 * sends key, image code and phone to request an SMS. A successful reply stores smsToken, masks the
 * phone for display, starts the resend countdown and shows step two. done checks the new password
 * and SMS code and sends them with the phone and smsToken; on success it logs out, finishes
 * MainActivity and opens LoginActivity.
 */
package com.mirario.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

public class AccountPwdLoginResetActivity extends BaseActivity {

    @Bind(R.id.first)
    View first;
    @Bind(R.id.second)
    View second;

    @Bind(R.id.et_phoneNo)
    EditText phoneNo;

    @Bind(R.id.iv_verify)
    ImageView iv_verify;

    @Bind(R.id.et_verifyNo)
    EditText verifyNo;

    @Bind(R.id.btn_sendSms)
    Button sendSms;

    @Bind(R.id.et_smsNo)
    EditText smsNo;

    @Bind(R.id.tv_sendSms_phoneNo)
    TextView sendSms_phoneNo;

    @Bind(R.id.et_pwd)
    EditText pwd;

    @Bind(R.id.et_re_pwd)
    EditText rePwd;

    @Override
    protected void initView() {
        // The layout must contain all ten bound ids plus btn_first_next and btn_done.
        setContentView(R.layout.account_pwd_login_reset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads an initial verification image so step one can be filled in without tapping the
        // image.
        refreshVerify();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending countdown ticks so none reach sendSms after destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * True until the first verification image arrives. It keeps the automatic load from onCreate
     * from moving focus, while later refreshes focus verifyNo.
     */
    private boolean firstStep = true;

    /**
     * The key from toRegister is used both in the image URL and in the SMS request path. It is
     * replaced only by a non-null reply with code 2000.
     */
    private String verifyKey;

    /**
     * Form-encodes a query value as UTF-8; for example, "a b&c" becomes "a+b%26c". UTF-8 is always
     * supported, so the checked exception is rethrown unchecked rather than handled.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @OnClick(R.id.iv_verify)
    public void refreshVerify() {
        new NetworkTask(this, false) {

            @Override
            public void onResult(BaseResponse result) {
                handleVerifyResponse((StringResult) result);
            }

            @Override
            public BaseResponse work() {
                return fetchVerifyKey();
            }

            public StringResult fetchVerifyKey() {
                return HttpUtils.getJson("https://portal.example/app/loginRegist/toRegister", StringResult.class);
            }

            public void handleVerifyResponse(StringResult response) {
                // Short-circuit order matters here. A null reply or a non-2000 code leaves the old
                // key and image in place and shows nothing to the user.
                if (null != response && 2000 == response.getResultCode() && !CommonUtils.isBlank(verifyKey = response.getData())) {
                    String url = String.format("https://portal.example/app/forgetPassword/createVerifyCode/%s", response.getData());
                    Picasso.with(AccountPwdLoginResetActivity.this).load(url).into(iv_verify);

                    // Flips firstStep to false on the first success only. Every later success
                    // moves focus to verifyNo.
                    if (firstStep) {
                        firstStep = !firstStep;
                    } else {
                        verifyNo.requestFocus();
                    }
                }
            }
        }.start();
    }

    /**
     * Stops at the first failure with a toast and focus on the field. The typed image code is only
     * checked for being blank.
     */
    @OnClick(R.id.btn_first_next)
    public void firstNext() {
        String phone = phoneNo.getText().toString();
        if (CommonUtils.isBlank(phone)) {
            ToastUtil.show(this, "请输入手机号");
            phoneNo.requestFocus();
            return;
        }

        if (!CommonUtils.isPhone(phone)) {
            ToastUtil.show(this, "手机号不合法");
            phoneNo.requestFocus();
            return;
        }

        if (CommonUtils.isBlank(verifyNo.getText().toString())) {
            ToastUtil.show(this, "请输入验证码");
            verifyNo.requestFocus();
            return;
        }

        // sendSms still ignores the call while a countdown is running.
        sendSms();
    }

    /**
     * Token from a successful SMS reply, sent as verfyCode by done. It stays null until then.
     */
    private String smsToken;

    /**
     * Reset to 120 before each countdown; each tick lowers it by one.
     */
    private int countdownSeconds = 2 * 60;

    private boolean smsCountingDown = false;

    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Counts down exactly as on the modify screen: 120 ticks one second apart,
                    // with the last tick restoring the send label.
                    sendSms.setText("重新发送(" + (--countdownSeconds) + ")");
                    if (countdownSeconds <= 0) {
                        sendSms.setText("发送验证码");
                        smsCountingDown = false;
                    } else
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    @OnClick(R.id.btn_sendSms)
    public void sendSms() {
        if (!smsCountingDown) { //启动计时器后忽略，防止重复点击
            new NetworkTask(this, true) {

                @Override
                public void onResult(BaseResponse result) {
                    handleSmsResponse((StringResult) result);
                }

                @Override
                public BaseResponse work() {
                    return fetchSmsCode();
                }

                public StringResult fetchSmsCode() {
                    // Uri.encode escapes the typed image code and phone, including any slash, so
                    // each stays a single path segment. verifyKey is inserted as is.
                    return HttpUtils.getJson(String.format("https://portal.example/app/forgetPassword/sendMobileCode/%s/%s/%s", verifyKey, Uri.encode(verifyNo.getText().toString()), Uri.encode(phoneNo.getText().toString())), StringResult.class);
                }

                public void handleSmsResponse(StringResult response) {
                    if (null != response) {
                        // smsToken is assigned only after code 2000 matches, and a blank value
                        // shows the server message instead of advancing.
                        if (2000 == response.getResultCode() && !CommonUtils.isBlank(smsToken = response.getData())) {
                            String number = phoneNo.getText().toString();
                            // Shows the first three and last four characters; for example,
                            // "12345678901" becomes "123****8901". The number needs at least four
                            // characters, or substring throws.
                            sendSms_phoneNo.setText(number.substring(0, 3) + "****" + number.substring(number.length() - 4));

                            countdownSeconds = 2 * 60;
                            smsCountingDown = true;
                            countdownHandler.sendEmptyMessage(0);

                            // Step two appears only after the SMS is accepted. A failed send
                            // leaves step one visible.
                            first.setVisibility(View.GONE);
                            second.setVisibility(View.VISIBLE);
                            smsNo.requestFocus();
                        } else {
                            ToastUtil.show(AccountPwdLoginResetActivity.this, response.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPwdLoginResetActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }

    /**
     * There is no old password on this screen. Checks run password, repeat, then SMS code,
     * stopping at the first failure with a toast.
     */
    @OnClick(R.id.btn_done)
    public void done() {
        final String password = pwd.getText().toString();
        if (CommonUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码");
            pwd.requestFocus();
            return;
        }
        // The whole password must be 6 to 12 non-line-break characters, the same rule the modify
        // screen uses.
        if (!password.matches(".{6,12}")) {
            ToastUtil.show(this, "密码不符合规范");
            pwd.requestFocus();
            return;
        }

        String rePassword = rePwd.getText().toString();
        if (CommonUtils.isEmpty(rePassword)) {
            ToastUtil.show(this, "请输入重复密码");
            rePwd.requestFocus();
            return;
        }
        if (!password.equals(rePassword)) {
            ToastUtil.show(this, "密码不一致，请重新输入");
            return;
        }

        final String smsCode = smsNo.getText().toString();
        if (CommonUtils.isBlank(smsCode)) {
            ToastUtil.show(this, "请输入验证码");
            smsNo.requestFocus();
            return;
        }

        new NetworkTask(this, true) {

            @Override
            public void onResult(BaseResponse result) {
                handlePasswordResponse((ObjectResult) result);
            }

            @Override
            public BaseResponse work() {
                return updatePassword();
            }

            public ObjectResult updatePassword() {
                // A GET carries the values in its query string. Phone, password and code go
                // through urlEncode, while smsToken is inserted unencoded.
                return HttpUtils.getJson(String.format("https://portal.example/app/forgetPassword/updateUserPassword?mobile=%s&password=%s&verfyCode=%s&mobileCode=%s",
                                urlEncode(phoneNo.getText().toString()), urlEncode(password), smsToken, urlEncode(smsCode)),
                        ObjectResult.class);
            }

            public void handlePasswordResponse(ObjectResult response) {
                if (null != response) {
                    if (2000 == response.getResultCode()) {
                        ToastUtil.show(AccountPwdLoginResetActivity.this, "设置成功");
                        // Ends the current session and closes MainActivity before LoginActivity
                        // opens.
                        AppHelper.logout(AccountPwdLoginResetActivity.this);
                        AppHelper.appManager.finishActivity(MainActivity.class);

                        AppHelper.startActivity(AccountPwdLoginResetActivity.this, LoginActivity.class, false);
                    } else {
                        ToastUtil.show(AccountPwdLoginResetActivity.this, response.getMsg());
                    }
                } else {
                    ToastUtil.show(AccountPwdLoginResetActivity.this, "网络错误");
                }
            }
        }.start();
    }
}
