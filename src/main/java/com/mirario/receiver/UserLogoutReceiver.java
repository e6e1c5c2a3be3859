/*
 * Relays a broadcast with the userLogoutReceiver action to the listener's onUserLogout. A null
 * listener is skipped, and errors from the callback are logged, not rethrown.
 */
package com.mirario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirario.util.Logger;

public class UserLogoutReceiver extends BroadcastReceiver {

    /**
     * Set once in the constructor; null is allowed and means the broadcast is only logged.
     */
    private UserLogoutListener listener;

    public UserLogoutReceiver(UserLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logWarning("广播的干活---->>>" + this.getClass().getSimpleName());
        try {
            if ("com.mirario.receiver.userLogoutReceiver".equals(intent.getAction())) {
                if (listener != null)
                    listener.onUserLogout();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public interface UserLogoutListener {
        void onUserLogout();
    }
}
