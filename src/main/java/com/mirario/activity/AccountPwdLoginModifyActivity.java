/*
 * Lets a signed-in user change the login password. validateInputs checks the old, new and repeated
 * passwords. sendSms then requests an SMS code and keeps the returned token in verifyToken, and
 * done posts the old and new passwords with that token and the typed code. A successful SMS reply
 * starts countdownHandler, which relabels the send button once a second and, through
 * smsCountingDown, blocks resends until it ends. done refuses to run while verifyToken is blank,
 * so a successful sendSms has to come first. On success it opens LoginActivity.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AccountPwdLoginModifyActivity extends BaseActivity {

    /**
     * Filled by AccountPwdLoginModifyActivity$$ViewBinder and relabelled on every countdown tick.
     */
    @Bind(R.id.btn_sendSms)
    Button sendSms;

    @Bind(R.id.et_smsNo)
    EditText smsNo;

    @Bind(R.id.et_old_pwd)
    EditText oldPwd;

    @Bind(R.id.et_pwd)
    EditText pwd;

    @Bind(R.id.et_re_pwd)
    EditText rePwd;

    /**
     * The layout must contain every id the ViewBinder requires: btn_sendSms, et_smsNo, et_old_pwd,
     * et_pwd, et_re_pwd and btn_done.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.account_pwd_login_modify);
    }

    /**
     * Assigned from the reply data only when the SMS request returns code 2000. A 2000 reply with
     * blank data still overwrites it with that blank value. done sends it as ckey.
     */
    private String verifyToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so no tick touches sendSms after the activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Seconds left on the resend countdown, reset to 120 before each countdown starts.
     */
    private int countdownSeconds = 2 * 60;
    /**
     * True while the countdown runs. sendSms ignores clicks during that time.
     */
    private boolean smsCountingDown = false;

    /**
     * Created on the main thread, so the handler's ticks run there and may update the button.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Decrements before showing the value. Starting from 120, the first tick, sent
                    // without delay, shows 119. The 120th tick, about 119 seconds later, reaches 0
                    // and at once restores the send label and clears the flag.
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

    /**
     * The passwords must pass validateInputs before any SMS is requested. work performs the GET,
     * and its result is handed to onResult as a StringResult.
     */
    @OnClick(R.id.btn_sendSms)
    public void sendSms() {
        if (validateInputs()) {
            if (!smsCountingDown) //启动计时器后忽略，防止重复点击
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
                        return HttpUtils.getJson(String.format("https://portal.example/app/loginRegist/sendMobileCode/updateLoginPassword"), StringResult.class);
                    }

                    public void handleSmsResponse(StringResult response) {
                        if (null != response) {
                            // The assignment sits inside the condition, so it only happens after
                            // code 2000 matches. A blank token then shows the server message
                            // instead of starting the countdown.
                            if (2000 == response.getResultCode() && !CommonUtils.isBlank(verifyToken = response.getData())) {
                                countdownSeconds = 2 * 60;
                                smsCountingDown = true;
                                // The first tick is immediate, and each tick schedules the next
                                // one a second later.
                                countdownHandler.sendEmptyMessage(0);
                                smsNo.requestFocus();
                            } else {
                                ToastUtil.show(AccountPwdLoginModifyActivity.this, response.getMsg());
                            }
                        } else {
                            // A null response is reported as a network error. Any non-2000 code
                            // shows the server's message.
                            ToastUtil.show(AccountPwdLoginModifyActivity.this, "网络错误");
                        }
                    }
                }.start();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. It returns true only
     * when both passwords are non-empty and differ, the new one is 6 to 12 characters, and the
     * repeat matches it. The equal-passwords and mismatch cases leave focus where it is.
     */
    public boolean validateInputs() {
        String old_password = oldPwd.getText().toString();
        if (CommonUtils.isEmpty(old_password)) {
            ToastUtil.show(this, "请输入旧密码");
            oldPwd.requestFocus();
            return false;
        }

        String password = pwd.getText().toString();
        if (CommonUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入新密码");
            pwd.requestFocus();
            return false;
        }
        if (password.equals(old_password)) {
            ToastUtil.show(this, "新旧密码不能一致，请重新输入");
            return false;
        }
        // matches tests the whole string, and . excludes line breaks. For example, "abc12" (5
        // characters) fails, while "abcdef" (6 characters) passes.
        if (!password.matches(".{6,12}")) {
            ToastUtil.show(this, "密码不符合规范");
            pwd.requestFocus();
            return false;
        }

        String rePassword = rePwd.getText().toString();
        if (CommonUtils.isEmpty(rePassword)) {
            ToastUtil.show(this, "请输入重复密码");
            rePwd.requestFocus();
            return false;
        }
        if (!password.equals(rePassword)) {
            ToastUtil.show(this, "密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Runs validateInputs again, then requires a typed SMS code and a non-blank verifyToken before
     * posting.
     */
    @OnClick(R.id.btn_done)
    public void done() {
        if (validateInputs()) {
            final String smsCode = smsNo.getText().toString();
            if (CommonUtils.isEmpty(smsCode)) {
                ToastUtil.show(this, "请输入验证码");
                smsNo.requestFocus();
                return;
            }
            if (CommonUtils.isBlank(verifyToken)) {
                ToastUtil.show(this, "请先获取验证码");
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
                    // oldPwd and pwd are read again from the fields when the request is built.
                    // ckey carries verifyToken and mobileCode carries the typed code.
                    return HttpUtils.postJsonWithParams("https://portal.example/app/base/updateUserLoginPwd", new RequestParams().add("oldPwd", oldPwd.getText().toString())
                                    .add("newPwd", pwd.getText().toString()).add("ckey", verifyToken).add("mobileCode", smsCode),
                            ObjectResult.class);
                }

                public void handlePasswordResponse(ObjectResult response) {
                    if (null != response) {
                        // Only code 2000 counts as success. Any other code shows the server
                        // message and stays on this screen.
                        if (2000 == response.getResultCode()) {
                            ToastUtil.show(AccountPwdLoginModifyActivity.this, "设置成功");
                            AppHelper.startActivity(AccountPwdLoginModifyActivity.this, LoginActivity.class, true);
                        } else {
                            ToastUtil.show(AccountPwdLoginModifyActivity.this, response.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPwdLoginModifyActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }
}
