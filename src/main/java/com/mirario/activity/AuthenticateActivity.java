/*
 * Prepares a user to open a bank custody account. onCreate fetches the user's profile, which may
 * prefill and lock the name and ID fields. It then wires text watchers that enable the go button
 * and makes the phone number in the help label clickable. onClick goes straight to the
 * account-opening web page when the profile already holds both a real name and an ID number.
 * Otherwise it validates and submits the typed pair for real-name verification and opens the page
 * only after a 2000 result. userInfo is the state shared between the profile load and the click
 * handler.
 */
package com.mirario.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.UserInfo;
import com.mirario.model.response.UserInfoResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.task.SimpleTextWatcher;
import com.mirario.task.WebViewTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AuthenticateActivity extends BaseActivity {

	@Bind(R.id.et_username)
	EditText etUsername;
	@Bind(R.id.et_idCardNo)
	EditText etIdCardNo;
	@Bind(R.id.btn_go)
	Button btnGo;
	@Bind(R.id.tv_tel)
	TextView tvTel;

	/**
	 * Profile from the last load; it stays null until the request returns, and onClick treats null
	 * as unverified.
	 */
	UserInfo userInfo;

	@Override
	protected void initView() {
		setContentView(R.layout.authenticate);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("开通银行存管账户");
		loadUserInfo();
		bindListeners();
	}

	private void bindListeners() {
		// The button is enabled only when both fields hold text. The name is always trimmed; the
		// ID number is trimmed only when the name is edited.
		etUsername.addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().trim().length() > 0 && !TextUtils.isEmpty(etIdCardNo.getText().toString().trim())) {
					btnGo.setEnabled(true);
				} else {
					btnGo.setEnabled(false);
				}
			}
		});
		etIdCardNo.addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Example: an ID field holding "  " has length 2, so with a name present the
				// button is enabled even though only spaces were typed.
				if (s.length() > 0 && !TextUtils.isEmpty(etUsername.getText().toString().trim())) {
					btnGo.setEnabled(true);
				} else {
					btnGo.setEnabled(false);
				}
			}
		});
		// The last 12 characters of the label are the phone number, made clickable to dial
		final String tel = tvTel.getText().toString().trim();
		SpannableString spnble = new SpannableString(tel);
		// Example: a 20-character label gets the colour and click spans over indices 8 to 20.
		spnble.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bar_bg)), tel.length() - 12, tel.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spnble.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
				// than placing the call.
				Uri data = Uri.parse("tel:" + tel.substring(tel.length() - 12));
				intent.setData(data);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {

			}
		}, tel.length() - 12, tel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvTel.setText(spnble);
		// Hides the press highlight; the LinkMovementMethod set next is what lets the
		// ClickableSpan receive taps.
		tvTel.setHighlightColor(Color.TRANSPARENT);
		tvTel.setMovementMethod(LinkMovementMethod.getInstance());
	}

	void loadUserInfo() {
		new NetworkTask(this, false) {
			@Override
			public void onResult(BaseResponse resp) {
				handleResult((UserInfoResult) resp);
			}

			@Override
			public BaseResponse work() {
				return request();
			}

			public UserInfoResult request() {
				return HttpUtils.getJson("https://mportal.lender.example/portal/loginRegist/getUserMsg",
						UserInfoResult.class);
			}

			public void handleResult(UserInfoResult resp) {
				if (resp != null) {
					// Stored even when the result code is not 2000, so onClick may later see a
					// profile from a failed response.
					userInfo = resp.getData();
					if (resp.getResultCode() == 2000 && userInfo != null) {
						// The fields are filled and locked and the button enabled only when both
						// values are known, so onClick then takes its direct branch.
						if (!TextUtils.isEmpty(userInfo.getRealName())
								&& !TextUtils.isEmpty(userInfo.getUserIdNumber())) {
							etIdCardNo.setText(userInfo.getUserIdNumber());
							etUsername.setText(userInfo.getRealName());
							etIdCardNo.setEnabled(false);
							etUsername.setEnabled(false);
							btnGo.setEnabled(true);
						}
					} else {
						ToastUtil.showToast(AuthenticateActivity.this, resp.getMsg());
					}
				} else {
					ToastUtil.showToast(AuthenticateActivity.this, getString(R.string.error_network));
				}
			}

		}.start();
	}

	private void openBankAccount() {
		new WebViewTask(this, true, "https://mportal.lender.example/portal/hxaccount/createAccount", "华兴开户")
				.start();
	}

	@OnClick(R.id.btn_go)
	public void onClick() {
		if (userInfo == null || TextUtils.isEmpty(userInfo.getRealName())
				|| TextUtils.isEmpty(userInfo.getUserIdNumber())) {
			// The check uses the same trimmed ID text that request later sends.
			if (CommonUtils.isIdCard(etIdCardNo.getText().toString().trim())) {
				new NetworkTask(this, true) {
					@Override
					public void onResult(BaseResponse resp) {
						handleResult((ObjectResult) resp);
					}

					@Override
					public BaseResponse work() {
						return request();
					}

					public ObjectResult request() {
						return HttpUtils.getJson(String.format("https://mportal.lender.example/portal/base/authRealNameIDCode/%s/%s",
								Uri.encode(etUsername.getText().toString().trim()),
								Uri.encode(etIdCardNo.getText().toString().trim())), ObjectResult.class);
					}

					public void handleResult(ObjectResult resp) {
						if (resp != null) {
							if (resp.getResultCode() == 2000) {
								ToastUtil.showToast(AuthenticateActivity.this, "审核成功");
								AppHelper.syncUserInfo((Context) AuthenticateActivity.this);
								// The account page opens only after verification succeeds; on
								// failure the screen stays open for correction.
								openBankAccount();
							} else {
								ToastUtil.showToast(AuthenticateActivity.this, resp.getMsg());
							}
						} else {
							ToastUtil.showToast(AuthenticateActivity.this, getString(R.string.error_network));
						}
					}
				}.start();
			} else {
				ToastUtil.showToast(this, "身份证信息不合法");
			}
		} else {
			openBankAccount();
		}
	}
}
