/*
 * Device information sent with an order for risk control.
 */
package com.zenbevio.secure.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * JSON text with the maker, model, Android version and the host app's package.
     */
    public static String getInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
            json.put("package", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
