/*
 * Logs the saved credentials into a mobile login endpoint, with up to five attempts.
 * loginWithRetry reads the username and password from AppHelper.prefs, encrypts the password and
 * posts them as a form through a SimpleTask. A response body of "success" ends the chain. Any
 * other result calls loginWithRetry again with one fewer retry, so retries chain through task
 * callbacks rather than a loop.
 */
package com.mirario.service.background;

import android.content.Context;

import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.SimpleTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.CryptoUtils;
import com.mirario.util.Logger;

import org.apache.http.client.entity.UrlEncodedFormEntity;

public class WapLoginRetryThread extends Thread {

	Context context;

	public WapLoginRetryThread(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void run() {
		try {
			// Without a logged-in user, no attempt is made.
			if (AppHelper.currentUser == null || AppHelper.currentUser.getUid() <= 0) {
				return;
			}

			loginWithRetry(5);
		} catch (Exception e) {
			Logger.logError(e);
		}
	}
	
	/**
	 * retry is the number of attempts left. Starting from 5, attempts run with 5, 4, 3, 2 and 1,
	 * and the call with 0 only logs the limit.
	 */
	public void loginWithRetry(int retry) {
		if (retry <= 0) {
			Logger.logWarning("登录wap错误重试达到上限");
			return;
		}
		
		try {
			// An interrupted pause is logged, and the attempt still proceeds.
			sleep(100L);
		} catch (Exception e) {
			Logger.logError(e);
		}
		
		// The credentials are read again on each attempt, so clearing them stops the chain at the
		// next retry.
		String username = AppHelper.prefs.getString("login_username", null);
		String password = AppHelper.prefs.getString("login_password", null);
		if (CommonUtils.isBlank(username) || CommonUtils.isBlank(password)) {
			return;
		}
		String encryptedPassword = CryptoUtils.encrypt(password);
		
		Logger.logWarning("准备登录wap");
		new SimpleTask(this.context) {
			@Override
			public void onResult(Object result) {
				onWapLoginResult((String) result);
			}
			
			@Override
			public Object work() {
				// A null result from an exception or a missing body never equals "success", so it
				// triggers a retry.
				String result = null;
				
				try {
					String url = "https://m.service.example/api/loginRegist/mobile/login";
					byte[] bytes = HttpUtils.postBytes(url, new UrlEncodedFormEntity(new RequestParams().add("userName", username)
							.add("userPwd", encryptedPassword).toNameValuePairs(), "utf-8"));
					if (bytes != null) {
						result = new String(bytes);
					}
				} catch (Exception e) {
					Logger.logError(e);
				}
				
				return result;
			}
			
			public void onWapLoginResult(String result) {
				if ("success".equals(result)) {
					Logger.logWarning("wap登录成功");
				} else {
					loginWithRetry(retry - 1);
				}
			}
		}.execute();
	}
}
