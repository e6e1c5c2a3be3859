package com.mirario.util;

import android.util.Log;

/**
 * 日志工具，参数依次拼接后写入 android.util.Log
 */
public class Logger {
    private static final String TAG = "mirario";

    public static void logError(Throwable e) {
        Log.e(TAG, "" + e, e);
    }

    public static void logInfo(Object... msgs) {
        Log.i(TAG, join(msgs));
    }

    public static void logWarning(Object... msgs) {
        Log.w(TAG, join(msgs));
    }

    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                sb.append(msg);
            }
        }
        return sb.toString();
    }
}
