/*
 * Login password menu whose two rows open the modify screen and the reset screen.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;

@PageMeta
public class AccountPwdLoginActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.account_pwd_login);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both rows share one handler that picks the target activity by view id; an id matching
     * neither row does nothing.
     */
    @OnClick({R.id.modify, R.id.reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify:
                AppHelper.startActivity(this, AccountPwdLoginModifyActivity.class, false);
                break;
            case R.id.reset:
                AppHelper.startActivity(this, AccountPwdLoginResetActivity.class, false);
                break;
        }
    }

}
