/*
 * Base for the app's AppCompat screens. Each instance is added to AppHelper.appManager in onCreate
 * and removed again in finish and in onDestroy. It also wires a shared title bar found by fixed
 * view ids (back button, title text, menu icon) and reports resume and pause to MobclickAgent.
 * Subclasses supply initView, which runs before ButterKnife.bind, so any views it puts on screen
 * can be bound.
 */
package com.mirario.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.mirario.widget.NavButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {
    TextView titleView;
    protected boolean enabled = true;

    protected abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.appManager.addActivity(this);
        // Views created by initView already exist when binding and the bar_btnBack lookup below
        // run; a layout set later would be missed by both.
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
        // The exit animation is applied right after super.finish so it takes the place of the
        // default closing transition.
        overridePendingTransition(R.anim.activity_exit_in, R.anim.activity_exit_out);
    }

    public void setTitle(String title) {
        // The title view is looked up again on every call, so a layout without bar_tvTitle
        // silently ignores the title.
        titleView = (TextView) findViewById(R.id.bar_tvTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    protected void setBackVisible(boolean visible) {
        if (findViewById(R.id.bar_btnBack) != null)
            findViewById(R.id.bar_btnBack).setVisibility(visible ? View.VISIBLE
				: View.INVISIBLE);
	}
	
	public void setMenuIcon(int icon) {
		if (findViewById(R.id.bar_btnMenu) != null) {
			// bar_btnMenu must be a NavButton for this cast; the button is made visible before its
			// icon is set.
			findViewById(R.id.bar_btnMenu).setVisibility(View.VISIBLE);
			((NavButton) findViewById(R.id.bar_btnMenu)).setIcon(icon);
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
		super.onDestroy();
        Logger.logInfo(getClass().getSimpleName() + " ondestroy");
        // finish also removes the activity, so one closed by the system without finish is still
        // removed, and a normal close reaches removeActivity twice.
        AppHelper.appManager.removeActivity(this);
		
	}

}
