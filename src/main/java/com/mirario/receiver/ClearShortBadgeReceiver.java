/*
 * Resets the launcher badge to zero on API 14 and above while AppHelper.initialized is true. The
 * flag is cleared only if setBadgeCount returns true, so a failed reset is tried again on the next
 * broadcast.
 */
package com.mirario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import shortcut.badge.util.BadgeUtils;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;

public class ClearShortBadgeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logInfo("收到通知：清楚桌面图标消息未读数");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && AppHelper.initialized && BadgeUtils.setBadgeCount(context, 0)){
            AppHelper.initialized = false;
        }
    }
}
