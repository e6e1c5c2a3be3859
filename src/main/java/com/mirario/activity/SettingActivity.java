/*
 * Runs the settings page. It shows the signed-in user's name, masked phone number, email and bank
 * card state, plus the combined size of the app's cache and files folders, and has rows that open
 * the account, push, feedback and about pages. onCreate uses the bound views right after
 * super.onCreate. It shows the exit button for a logged-in user, measures the folders, requests
 * the help URL and the user data, and registers a receiver that fetches the user data again.
 * onDestroy unregisters that receiver. Network replies arrive in onResult, which fills the views
 * and the userInfo and bankCardInfo fields that onClick reads later.
 */
package com.mirario.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.BankCard2;
import com.mirario.model.UserInfo;
import com.mirario.model.response.BankCard2Result;
import com.mirario.model.response.UserInfoResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.HttpUtils;
import com.mirario.receiver.RefreshUserInfoReceiver;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CacheUtil;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

/**
 * 更多设置页面
 */
@PageMeta
public class SettingActivity extends BaseActivity {

	@Bind(R.id.tv_cache_size)
	TextView cache_size;
	
	@Bind(R.id.btn_exit)
	Button btnExit;
	
	@Bind(R.id.tv_realName)
	TextView realName;
	
	@Bind(R.id.tv_phoneNo)
	TextView phoneNo;
	
	@Bind(R.id.tv_email)
	TextView email;
	
	@Bind(R.id.tv_bankCard)
	TextView bankCard;
	
	@Bind(R.id.help_center)
	View help_center;

	/**
	 * Built on the first clear_cache tap and reused for every later tap.
	 */
	ConfirmDialog clearCacheDialog;

	/**
	 * Null until a user-info request succeeds. onClick reads it to choose which account page to
	 * open and what data to pass.
	 */
	UserInfo userInfo;
	
	BankCard2 bankCardInfo;
	
	/**
	 * Set from the help-URL reply and read by the help_center listener at the moment of a tap.
	 */
	String helpUrl;

	@Override
	protected void initView() {
		setContentView(R.layout.setting);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The exit button is only ever made visible here. With no current user it keeps the
		// visibility set in the layout.
		if(AppHelper.currentUser != null){
			btnExit.setVisibility(View.VISIBLE);
		}
		updateCacheSize();
		
		loadHelpUrl();
		
		refreshUserInfo();
		// The action string must match the action of the refresh broadcast. The registration here
		// is paired with the unregisterReceiver call in onDestroy.
		IntentFilter intentFilter = new IntentFilter("com.mirario.receiver.refreshUserInfoReceiver");
		registerReceiver(refreshReceiver,intentFilter);
	}
	
