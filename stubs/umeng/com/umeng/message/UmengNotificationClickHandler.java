// Plain stand-in for the Umeng push SDK (com.umeng.message), which Maven Central does not serve.
// handleMessage hands a clicked notification on to openUrl when the message says "go_url".
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        if ("go_url".equals(msg.after_open)) {
            openUrl(context, msg);
        }
    }

    public void dismissNotification(Context context, UMessage msg) {
    }

    public void openUrl(Context context, UMessage msg) {
    }
}
