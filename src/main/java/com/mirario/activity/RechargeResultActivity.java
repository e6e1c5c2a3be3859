/*
 * Shows the outcome of a recharge from the launching intent's extras. On success it shows the
 * icon, the recharge type, the amount and the balance. On failure it shows the failure icon and an
 * optional reason, and hides the info block. The done button simply closes the screen.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.CommonUtils;

public class RechargeResultActivity extends BaseActivity {
	@Bind(R.id.icon)
	ImageView icon;
	@Bind(R.id.tv_recharge_result)
	TextView tv_result;
	@Bind(R.id.tv_recharge_result_dsp)
	TextView tv_result_dsp;
	@Bind(R.id.ll_rechare_info)
	View recharge_info;
	@Bind(R.id.tv_recharge_type)
	TextView tv_recharge_type;
	@Bind(R.id.tv_recharge_amount)
	TextView tv_recharge_amount;
	@Bind(R.id.tv_balance)
	TextView tv_balance;

	@Override
	protected void initView() {
		setContentView(R.layout.recharge_result);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The bound view fields are used right after this call, so they must already be bound when
		// super.onCreate returns.
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Without an intent or extras, the method returns early and the layout is shown with no
		// result-specific text or visibility changes.
		if (intent == null) return;
		Bundle args = intent.getExtras();
		if (args == null) return;

		// A missing flag defaults to false, so absent extras fall into the failure branch.
		boolean success = args.getBoolean("recharge_result", false);
		if (success) {
			String rechargeType = args.getString("recharge_type");
			String rechargeAmount = args.getString("recharge_amount");
			String balance = args.getString("balance");

			icon.setImageResource(R.drawable.buy_result_yes);
			tv_result.setText("充值成功");
			tv_result_dsp.setVisibility(View.GONE);
			recharge_info.setVisibility(View.VISIBLE);
			tv_recharge_type.setText(rechargeType);
			// Amount and balance are shown as received, with only the 元 suffix appended. No number
			// formatting is applied.
			tv_recharge_amount.setText(rechargeAmount + "元");
			tv_balance.setText(balance + "元");
		} else {
			String reason = args.getString("recharge_fail_reason");

			icon.setImageResource(R.drawable.buy_result_no);
			tv_result.setText("充值失败");
			// A blank or missing reason hides the description line instead of showing empty text.
			if (CommonUtils.isBlank(reason)) {
				tv_result_dsp.setVisibility(View.GONE);
			} else {
				tv_result_dsp.setVisibility(View.VISIBLE);
				tv_result_dsp.setText(reason);
			}
			recharge_info.setVisibility(View.GONE);
		}
	}

	/**
	 * Despite its name, pay() only finishes this activity.
	 */
	@OnClick(R.id.btn_done)
	public void pay() {
		finish();
	}
}