	@Override
	public void onDestroy() {
		// Matches the registration in onCreate. Without this call the receiver would stay
		// registered after the page has gone.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/**
	 * Each broadcast that matches the filter from onCreate reruns refreshUserInfo, which reloads
	 * both the user data and the bank card data.
	 */
	RefreshUserInfoReceiver refreshReceiver = new RefreshUserInfoReceiver(new RefreshUserInfoReceiver.RefreshUserInfoListener(){

		@Override
		public void onRefreshUserInfo() {
			refreshUserInfo();
		}
	});

	/**
	 * Starts two independent requests, one for user info and one for the bank card, whose replies
	 * can arrive in either order. Each reply updates only its own views and field. If nobody is
	 * signed in, the method returns at once and sends no request.
	 */
	public void refreshUserInfo(){
		
		if(AppHelper.currentUser == null){
			Logger.logWarning("非法请求");
			return;
		}
		
		new NetworkTask<UserInfoResult>(this,false) {

			@Override
			public void onResult(UserInfoResult result) {
				// Only result code 2000 counts as success. Any other code, or a null result,
				// leaves the views as they were.
				if (result != null && result.getResultCode() == 2000) {
					userInfo = result.getData();
					if (userInfo != null) {
						if(!CommonUtils.isEmpty(userInfo.getRealName()))
							realName.setText(userInfo.getRealName());
						if(!CommonUtils.isEmpty(userInfo.getUserPhone()))
							phoneNo.setText(userInfo.getUserPhone().substring(0, 3) + "****" + userInfo.getUserPhone().substring(userInfo.getUserPhone().length() - 4));
						// A missing email shows a "not bound" text. An empty name or phone number
						// instead keeps whatever text the view already has.
						if(!CommonUtils.isEmpty((userInfo.getUserEmail())))
							email.setText(userInfo.getUserEmail());
						else 
							email.setText("未绑定");
					} 
				} 
			}

			@Override
			public UserInfoResult work() {
				return HttpUtils.getJson("https://mportal.finapp.example/finapp/loginRegist/getUserMsg", UserInfoResult.class);
			}

		}.start();
		
		new NetworkTask<BankCard2Result>(this,false) {

			@Override
			public void onResult(BankCard2Result result) {
				if (result != null && result.getResultCode() == 2000) {
					bankCardInfo = result.getData();
					if (bankCardInfo != null) {
						// Only an isUse value of exactly "Y" marks the card as bound. Any other
						// value, including null, changes nothing.
						if("Y".equals(bankCardInfo.getIsUse()))
							bankCard.setText("已绑定");
					} 
				} 
			}

			@Override
			public BankCard2Result work() {
				return HttpUtils.getJson("https://mportal.finapp.example/finapp/myAccount/getUserBankCardNew", BankCard2Result.class);
			}

		}.start();
	}
	

	/**
	 * 更新缓存大小
	 */
	public void updateCacheSize() {
		// Adds up the cache and files folders, which are the same two folders that clearCache
		// empties.
		long cacheSize = 0L;
		cacheSize += CacheUtil.getDirSize(getCacheDir());

		cacheSize += CacheUtil.getDirSize(getFilesDir());

		// A total of zero or less shows 0KB directly instead of going through formatSize.
		if (cacheSize <= 0) {
			cache_size.setText("0KB");
		} else {
			cache_size.setText(CacheUtil.formatSize(cacheSize));
		}
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		// The deletion runs off the main thread. The result is sent back through cacheHandler
		// because views must be changed on the main thread.
		new Thread() {
			public void run() {
				CacheUtil.deleteFiles(getCacheDir(), false);
				CacheUtil.deleteFiles(getFilesDir(), false);
				// Message 0 is the only case cacheHandler handles. It resets the label to 0KB
				// without measuring the folders again.
				cacheHandler.sendEmptyMessage(0);
			};
		}.start();
	}

	/**
	 * 监听事件
	 */
	@OnClick({R.id.push_setting,R.id.bind_email,R.id.realname,R.id.bind_phone,R.id.bank_cards,R.id.pwd_manager,R.id.clear_cache,R.id.idea_feedback,R.id.about,R.id.btn_exit})
	public void onClick(View v) {
		
		// Dispatches on the view id. The realname, bind_phone and bind_email rows depend on
		// whether userInfo has loaded yet.
		switch (v.getId()) {
		case R.id.realname:
			// With a known real name, AccountRealnameActivity opens with the name and ID number in
			// a bundle. Otherwise, including before userInfo has loaded,
			// AccountRealnameSettingActivity opens with no bundle.
			if (userInfo != null && !CommonUtils.isEmpty(userInfo.getRealName())) {
				Bundle bundle = new Bundle();
				bundle.putString("realName", userInfo.getRealName());
				bundle.putString("idCardNo", userInfo.getUserIdNumber());
				AppHelper.startActivity(this, AccountRealnameActivity.class,bundle, false);
			} else {
				AppHelper.startActivity(this, AccountRealnameSettingActivity.class, false);
			}
			break;
		case R.id.bind_phone:
			// A tap on this row does nothing until the user data has arrived.
			if (userInfo != null) {
				Bundle bundle = new Bundle();
				bundle.putString("phoneNo", userInfo.getUserPhone());
				AppHelper.startActivity(this, AccountPhoneActivity.class,bundle, false);
			} 
			break;
		case R.id.bind_email:
			// AccountEmailActivity opens with the address only when userInfo has an email that
			// passes the isBlank check. Otherwise the email setup page opens.
			if (userInfo != null && !CommonUtils.isBlank(userInfo.getUserEmail())) {
				Bundle bundle = new Bundle();
				bundle.putString("email", userInfo.getUserEmail());
				AppHelper.startActivity(this, AccountEmailActivity.class, bundle,false);
			} else {
				AppHelper.startActivity(this, AccountEmailSettingActivity.class, false);
			}
			break;
		case R.id.bank_cards: {
			AppHelper.startActivity(this,
					AccountBankCardActivity.class, false);
		}
			break;
		case R.id.pwd_manager: {
			AppHelper.startActivity(this,
					AccountPwdActivity.class, false);
		}
			break;
		case R.id.push_setting:
			AppHelper.startActivity(this, SettingPushActivity.class, false);
			break;
		case R.id.clear_cache:
			// The dialog and its OK listener are created only once. Clearing starts only from the
			// dialog's OK button, not from the row tap itself.
			if(clearCacheDialog == null){
				clearCacheDialog = new ConfirmDialog(this);
				clearCacheDialog.setMessage("确定要清除缓存吗?").setOnOkListener(new AlertDialog2.OnOkListener(){

					@Override
					public void onOkClick() {
						clearCache();
					}

				});
			}
			clearCacheDialog.show();
			break;
		case R.id.idea_feedback:
			AppHelper.startActivity(this, SettingFeedbackActivity.class, false);
			break;
		case R.id.about:
			AppHelper.startActivity(this, SettingAboutActivity.class, false);
			break;
		case R.id.btn_exit:
			logout();
			break;
		}
	}
	
	/**
	 * 退出登录
	 */
	public void logout() {
		
		// Sends two logout requests without waiting for either to finish. Only the second reply
		// clears the local session and opens LoginActivity.
		new NetworkTask<ObjectResult>(this,false) {
			@Override
			public void onResult(ObjectResult result) {
				// This reply is checked with isSuccess rather than result code 2000, and either
				// way it is only logged.
				if(result != null && result.isSuccess()){
					Logger.logWarning("微信退出成功");
				}else{
					Logger.logWarning("微信退出失败");
				}
			}

			@Override
			public ObjectResult work() {
				return HttpUtils.getJson(String.format("https://m.finapp.example/finapp/loginRegist/logoutApp"),ObjectResult.class);
			}

		}.start();
		
		new NetworkTask<ObjectResult>(this,true) {

			@Override
			public void onResult(ObjectResult result) {
				if(result != null && result.getResultCode() == 2000){
					Logger.logWarning("App退出成功");
				}else{
					Logger.logWarning("App退出失败");
				}
				// Runs on any reply, including a null or failed one, so the local logout does not
				// depend on what the server answers.
				AppHelper.logout(SettingActivity.this);
				AppHelper.startActivity(SettingActivity.this, LoginActivity.class, true);
				
			}
			@Override
			public ObjectResult work() {
				return HttpUtils.getJson(String.format("https://mportal.finapp.example/finapp/loginRegist/logout"),ObjectResult.class);
			}

		}.start();
		
	}
	
	/**
	 * 加载网页地址
	 */
	public void loadHelpUrl() {
		new NetworkTask<StringResult>(this,false) {

			@Override
			public void onResult(StringResult result) {
				// Without a successful reply, or when the URL is null, help_center gets no
				// listener here, so tapping it does nothing.
				if (result != null && result.getResultCode() == 2000) {
					helpUrl = result.getData();
					if (helpUrl != null) {
						help_center.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// helpUrl is read when the view is tapped, so it uses the value
								// stored just above.
								AppHelper.openWebView(SettingActivity.this, helpUrl, "帮助中心", false);
							}
						});
					}
				} 
			}

			@Override
			public StringResult work() {
				return HttpUtils.getJson(String.format("https://mportal.finapp.example/finapp/tools/getHelpUrl"),StringResult.class);
			}

		}.start();
	}

	/**
	 * Created as a field while the activity is being constructed on the main thread, so
	 * handleMessage runs there and may change cache_size.
	 */
	private Handler cacheHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				cache_size.setText("0KB");
				break;
			}
		};
	};

}
