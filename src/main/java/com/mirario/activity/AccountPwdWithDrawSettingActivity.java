/*
 * Lets the user set a withdrawal password that is confirmed by an SMS code. Both buttons first run
 * validateInputs. sendSms then requests a code, stores the returned ticket in smsTicket and starts
 * a countdown that blocks resends. done posts the ticket, the code and the new password, and
 * closes the screen on success. The countdown handler, smsTicket and counting are shared by these
 * paths and by the network callbacks.
 */
package com.mirario.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AccountPwdWithDrawSettingActivity extends BaseActivity {

	/**
	 * Token from a successful code request; done refuses to submit while it is blank, so a code
	 * must be requested first.
	 */
	private String smsTicket;

	@Bind(R.id.btn_sendSms)
	Button sendSms;

	@Bind(R.id.et_smsNo)
	EditText smsNo;

	@Bind(R.id.et_pwd)
	EditText pwd;

	@Bind(R.id.et_re_pwd)
	EditText rePwd;

	/**
	 * Seconds left before another code may be requested; reset to 120 on each successful send.
	 */
	private int countdownSeconds = 120;

	/**
	 * True while the countdown runs, so sendSms returns early and no second code is requested.
	 */
	private boolean counting = false;

	// Ticks once per second to update the resend countdown on the button
	private Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Decrements before displaying: the first tick, sent right after a send, shows
				// 119, and the 120th tick reaches 0 and restores the label.
				--countdownSeconds;
				sendSms.setText("重新发送(" + countdownSeconds + ")");
				if (countdownSeconds <= 0) {
					sendSms.setText("发送验证码");
					counting = false;
				} else {
					countdownHandler.sendEmptyMessageDelayed(0, 1000);
				}
				break;
			}
		}
	};

	@Override
	protected void initView() {
		setContentView(R.layout.account_pwd_withdraw_setting);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onDestroy() {
		// Drops pending ticks so the handler stops updating the button of a destroyed screen.
		countdownHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@OnClick(R.id.btn_sendSms)
	public void sendSms() {
		// The passwords are checked before a code is sent, so both fields must already be valid.
		if (validateInputs()) {
			if (counting) {
				return;
			}
			new NetworkTask(this, true) {
				@Override
				public void onResult(BaseResponse resp) {
					handleResult((StringResult) resp);
				}

				@Override
				public BaseResponse work() {
					return request();
				}

				public StringResult request() {
					return HttpUtils.getJson(String.format(
							"https://mportal.lender.example/portal/loginRegist/sendMobileCode/updateWithrawPassword"),
							StringResult.class);
				}

				public void handleResult(StringResult resp) {
					if (resp != null) {
						// smsTicket is assigned only when the result code is 2000, because &&
						// skips the call otherwise. A blank ticket with code 2000 shows the server
						// message instead of starting the countdown.
						if (resp.getResultCode() == 2000 && !CommonUtils.isBlank(smsTicket = resp.getData())) {
							countdownSeconds = 120;
							counting = true;
							countdownHandler.sendEmptyMessage(0);
							smsNo.requestFocus();
						} else {
							ToastUtil.showToast(AccountPwdWithDrawSettingActivity.this, resp.getMsg());
						}
					} else {
						ToastUtil.showToast(AccountPwdWithDrawSettingActivity.this, "网络错误");
					}
				}
			}.start();
		}
	}

	public boolean validateInputs() {
		String pwdStr = pwd.getText().toString();
		if (CommonUtils.isEmpty(pwdStr)) {
			ToastUtil.showToast(this, "请输入提现密码");
			pwd.requestFocus();
		} else if (!pwdStr.matches(".{6,18}")) {
			ToastUtil.showToast(this, "密码不符合规范");
			pwd.requestFocus();
		} else {
			String repwdStr = rePwd.getText().toString();
			if (CommonUtils.isEmpty(repwdStr)) {
				ToastUtil.showToast(this, "请输入重复密码");
				rePwd.requestFocus();
			} else if (!pwdStr.equals(repwdStr)) {
				ToastUtil.showToast(this, "密码不一致，请重新输入");
			} else {
				return true;
			}
		}
		// Reached by every failure branch, each of which shows a toast first.
		return false;
	}

	@OnClick(R.id.btn_done)
	public void done() {
		if (validateInputs()) {
			final String smsCodeStr = smsNo.getText().toString();
			if (CommonUtils.isEmpty(smsCodeStr)) {
				ToastUtil.showToast(this, "请输入验证码");
				smsNo.requestFocus();
			} else if (CommonUtils.isBlank(smsTicket)) {
				ToastUtil.showToast(this, "请先获取验证码");
			} else {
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
						return HttpUtils.postJson(String.format(
								"https://mportal.lender.example/portal/base/firstSetWithdrawPwd?ckey=%s&mobileCode=%s&newPwd=%s",
								Uri.encode(smsTicket), Uri.encode(smsCodeStr), Uri.encode(pwd.getText().toString())),
								ObjectResult.class);
					}

					public void handleResult(ObjectResult resp) {
						if (resp != null) {
							if (resp.getResultCode() == 2000) {
								ToastUtil.showToast(AccountPwdWithDrawSettingActivity.this, "设置成功");
								AppHelper.syncUserInfo((Context) AccountPwdWithDrawSettingActivity.this);
								AccountPwdWithDrawSettingActivity.this.finish();
							} else {
								ToastUtil.showToast(AccountPwdWithDrawSettingActivity.this, resp.getMsg());
							}
						} else {
							ToastUtil.showToast(AccountPwdWithDrawSettingActivity.this, "网络错误");
						}
					}
				}.start();
			}
		}
	}

}
