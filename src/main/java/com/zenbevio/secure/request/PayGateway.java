/*
 * HTTP access to the payment gateway. The base address comes from the system property
 * "pay.gateway.url" (default http://127.0.0.1:8089). Requests and answers are JSON objects posted to
 * /paycontext (the pay context of an order) and /pay (pay, send SMS code).
 */
package com.zenbevio.secure.request;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PayGateway {

    public static String getBaseUrl() {
        return System.getProperty("pay.gateway.url", "http://127.0.0.1:8089");
    }

    /**
     * Blocking; call it off the main thread.
     */
    public static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(getBaseUrl() + path).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(new String(bytes.toByteArray(), "UTF-8"));
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The order as the merchant sent it (sign renamed to partner_sign), with the device info and
     * location added.
     */
    public static JSONObject orderToJson(PayOrder order) throws JSONException {
        JSONObject json = new JSONObject(order.partnerParams == null ? "{}" : order.partnerParams.toString());
        json.put("extra", order.extra);
        json.put("latitude", order.latitude);
        json.put("longitude", order.longitude);
        return json;
    }

    public static JSONObject cardToJson(BankCard card) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("no_agree", card.agreementNo);
        json.put("card_no", card.cardNo);
        json.put("bank_code", card.bankCode);
        json.put("bank_name", card.bankName);
        json.put("card_type", card.cardType);
        json.put("acct_name", card.holderName);
        json.put("id_type", card.idType);
        json.put("id_no", card.idNo);
        json.put("bind_mob", card.phone);
        json.put("valid_date", card.validDate);
        json.put("cvv2", card.cvv2);
        return json;
    }

    public static BankCard cardFromJson(JSONObject json) {
        BankCard card = new BankCard();
        card.agreementNo = json.optString("no_agree", "");
        card.cardId = card.agreementNo;
        card.cardNo = json.optString("card_no", "");
        card.bankCode = json.optString("bank_code", "");
        card.bankName = json.optString("bank_name", "");
        card.cardType = json.optString("card_type", "0");
        card.holderName = json.optString("acct_name", "");
        card.idType = json.optString("id_type", "0");
        card.idNo = json.optString("id_no", "");
        card.phone = json.optString("bind_mob", "");
        card.validDate = json.optString("valid_date", "");
        card.cvv2 = json.optString("cvv2", "");
        card.bankLogo = json.optString("bank_logo", "");
        card.singleLimit = json.optString("single_amt", "");
        card.dayLimit = json.optString("day_amt", "");
        card.status = json.optString("status", "0");
        return card;
    }
}
