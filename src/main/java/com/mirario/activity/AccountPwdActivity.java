/*
 * Password settings menu that opens the login, withdrawal or gesture password screen, depending on
 * which row was tapped.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

@PageMeta
public class AccountPwdActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.account_pwd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All three rows share this handler and are told apart by view id.
     */
    @OnClick({R.id.login_pwd, R.id.withdraw_pwd, R.id.gesture_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_pwd:
                AppHelper.startActivity(this, AccountPwdLoginActivity.class, false);
                break;
            case R.id.withdraw_pwd:
                // The withdrawal screen is chosen from the cached user. A non-blank withdraw
                // password opens AccountPwdWithDrawActivity, while a null user, null user info or
                // blank password all open AccountPwdWithDrawSettingActivity.
                if (AppHelper.currentUser != null && AppHelper.currentUser.getUserInfo() != null && !CommonUtils.isBlank(AppHelper.currentUser.getUserInfo().getWithdrawPwd())) {
                    AppHelper.startActivity(this, AccountPwdWithDrawActivity.class, false);
                } else {
                    AppHelper.startActivity(this, AccountPwdWithDrawSettingActivity.class, false);
                }
                break;
            case R.id.gesture_pwd:
                AppHelper.startActivity(this, AccountPwdGestureActivity.class, false);
                break;
        }
    }

}
