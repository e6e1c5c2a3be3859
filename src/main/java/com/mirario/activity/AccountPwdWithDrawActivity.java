/*
 * Presents two choices, reset and modify, that open AccountPwdWithDrawResetActivity and
 * AccountPwdWithDrawModifyActivity. Both clicks reach onClick through the ViewBinder, which
 * chooses the target by view id.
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
public class AccountPwdWithDrawActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.account_pwd_withdraw);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Any id other than reset or modify falls through the switch and does nothing.
     */
    @OnClick({R.id.reset, R.id.modify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                AppHelper.startActivity(this, AccountPwdWithDrawResetActivity.class, false);
                break;
            case R.id.modify:
                AppHelper.startActivity(this, AccountPwdWithDrawModifyActivity.class, false);
                break;
        }
    }
}
