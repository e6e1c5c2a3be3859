/*
 * Keeps server sessions alive by calling two keep-session endpoints while a user is logged in. The
 * static running flag is shared by every instance, so only one loop runs at a time, and any other
 * started instance returns at once. Each five-minute cycle either pings or exits. The flag is
 * cleared on logout or on interrupt, which lets a later instance start.
 */
package com.mirario.service.background;

import android.content.Context;

import com.mirario.net.HttpUtils;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionKeepAliveThread extends Thread {
	
	private static final AtomicBoolean running = new AtomicBoolean(false);

	Context context;

	public SessionKeepAliveThread(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void run() {
		if (!running.compareAndSet(false, true)) {
			return;
		}
		while (true) {
			try {
				sleep(5 * 60 * 1000L);
				
				if (AppHelper.currentUser == null || AppHelper.currentUser.getUid() <= 0) {
					running.set(false);
					return;
				}
				
				// The endpoints are pinged only when the last-login stamp is more than five
				// minutes old, and the stamp is then reset. Other exceptions are logged and the
				// loop continues.
				if ((System.currentTimeMillis() - AppHelper.currentUser.getLastLoginTime().getTime()) > 5 * 60 * 1000L) {
					HttpUtils.getJson("https://portal.service.example/api/keepSession", Object.class);
					HttpUtils.getJson("https://m.service.example/api/keepSession", Object.class);
					AppHelper.currentUser.setLastLoginTime(new Date());
				}
			} catch (InterruptedException e) {
				running.set(false);
				return;
			} catch (Exception e) {
				Logger.logError(e);
			}
		}
	}
}
