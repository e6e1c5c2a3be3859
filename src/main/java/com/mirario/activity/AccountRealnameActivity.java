/*
 * Shows a real name and a masked ID number that arrive through the starting intent under the keys
 * realName and idCardNo; nothing is fetched here.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.util.CommonUtils;

@PageMeta
public class AccountRealnameActivity extends BaseActivity {

	@Bind(R.id.tv_realName)
	TextView tv_realName;

	@Bind(R.id.tv_idCardNo)
	TextView tv_idCardNo;

	@Override
	protected void initView() {
		setContentView(R.layout.account_realname);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String realName = intent.getStringExtra("realName");
		String idCardNo = intent.getStringExtra("idCardNo");
		tv_realName.setText(realName);
		// A blank or missing number leaves the ID view with its layout text. Example: an
		// 18-character number keeps its first and last characters around 11 asterisks.
		if (!CommonUtils.isBlank(idCardNo)) {
			// Show only the first and last character of the ID card number
			tv_idCardNo.setText(idCardNo.substring(0, 1) + "***********" + idCardNo.substring(idCardNo.length() - 1));
		}
	}

}
