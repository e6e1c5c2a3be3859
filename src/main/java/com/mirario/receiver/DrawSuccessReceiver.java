/*
 * Forwards a broadcast to a DrawSuccessListener. When the action equals the drawSuccessReceiver
 * string and a listener was given, onDrawSuccess runs; other actions are only logged.
 */
package com.mirario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirario.util.Logger;

public class DrawSuccessReceiver extends BroadcastReceiver {

    private DrawSuccessListener listener;

    public DrawSuccessReceiver(DrawSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logWarning("广播的干活---->>>" + this.getClass().getSimpleName());
        // Exceptions from the listener are logged rather than propagated out of onReceive.
        try {
            if ("com.mirario.receiver.drawSuccessReceiver".equals(intent.getAction())) {
                if (listener != null)
                    listener.onDrawSuccess();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public interface DrawSuccessListener {
        void onDrawSuccess();
    }
}
