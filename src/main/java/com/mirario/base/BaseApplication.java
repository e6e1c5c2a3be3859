/*
 * Sets up the process: AppHelper, Umeng analytics and push, and an app icon badge. Incoming push
 * messages are turned into notifications, and the badge is set to 1 when the app is in the
 * background. Tapping a message with a url opens it in WebViewActivity. The badge is cleared when
 * a notification is dismissed or when any activity resumes. AppHelper.initialized is the shared
 * flag meaning a badge is showing. The message handler raises it, and clearBadge lowers it only
 * after a successful reset.
 */
package com.mirario.base;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.mirario.R;
import com.mirario.activity.WebViewActivity;
import com.mirario.task.ActivityLifecycleAdapter;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class BaseApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init(this);
        initPush();
        // registerActivityLifecycleCallbacks exists from API 14, hence the check; on older devices
        // the badge is cleared only through a dismissed notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                @Override
                public void onActivityResumed(Activity activity) {
                    clearBadge(AppHelper.appContext);
                }
            });
        }
    }

    private void initPush() {
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setDebugMode(false);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificaitonOnForeground(false);
        mPushAgent.setDisplayNotificationNumber(1);
        mPushAgent.setPushCheck(false);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Logger.logInfo("收到推送消息：" + msg.toString());
                Notification notification = null;
                // builder_id 1 keeps the library's default notification. Every other id gets the
                // notification_view layout, filled with the message title, text and both icons,
                // and the notification cancels itself when tapped.
                switch (msg.builder_id) {
                    case 1:
                        notification = super.getNotification(context, msg);
                        break;
                    default:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                                getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        notification = builder.getNotification();
                        break;
                }
                // The badge is set only while the app is in the background, and always to 1, so
                // three background messages still show 1. Success raises AppHelper.initialized so
                // clearBadge knows there is something to reset.
                if (!ToastUtil.isAppForeground(getApplicationContext())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        boolean success = shortcut.badge.util.BadgeUtils.setBadgeCount(getApplicationContext(), 1);
                        if (success) {
                            AppHelper.initialized = true;
                        }
                        Logger.logInfo("set badger num=1,success=" + success);
                    }
                }

                return notification;
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                Logger.logInfo("notification:" + msg.getRaw().toString() + ":is dismissed by user");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    clearBadge(context);
                }
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                // Messages with an empty or missing url open nothing.
                if (!TextUtils.isEmpty(msg.url)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", msg.title);
                    intent.putExtra("url", msg.url);
                    // The activity is started from the application context rather than an
                    // activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.logWarning("注册推送成功,device_token:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Only the first failure argument is logged.
                Logger.logWarning("注册推送失败:" + s);
            }
        });
    }

    /**
     * Resets the badge to 0 only when one was set. The flag is cleared only on success, so a
     * failed reset is tried again on the next resume or dismissal.
     */
    private void clearBadge(Context context) {
        if (AppHelper.initialized) {
            boolean success = shortcut.badge.util.BadgeUtils.setBadgeCount(context, 0);
            if (success) {
                AppHelper.initialized = false;
            }
        }
    }
}
