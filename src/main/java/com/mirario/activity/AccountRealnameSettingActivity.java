/*
 * Collects a real name and an ID number and submits them for verification in one GET request. On a
 * 2000 result it refreshes the stored user info and closes; otherwise it shows the server message
 * or a network error.
 */
package com.mirario.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.model.response.ObjectResult;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AccountRealnameSettingActivity extends BaseActivity {

	@Bind(R.id.et_realName)
	EditText realName;

	@Bind(R.id.et_idCardNo)
	EditText idCardNo;

	@Override
	protected void initView() {
		setContentView(R.layout.account_realname_setting);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@OnClick(R.id.btn_done)
	public void save() {
		final String name = realName.getText().toString();
		// Each failing check shows a toast, focuses its field and returns before any request is
		// made.
		if (CommonUtils.isBlank(name)) {
			ToastUtil.showToast(this, "请输入真实姓名");
			realName.requestFocus();
			return;
		}
		final String cardNo = idCardNo.getText().toString();
		if (CommonUtils.isEmpty(cardNo)) {
			ToastUtil.showToast(this, "请输入身份证号");
			idCardNo.requestFocus();
			return;
		}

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
				// Both values are URI-encoded because they become path segments; a slash or space
				// in the name would otherwise change the path.
				return HttpUtils.getJson(
						String.format("https://mportal.lender.example/portal/base/authRealNameIDCode/%s/%s",
								Uri.encode(name), Uri.encode(cardNo)),
						ObjectResult.class);
			}

			public void handleResult(ObjectResult resp) {
				if (resp != null) {
					if (resp.getResultCode() == 2000) {
						ToastUtil.showToast(AccountRealnameSettingActivity.this, "审核成功");
						// On success the user info is re-synced and the screen finishes; on a
						// non-2000 code the screen stays open for another try.
						AppHelper.syncUserInfo((Context) AccountRealnameSettingActivity.this);
						AccountRealnameSettingActivity.this.finish();
					} else {
						ToastUtil.showToast(AccountRealnameSettingActivity.this, resp.getMsg());
					}
				} else {
					ToastUtil.showToast(AccountRealnameSettingActivity.this, "网络错误");
				}
			}
		}.start();
	}

}
