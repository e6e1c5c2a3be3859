/*
 * One payment request to the gateway: the session's order, the card and the four values [type,
 * password, smsCode, flag_addinfo] are posted as JSON to /pay off the main thread, with a progress
 * dialog while it runs. The answer comes back on the main thread through one of five callbacks:
 * "0000" a final result, "8888" accepted (SMS code sent), an answer with add_pay_para more card
 * details needed, "2008" still processing, anything else a failure.
 */
package com.zenbevio.secure.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.util.DialogUtils;

import org.json.JSONObject;

public abstract class PayRequestCallback {

    // Public: the dialogs' completion listeners read them through the callback.
    public Context context;

    public PaySession paySession;

    /**
     * Same session as paySession.
     */
    public PaySession payInfo;

    private BankCard bankCard;

    private String progressMsg;

    private ProgressDialog progressDialog;

    public PayRequestCallback(Context context, PaySession paySession, BankCard bankCard, String progressMsg) {
        this.context = context;
        this.paySession = paySession;
        this.payInfo = paySession;
        this.bankCard = bankCard;
        this.progressMsg = progressMsg;
    }

    /**
     * The int form carries no progress text (callers pass 0): no progress dialog is shown.
     */
    public PayRequestCallback(Context context, PaySession paySession, BankCard bankCard, int progressMsg) {
        this(context, paySession, bankCard, (String) null);
    }

    public void executeRequest(final String[] values) {
        if (!DialogUtils.isEmpty(progressMsg)) {
            progressDialog = ProgressDialog.show(context, null, progressMsg, true, false);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject response;
                try {
                    JSONObject body = new JSONObject();
                    body.put("order", PayGateway.orderToJson(paySession.getPayOrder()));
                    body.put("card", PayGateway.cardToJson(bankCard));
                    body.put("type", values[0]);
                    body.put("password", values[1]);
                    body.put("sms_code", values[2]);
                    body.put("flag_addinfo", values[3]);
                    response = PayGateway.post("/pay", body);
                } catch (Exception e) {
                    e.printStackTrace();
                    response = null;
                }
                final JSONObject result = response;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismissDialog(progressDialog);
                        dispatch(result);
                    }
                });
            }
        }).start();
    }

    private void dispatch(JSONObject response) {
        if (response == null) {
            PayResult error = new PayResult("{'ret_code':'9999','ret_msg':'交易异常，请联系客服'}");
            onPayFailure(error, "9999", error.getRetMsg());
            return;
        }
        String retCode = response.optString("ret_code", "");
        String retMsg = response.optString("ret_msg", "");
        if ("0000".equals(retCode)) {
            onPayResult(new PayResult(response.toString()));
        } else if ("8888".equals(retCode)) {
            onSuccess();
        } else if (response.has("add_pay_para")) {
            onNeedAddInfo(response);
        } else if ("2008".equals(retCode)) {
            onProcessing(retMsg);
        } else {
            onPayFailure(new PayResult(response.toString()), retCode, retMsg);
        }
    }

    /**
     * Accepted; the SMS code was sent.
     */
    public abstract void onSuccess();

    public abstract void onPayResult(PayResult payResult);

    public abstract void onPayFailure(PayResult payResult, String retcode, String retmsg);

    public abstract void onNeedAddInfo(JSONObject jo);

    public abstract void onProcessing(String retmsg);
}
