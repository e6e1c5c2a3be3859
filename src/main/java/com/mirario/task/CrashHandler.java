/*
 * Handles an uncaught throwable by reporting it to Umeng analytics with the stored context, then
 * calling AppHelper.exitApp().
 */
package com.mirario.task;

import android.content.Context;

import com.mirario.util.AppHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 闪退处理
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Context context;

	public CrashHandler(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		MobclickAgent.reportError(context, ex);
		AppHelper.exitApp();
	}
}
