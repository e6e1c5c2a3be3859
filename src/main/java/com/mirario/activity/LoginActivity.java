/*
 * Signs a user in by name and password and reports the outcome to the caller as the activity
 * result. onCreate fills in the last user name and avatar from AppHelper.prefs. login checks both
 * inputs and sends them in a background request. On success it stores the uid and credentials and
 * calls AppHelper.onLogin before closing. Every finish() call, including the back key's, goes
 * through finishWithResult, so the caller gets a result extra that is true only after a successful
 * login.
 */
package com.mirario.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.IntegerResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.CryptoUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.IconEditText;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.iv_user_icon) ImageView user_icon;
    @Bind(R.id.username) IconEditText username;
    @Bind(R.id.password) IconEditText password;

    @Override
    protected void initView() {
        setContentView(R.layout.login);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // Focus jumps to the password field only when a saved user name was filled in.
        String loginName = AppHelper.prefs.getString("login_username", null);
        if (!CommonUtils.isBlank(loginName)) {
            username.getEdittext().setText(loginName);
            password.getEdittext().requestFocus();
        }

        String userIcon = AppHelper.prefs.getString("user_icon", null);
        if (!CommonUtils.isBlank(userIcon)) {
            Picasso.with(this).load(userIcon).placeholder(R.drawable.user_default_icon).into(user_icon);
        }
    }

    @OnClick(R.id.tv_register)
    public void register() {
        AppHelper.startActivity(this, RegisterActivity.class, true);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd() {
        AppHelper.startActivity(this, AccountPwdLoginResetActivity.class, true);
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_login)
    public void login() {
        // Empty input stops here with a toast and focus on the empty field, so no request is sent.
        final String name = username.getTextValue();
        if (CommonUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入用户名");
            username.requestInputFocus();
            return;
        }
        final String pwd = password.getTextValue();
        if (CommonUtils.isEmpty(pwd)) {
            ToastUtil.showToast(this, "请输入密码");
            password.requestInputFocus();
            return;
        }

        new NetworkTask(this, true) {
            @Override
            public void onResult(BaseResponse result) {
                handleLogin((IntegerResult) result);
            }

            @Override
            public BaseResponse work() {
                return requestLogin();
            }

            public IntegerResult requestLogin() {
                // Both values are URL-encoded, so characters such as & or spaces in the password
                // can't break the query string.
                String url = String.format("https://mportal.example/app/loginRegist/login?uname=%s&pwd=%s",
                        Uri.encode(name), Uri.encode(pwd));
                return HttpUtils.getJson(url, IntegerResult.class);
            }

            public void handleLogin(IntegerResult richResult) {
                if (richResult != null) {
                    // Success needs code 2000 and a positive uid in data; otherwise the server's
                    // message is shown and the screen stays open for another try.
                    if (richResult.getResultCode() == 2000 && richResult.getData() > 0) {

                        try {
                            SharedPreferences.Editor editor = AppHelper.prefs.edit();
                            editor.putInt("login_uid", richResult.getData());
                            editor.putString("login_username", name);
                            editor.putString("user_nickname",name);
                            // If encrypting the password or any other write throws, the error is
                            // only logged, and the login below still goes ahead.
                            editor.putString("login_password", CryptoUtils.encrypt(pwd));
                            editor.commit();
                        } catch (Exception ex) {
                            Logger.logError(ex);
                        }
                        AppHelper.onLogin(LoginActivity.this, richResult.getData(), true);
                        finishWithResult(true);
                    } else {
                        ToastUtil.showToast(LoginActivity.this, richResult.getMsg());
                    }
                } else {
                    ToastUtil.showToast(LoginActivity.this, "网络错误");
                }
            }
        }.start();
    }

    /**
     * Sets result code 0 with a boolean extra named result, which MainActivity's onActivityResult
     * reads, then calls the base finish directly to avoid looping through the override.
     */
    public void finishWithResult(boolean result) {
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putBoolean("result", result);
        i.putExtras(b);
        setResult(0, i);
        super.finish();
    }

    /**
     * Overridden so back presses and any other finish call report result false.
     */
    @Override
    public void finish() {
        finishWithResult(false);
    }
}
