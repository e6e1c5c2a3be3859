// Plain stand-in for the Umeng push SDK message (com.umeng.message.entity), which Maven Central does not serve.
// Reads the push JSON: fields from "body" (title, text, ticker, url, after_open, builder_id).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private final JSONObject raw;
    public int builder_id;
    public String title;
    public String text;
    public String ticker;
    public String url;
    public String after_open;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body == null) {
            body = raw;
        }
        builder_id = body.optInt("builder_id", 0);
        title = body.optString("title", null);
        text = body.optString("text", null);
        ticker = body.optString("ticker", null);
        url = body.optString("url", null);
        after_open = body.optString("after_open", null);
    }

    public JSONObject getRaw() {
        return raw;
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
