/*
 * Shows four push switches and sends every change on any of them to onCheckedChanged, which the
 * activity implements itself. The listeners are attached in onCreate and rely on the switch fields
 * already being set when super.onCreate returns.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.Logger;
import com.mirario.widget.SwitchButton;

/**
 * 推送设置
 */
@PageMeta
public class SettingPushActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	@Bind(R.id.sb_investment)
	SwitchButton sb_investment;
	
	@Bind(R.id.sb_activity)
	SwitchButton sb_activity;
	
	@Bind(R.id.sb_sms)
	SwitchButton sb_sms;
	
	@Bind(R.id.sb_email)
	SwitchButton sb_email;

	@Override
	protected void initView() {
		setContentView(R.layout.setting_push);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sb_investment.setOnCheckedChangeListener(this);
		sb_activity.setOnCheckedChangeListener(this);
		sb_sms.setOnCheckedChangeListener(this);
		sb_email.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the investment switch has a case, and that case only logs the new state. Changes to
		// the other three switches fall through to default and do nothing.
		switch (buttonView.getId()) {
			case R.id.sb_investment:
				Logger.logWarning("投资提醒：" + isChecked);
				break;
			default:
				break;
		}
		
	}

}
