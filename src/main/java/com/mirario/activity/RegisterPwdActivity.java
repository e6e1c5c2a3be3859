/*
 * Runs the final sign-up step. It reads the phone, invite code, captcha pair and SMS pair passed
 * from RegisterActivity, validates the two password entries and sends one register request
 * carrying all of them plus AppHelper.channelName. A response with code 2000 and a positive number
 * is handed to AppHelper.onLogin, then this screen finishes and AppHelper.appManager is asked to
 * finish GestureVerifyActivity.
 */
package com.mirario.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.IntegerResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.widget.IconEditText;

public class RegisterPwdActivity extends BaseActivity {
    @Bind(R.id.pwd) IconEditText pwd;
    @Bind(R.id.rePwd) IconEditText rePwd;
    /**
     * Filled from intent extras in onCreate and read only when the register request is built.
     */
    private String phoneNo, inviteNo, verifyKey, verifyNo, smsKey, smsNo;

    @Override
    protected void initView() {
        setContentView(R.layout.register_pwd);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        phoneNo = intent.getStringExtra("phoneNo");
        inviteNo = intent.getStringExtra("inviteNo");
        verifyKey = intent.getStringExtra("verifyKey");
        verifyNo = intent.getStringExtra("verifyNo");
        smsKey = intent.getStringExtra("smsKey");
        smsNo = intent.getStringExtra("smsNo");
    }

    @OnClick(R.id.btn_done)
    public void register() {
        final String password = pwd.getTextValue();
        if (CommonUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码");
            pwd.requestInputFocus();
            return;
        }
        // matches() requires the whole string to be 6 to 12 characters of any kind except line
        // breaks. For example, abc12 (5 characters) fails and abc123 passes.
        if (!password.matches(".{6,12}")) {
            ToastUtil.show(this, "密码不符合规范");
            pwd.requestInputFocus();
            return;
        }
        String rePwdText = rePwd.getTextValue();
        if (CommonUtils.isEmpty(rePwdText)) {
            ToastUtil.show(this, "请输入重复密码");
            rePwd.requestInputFocus();
            return;
        }
        // Compared only after both fields are non-empty, and a mismatch shows a toast without
        // moving focus.
        if (!password.equals(rePwdText)) {
            ToastUtil.show(this, "密码不一致，请重新输入");
            return;
        }

        final NetworkTask checkCodeTask = new NetworkTask(this, true) {
            @Override
            public BaseResponse work() {
                return requestRegister();
            }

            @Override
            public void onResult(BaseResponse result) {
                onRegisterResult((IntegerResult) result);
            }

            public IntegerResult requestRegister() {
                // The user-supplied values are URI-encoded as query parameters, while verifyKey
                // and smsKey are inserted as the server returned them.
                return HttpUtils.getJson(String.format("https://mportal.mirario.com/tjhf/loginRegist/register" +
                        "?mobile=%s&pwd=%s&inviteCode=%s&verifyCodeKey=%s&verifyCodeValue=%s" +
                        "&mobileCodeKey=%s&mobileCodeValue=%s&utm_source=%s",
                        Uri.encode(phoneNo), Uri.encode(password), Uri.encode(inviteNo), verifyKey,
                        Uri.encode(verifyNo), smsKey, Uri.encode(smsNo),
                        AppHelper.channelName), IntegerResult.class);
            }

            public void onRegisterResult(IntegerResult result) {
                if (result != null) {
                    // Both conditions are required: code 2000 with data of 0 or less falls to the
                    // branch that shows the server's message.
                    if (result.getResultCode() == 2000 && result.getData().intValue() > 0) {
                        ToastUtil.show(RegisterPwdActivity.this, "恭喜您，注册成功!");

                        // The returned number is passed to AppHelper.onLogin before this screen
                        // finishes.
                        AppHelper.onLogin(RegisterPwdActivity.this, result.getData(), true);
                        RegisterPwdActivity.this.finish();
                        AppHelper.appManager.finishActivity(GestureVerifyActivity.class);
                    } else
                        ToastUtil.show(RegisterPwdActivity.this, result.getMsg());
                } else
                    ToastUtil.show(RegisterPwdActivity.this, "网络错误");
            }
        };

        checkCodeTask.start();
    }
}
