// Plain stand-in for the Umeng analytics SDK (com.umeng.analytics), which Maven Central does not serve.
// It sends nothing anywhere; it only keeps the settings and the last reported error so a test can read them.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static boolean catchUncaughtExceptions;
    public static boolean debugMode;
    public static Throwable lastError;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void reportError(Context context, Throwable error) {
        lastError = error;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
