// Plain stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
