/*
 * Lets the user turn gesture-password protection on or off and change a gesture already stored.
 * The switch mirrors AppHelper's enabled flag. Turning it on with no stored gesture launches
 * GestureLockActivity as request 0, and the modify row first verifies the current gesture through
 * GestureVerifyActivity as request 1. onActivityResult then completes either flow from the boolean
 * result extra.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.SwitchButton;

@PageMeta
public class AccountPwdGestureActivity extends BaseActivity {

    @Bind(R.id.sb_gesture)
    SwitchButton gesture;
    @Bind(R.id.ll_modify_container)
    View ll_modify_container;

    @Override
    protected void initView() {
        setContentView(R.layout.account_pwd_gesture);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The modify row is shown only once a gesture is stored; onActivityResult reveals it
        // later, after one is first drawn.
        if (!CommonUtils.isBlank(AppHelper.getGesturePassword())) {
            ll_modify_container.setVisibility(View.VISIBLE);
        }

        boolean isGesturePasswordEnabled = AppHelper.isGesturePasswordEnabled();
        // The saved state is applied before the listener is attached, so this initial change
        // neither writes the flag back nor launches anything.
        gesture.setChecked(isGesturePasswordEnabled);
        gesture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // No gesture set yet: ask the user to draw one first
                    if (CommonUtils.isBlank(AppHelper.getGesturePassword())) {
                        AppHelper.startActivityForResult(AccountPwdGestureActivity.this, GestureLockActivity.class, 0);
                        // Unchecking here runs this listener again with isChecked false, which
                        // stores the disabled flag. Only onActivityResult checks the switch again.
                        gesture.setChecked(false);
                    } else {
                        AppHelper.setGesturePasswordEnabled(isChecked);
                    }
                } else {
                    AppHelper.setGesturePasswordEnabled(isChecked);
                }
            }
        });
    }

    @OnClick(R.id.modify)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify:
                Bundle data = new Bundle();
                data.putInt("type", 1);
                // The verify screen is started with type 1 in its extras, and its answer comes
                // back under request code 1.
                AppHelper.startActivityForResult(this, GestureVerifyActivity.class, data, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never read. Each branch goes on only when data is non-null and its result
        // extra is true.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    if (data.getBooleanExtra("result", false)) {
                        // Setting the switch runs the listener again. It enables the flag if a
                        // gesture is now stored; otherwise it opens the lock screen again.
                        gesture.setChecked(true);
                        ll_modify_container.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                if (data != null) {
                    if (data.getBooleanExtra("result", false)) {
                        AppHelper.startActivity(this, GestureLockActivity.class, false);
                    }
                }
                break;
        }
    }
}
