/*
 * Background service driven by start intents. The integer extra tjhf-service-cmd picks which
 * worker thread to start: 0 starts WapLoginRetryThread, 1 SessionKeepAliveThread, 2
 * UserInfoRefreshThread and 3 ApkDownloadThread. Each start creates a new thread, so repeated
 * commands can run at the same time. onBind returns null, so clients cannot bind to it.
 */
package com.mirario.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mirario.service.background.ApkDownloadThread;
import com.mirario.service.background.SessionKeepAliveThread;
import com.mirario.service.background.UserInfoRefreshThread;
import com.mirario.service.background.WapLoginRetryThread;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

import java.io.File;

/**
 * 后台服务
 */
public class TjhfService extends Service {
    @Override
    public IBinder onBind(Intent i) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // The system can pass a null intent when it restarts a service; such a call is logged and
        // ignored.
        if (null == intent) {
            Logger.logWarning("无效的服务调用");
            return;
        }
        // The value is -1 when the extra is absent, which falls to the default branch and is
        // logged.
        int cmd = intent.getIntExtra("tjhf-service-cmd", -1);
        switch (cmd) {
            case 0:
                new WapLoginRetryThread(this).start();
                break;
            case 1:
                new SessionKeepAliveThread(this).start();
                break;
            case 2:
                new UserInfoRefreshThread(this).start();
                break;
            case 3:{
                String url = intent.getStringExtra("url");
                if(CommonUtils.isBlank(url)){
                    Logger.logWarning("下载地址为空");
                    return;
                }
                if(!ToastUtil.isSdCardMounted()){
                    ToastUtil.showToast(this, "无SD卡");
                    return;
                }
                // The APK always goes to apk/tjhf.apk under ToastUtil's external storage
                // directory, so every download writes the same file.
                File dir = new File(ToastUtil.getExternalStorageDir(this).getAbsolutePath()+"/apk");
                File file = new File(dir, "tjhf.apk");
                // Creates the apk directory if it is missing before ApkDownloadThread receives the
                // file.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                new ApkDownloadThread(this, url, file).start();
            }
            break;
            default:
                Logger.logWarning("无效的指令(", Integer.valueOf(cmd), ")");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logWarning("服务销毁");
    }
}
