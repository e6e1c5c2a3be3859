/*
 * Refreshes the current user's cached data by starting four independent NetworkTask instances:
 * profile, account assets, master status and bank card. In each task, work fetches a typed JSON
 * response, and onResult stores its data on AppHelper.currentUser, but only when the result code
 * is 2000 and the data is non-null. The tasks are started without waiting for one another, so they
 * may finish in any order. This thread only launches them and then ends.
 */
package com.mirario.service.background;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirario.model.BankCard2;
import com.mirario.model.MasterInfo;
import com.mirario.model.UserAccountInfo;
import com.mirario.model.UserInfo;
import com.mirario.model.response.BankCard2Result;
import com.mirario.model.response.MasterInfoResult;
import com.mirario.model.response.UserAccountInfoResult;
import com.mirario.model.response.UserInfoResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;

public class UserInfoRefreshThread extends Thread {
	
	Context context;

	public UserInfoRefreshThread(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void run() {
		try {
			// No task is started without a user, because every result handler writes to
			// currentUser.
			if (AppHelper.currentUser == null) {
				Logger.logWarning("非法请求");
				return;
			}
			
			// 获取用户信息
			new NetworkTask(context, false) {
				@Override
				public void onResult(BaseResponse result) {
					// This cast relies on work returning a UserInfoResult. A null result passes
					// the cast and is rejected in handleUserMsg.
					handleUserMsg((UserInfoResult) result);
				}
				
				@Override
				public BaseResponse work() {
					return fetchUserMsg();
				}
				
				public UserInfoResult fetchUserMsg() {
					UserInfoResult response = null;
					response = HttpUtils.getJson("https://portal.service.example/api/loginRegist/getUserMsg", UserInfoResult.class);
					return response;
				}
				
				public void handleUserMsg(UserInfoResult response) {
					if (response != null && response.getResultCode() == 2000) {
						UserInfo ui = response.getData();
						if (ui != null) {
							AppHelper.currentUser.setUserInfo(ui);
							try {
								// The stored icon is first cleared and then set only when headImg
								// is non-blank. As a result, a blank headImg leaves an empty value
								// rather than the previous user's icon.
								SharedPreferences.Editor editor = AppHelper.prefs.edit();
								editor.putString("user_icon", "");
								editor.commit();
							} catch (Exception e) {
								Logger.logError(e);
							}
							if (!CommonUtils.isBlank(ui.getHeadImg())) {
								try {
									SharedPreferences.Editor editor = AppHelper.prefs.edit();
									editor.putString("user_icon", ui.getHeadImg());
									editor.commit();
								} catch (Exception e) {
									Logger.logError(e);
								}
							}
						}
					}
				}
			}.start();
			
			// 获取用户资金信息
			new NetworkTask(context, false) {
				@Override
				public void onResult(BaseResponse result) {
					// The same pattern applies here: the cast matches fetchAccountAssetInfo's
					// return type, and failures or null data leave the old account info in place.
					handleAccountAssetInfo((UserAccountInfoResult) result);
				}
				
				@Override
				public BaseResponse work() {
					return fetchAccountAssetInfo();
				}
				
				public UserAccountInfoResult fetchAccountAssetInfo() {
					UserAccountInfoResult response = null;
					response = HttpUtils.getJson("https://portal.service.example/api/myAccount/getAccountAssetInfo", UserAccountInfoResult.class);
					return response;
				}
				
				public void handleAccountAssetInfo(UserAccountInfoResult response) {
					if (response != null && response.getResultCode() == 2000) {
						UserAccountInfo info = response.getData();
						if (info != null) {
							AppHelper.currentUser.setUserAccountInfo(info);
						}
					}
				}
			}.start();
			
			// 获取是否是大师信息
			new NetworkTask(context, false) {
				@Override
				public void onResult(BaseResponse result) {
					// The cast matches fetchMasterInfo's return type. A non-2000 code or null data
					// keeps the previous master info.
					handleMasterInfo((MasterInfoResult) result);
				}
				
				@Override
				public BaseResponse work() {
					return fetchMasterInfo();
				}
				
				public MasterInfoResult fetchMasterInfo() {
					MasterInfoResult response = null;
					response = HttpUtils.getJson("https://portal.service.example/api/finance/getIsFinance", MasterInfoResult.class);
					return response;
				}
				
				public void handleMasterInfo(MasterInfoResult response) {
					if (response != null && response.getResultCode() == 2000) {
						MasterInfo info = response.getData();
						if (info != null) {
							AppHelper.currentUser.setUserMasterInfo(info);
						}
					}
				}
			}.start();
			
			// 获取银行卡信息
			new NetworkTask(context, false) {
				@Override
				public void onResult(BaseResponse result) {
					// The cast matches fetchBankCard's return type. The stored card info changes
					// only on a 2000 result with data.
					handleBankCard((BankCard2Result) result);
				}
				
				@Override
				public BaseResponse work() {
					return fetchBankCard();
				}
				
				public BankCard2Result fetchBankCard() {
					BankCard2Result response = null;
					response = HttpUtils.getJson("https://portal.service.example/api/myAccount/getUserBankCardNew", BankCard2Result.class);
					return response;
				}
				
				public void handleBankCard(BankCard2Result response) {
					if (response != null && response.getResultCode() == 2000) {
						BankCard2 info = response.getData();
						if (info != null) {
							AppHelper.currentUser.setUserBankCardInfo(info);
						}
					}
				}
			}.start();
		} catch (Exception e) {
			Logger.logError(e);
		}
	}
}
