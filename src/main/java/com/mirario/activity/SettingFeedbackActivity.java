/*
 * Collects feedback text and a contact phone number and posts them to the server. onCreate fills
 * in the phone number from the current user when one is known. submit checks the text locally,
 * then a NetworkTask sends the phone number, the text and a fixed ANDROID source tag. On success
 * the page closes; otherwise the server's message, or a network error, is shown in a toast.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

/**
 * 意见反馈
 */
@PageMeta
public class SettingFeedbackActivity extends BaseActivity {

	@Bind(R.id.et_content)
	EditText content;
	@Bind(R.id.et_phone)
	EditText phone;
	

	@Override
	protected void initView() {
		setContentView(R.layout.setting_feedback);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each step of the chain is checked, so a missing user, missing user info or blank phone
		// number leaves the field as the layout set it.
		if (AppHelper.currentUser != null && AppHelper.currentUser.getUserInfo() != null && !CommonUtils.isBlank(AppHelper.currentUser.getUserInfo().getUserPhone())) {
			phone.setText(AppHelper.currentUser.getUserInfo().getUserPhone());
		}
	}

	@OnClick(R.id.btn_submit)
	public void submit() {
		
		final String ideaText = content.getText().toString();
		
		// Empty or blank text stops here with a toast and focus on the content box, and no request
		// is sent.
		if (CommonUtils.isBlank(ideaText)) {
			ToastUtil.showToast(this, "请填写内容");
			content.requestFocus();
			return;
		}

		// The limit counts Java chars, so 500 characters pass and 501 are rejected.
		if (ideaText.length() > 500) {
			ToastUtil.showToast(this, "内容不能超过500字符");
			content.requestFocus();
			return;
		}
		
		new NetworkTask<ObjectResult>(this,true) {

			@Override
			public void onResult(ObjectResult result) {
				 if (result != null) {
					 if (result.getResultCode() == 2000) {
						ToastUtil.showToast(SettingFeedbackActivity.this, "提交成功");
						SettingFeedbackActivity.this.finish();
					 } else {
						 // A reply with any code other than 2000 keeps the page open and shows the
						 // server's own message.
						 ToastUtil.showToast(SettingFeedbackActivity.this, result.getMsg());
					 }
				 } else {
					 ToastUtil.showToast(SettingFeedbackActivity.this, "网络错误");
				 }
			}

			@Override
			public ObjectResult work() {
				
				RequestParams params = new RequestParams();
				// The phone number is optional and is sent exactly as typed, even when it is
				// empty.
				params.add("phone",phone.getText().toString()); 
				params.add("idea",ideaText);
				params.add("source","ANDROID");
				return HttpUtils
						.postJsonWithParams(String.format("https://mportal.finapp.example/finapp/suggest/add"),params, ObjectResult.class);
			}

		}.start();
		
	}

}
