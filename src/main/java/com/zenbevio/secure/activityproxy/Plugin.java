/*
 * First SDK screen of a payment. It asks the payment gateway for the pay context of the session's
 * order (sign type, password type, saved cards), keeps it in the session and opens the matching
 * dialog over this screen: no saved card -> PayMain (pay with a new card); sign type "1" ->
 * PaySelectDialog; "2"/"5" -> PaySelectDialog once a sign code is set, else SetSignCodeDialog; any
 * other sign type -> PaySelectSmsDialog. A failed answer ends the payment with it.
 */
package com.zenbevio.secure.activityproxy;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.request.PayGateway;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.widget.dialog.PaySelectDialog;
import com.zenbevio.secure.widget.dialog.PaySelectSmsDialog;
import com.zenbevio.secure.widget.dialog.SetSignCodeDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Plugin extends ActivityProxy {

    private ProgressDialog progressDialog;

    private PaySelectDialog paySelectDialog;

    private PaySelectSmsDialog paySelectSmsDialog;

    private SetSignCodeDialog setSignCodeDialog;

    public Plugin() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final PaySession session = getPaySession();
        if (session == null || session.getPayOrder() == null) {
            activity.finish();
            return;
        }
        progressDialog = ProgressDialog.show(activity, null, AppResources.ResourceStrings.loadingTip, true, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject response = null;
                try {
                    response = PayGateway.post("/paycontext", PayGateway.orderToJson(session.getPayOrder()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final JSONObject result = response;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismissDialog(progressDialog);
                        if (!activity.isFinishing()) {
                            onPayContext(session, result);
                        }
                    }
                });
            }
        }).start();
    }

    private void onPayContext(PaySession session, JSONObject response) {
        if (response == null || !"0000".equals(response.optString("ret_code"))) {
            session.setPayResult(new PayResult(response == null
                    ? "{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}" : response.toString()));
            return;
        }
        BasicInfo info = new BasicInfo();
        info.signType = response.optString("sign_type", "1");
        info.typePasswd = response.optString("type_passwd", "");
        info.orderAmount = session.getPayOrder().orderAmount;
        List<BankCard> cards = new ArrayList<BankCard>();
        JSONArray array = response.optJSONArray("cards");
        for (int i = 0; array != null && i < array.length(); i++) {
            cards.add(PayGateway.cardFromJson(array.optJSONObject(i)));
        }
        info.bankCards = cards;
        session.setPayContext(info);

        String signType = info.signType;
        if (cards.isEmpty()) {
            activity.startActivity(proxyIntent("PayMain"));
            activity.finish();
        } else if (signType.equals("1")
                || ((signType.equals("2") || signType.equals("5")) && PatternLock.getSignCode(activity, session) != null)) {
            paySelectDialog = new PaySelectDialog(activity, session);
            paySelectDialog.show();
        } else if (signType.equals("2") || signType.equals("5")) {
            setSignCodeDialog = new SetSignCodeDialog(activity, session);
            setSignCodeDialog.show();
        } else {
            paySelectSmsDialog = new PaySelectSmsDialog(activity, session);
            paySelectSmsDialog.show();
        }
    }

    @Override
    public void onResume() {
        if (paySelectDialog != null) {
            paySelectDialog.onResume();
        }
        if (paySelectSmsDialog != null) {
            paySelectSmsDialog.onResume();
        }
    }

    @Override
    public void onDestroy() {
        DialogUtils.dismissDialog(progressDialog);
        if (paySelectDialog != null) {
            paySelectDialog.dismiss();
        }
        if (paySelectSmsDialog != null) {
            paySelectSmsDialog.dismiss();
        }
        if (setSignCodeDialog != null) {
            setSignCodeDialog.dismiss();
        }
    }
}
