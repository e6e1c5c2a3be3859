/*
 * Wraps a payment result JSON string. It keeps the raw text and pulls out ret_code and ret_msg.
 * Factories build error results, and getTrimmedJson produces the string returned to callers.
 * Across processes only the raw JSON is parcelled, and it is reparsed on arrival.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class PayResult implements Parcelable {
    private String retCode = "";
    private String retMsg = "";
    private String originalJson = "";

    public String getOriginalJson() {
        return originalJson;
    }

    public String getRetMsg() {
        return retMsg;
    }

    /**
     * org.json parses leniently, so the single-quoted literals built in this file are accepted.
     * Missing keys become empty strings, unparsable text gives code 9999, and originalJson is
     * stored whether or not parsing succeeded.
     */
    public PayResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            retCode = jsonObject.optString("ret_code", "");
            retMsg = jsonObject.optString("ret_msg", "");
        } catch (Exception e) {
            retCode = "9999";
            retMsg = "交易异常，请联系客服";
        }
        originalJson = json;
    }

    
    /**
     * Builds a ret_code 1004 result whose ret_msg ends with desc in brackets; for example,
     * invalidParam("sign") ends with [sign].
     */
    public static PayResult invalidParam(String desc){
        String format = String.format("{'ret_code':'1004','ret_msg':'商户请求参数校验错误[%s]'}", desc);
        return new PayResult(format);
    }
    
    /**
     * Only a six-character code is shortened, by dropping its first two characters, so "001004"
     * becomes "1004". Empty, null and other lengths pass through unchanged.
     */
    private String trimRetCode(String retCode) {
        if (!TextUtils.isEmpty(retCode)) {
            if (retCode.length() == 6) {
                retCode = retCode.substring(2);
            }
        }
        return retCode;
    }

    /**
     * Reparses originalJson instead of using the stored fields, and overwrites retCode as a side
     * effect. If originalJson cannot be parsed, the fixed ret_code 9999 text is returned instead.
     */
    public String getTrimmedJson() {
        String trimmedJson = null;
        try {
            JSONObject jsonObject = new JSONObject(originalJson);
            retCode = jsonObject.optString("ret_code", "");
            // 截掉六位 ret_code 的前两位
            jsonObject.put("ret_code", trimRetCode(retCode));
            trimmedJson = jsonObject.toString();
        } catch (Exception e) {
            PayResult systemErrorPayResult = new PayResult("{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}");
            trimmedJson = systemErrorPayResult.getOriginalJson();
        }
        return trimmedJson;
    }

    public static final Parcelable.Creator CREATOR = new PayResultCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only originalJson is written, so the reader must parse it again to recover retCode and
        // retMsg.
        dest.writeString(originalJson);
    }

}
