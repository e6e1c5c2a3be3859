// Plain stand-in for the Umeng push SDK (com.umeng.message), which Maven Central does not serve.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
