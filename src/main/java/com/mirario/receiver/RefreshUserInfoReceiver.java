/*
 * Calls onRefreshUserInfo on the listener given at construction when a broadcast carries the
 * refreshUserInfoReceiver action. A null listener or any other action leads only to the log line.
 */
package com.mirario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirario.util.Logger;

public class RefreshUserInfoReceiver extends BroadcastReceiver {

    private RefreshUserInfoListener listener;

    public RefreshUserInfoReceiver(RefreshUserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logWarning("广播的干活---->>>" + this.getClass().getSimpleName());
        // Any exception thrown by the callback is caught and logged, so onReceive returns
        // normally.
        try {
            if ("com.mirario.receiver.refreshUserInfoReceiver".equals(intent.getAction())) {
                if (listener != null)
                    listener.onRefreshUserInfo();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public interface RefreshUserInfoListener {
        void onRefreshUserInfo();
    }
}
