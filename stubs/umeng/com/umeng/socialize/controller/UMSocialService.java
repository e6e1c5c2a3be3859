// Plain stand-in for the Umeng social SDK share panel (com.umeng.socialize), which Maven Central does not serve.
// No panel and no network: it records the last share so a test can read it, then answers the listener
// with onStart() and onComplete(WEIXIN, 200, ...) (200 = shared).
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {
    public static String lastTitle;
    public static String lastContent;
    public static String lastImageUrl;
    public static String lastTargetUrl;

    public static void openShare(Activity activity, String title, String content, String imageUrl,
                                 String targetUrl, SocializeListeners.SnsPostListener listener) {
        lastTitle = title;
        lastContent = content;
        lastImageUrl = imageUrl;
        lastTargetUrl = targetUrl;
        if (listener != null) {
            listener.onStart();
            listener.onComplete(SHARE_MEDIA.WEIXIN, 200, new SocializeEntity());
        }
    }
}
