/*
 * Fragment-capable counterpart of the AppCompat base screen. It registers with
 * AppHelper.appManager, runs initView before ButterKnife.bind, and wires the bar_btnBack and
 * bar_tvTitle views when present. It also starts push and reports resume and pause to
 * MobclickAgent, and plays the custom exit animation on finish. It offers no back-visibility or
 * menu-icon helpers.
 */
package com.mirario.base;

import android.os.Bundle;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.util.AppHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseFragmentActivity extends FragmentActivity {
    TextView titleView;

    protected abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.appManager.addActivity(this);
        // Views created by initView exist before binding and the back-button lookup, which depend
        // on them.
        this.initView();
        AppHelper.init(this);
        ButterKnife.bind(this);
        if (findViewById(R.id.bar_btnBack) != null) {
            findViewById(R.id.bar_btnBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void finish() {
        AppHelper.hideKeyboard(this);
        AppHelper.appManager.removeActivity(this);
        super.finish();
        // Called right after super.finish so the custom animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.activity_exit_in, R.anim.activity_exit_out);
    }

    public void setTitle(String title) {
        titleView = (TextView) findViewById(R.id.bar_tvTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removal happens before super.onDestroy here; finish also removes, so a normal close
        // reaches removeActivity twice.
        AppHelper.appManager.removeActivity(this);
        super.onDestroy();
    }
}
