/*
 * Displays the outcome of a withdrawal from three string extras in the starting intent: the
 * withdrawal type, the amount and the remaining balance. The done button closes the screen.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;

public class WithdrawResultActivity extends BaseActivity {
	
	@Bind(R.id.tv_withdraw_type) 
	TextView withdraw_type;
	
	@Bind(R.id.tv_withdraw_amount) 
	TextView withdraw_amount;
	
	@Bind(R.id.tv_balance) 
	TextView balance;

	@Override
	protected void initView() {
		 setContentView(R.layout.withdraw_result);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Callers must use the keys "type", "withDrawAmount" and "balanceAmount". A missing extra
		// yields null for its field.
		String rtActivity = intent.getStringExtra("type");
		String payAmount = intent.getStringExtra("withDrawAmount");
		String vipExpire = intent.getStringExtra("balanceAmount");
		withdraw_type.setText(rtActivity);
		withdraw_amount.setText(payAmount);
		balance.setText(vipExpire);
	}
	
	@OnClick(R.id.btn_done)
	public void pay() {
		finish();
	}

}
