// Plain stand-in for the Umeng push SDK (com.umeng.message), which Maven Central does not serve.
// No push server: it keeps the settings and the handlers it is given, so a test can hand a message to
// getMessageHandler() / getNotificationClickHandler(); register() answers at once with a fixed token.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    public static final String DEVICE_TOKEN = "stand-in-device-token";
    private static PushAgent instance;

    private boolean debugMode;
    private boolean notificationOnForeground = true;
    private int displayNotificationNumber;
    private boolean pushCheck;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setNotificaitonOnForeground(boolean onForeground) {
        this.notificationOnForeground = onForeground;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setPushCheck(boolean pushCheck) {
        this.pushCheck = pushCheck;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(DEVICE_TOKEN);
    }

    public void onAppStart() {
    }
}
