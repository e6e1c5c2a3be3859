/*
 * SMS step of a payment with a new card ("BANK_CARD", already sent an SMS code by SignCard): the
 * typed code is sent with the card to the gateway; the send button asks for a new code.
 */
package com.zenbevio.secure.activityproxy;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.request.PayRequestCallback;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.DialogUtils;

import java.util.Locale;

import org.json.JSONObject;

public class PayAuthSms extends ActivityProxy {

    private BankCard card;

    private EditText codeInput;

    public PayAuthSms() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        card = activity.getIntent().getParcelableExtra("BANK_CARD");
        if (card == null) {
            card = new BankCard();
        }
        LinearLayout body = setContentView(ResourceStrings.paySmsTitle);
        addText(body, String.format(Locale.getDefault(), ResourceStrings.smsSentFormat, DialogUtils.formatPhone(card.phone)));
        codeInput = addInput(body, ResourceStrings.smsCodeEmptyTip, InputType.TYPE_CLASS_NUMBER);
        addButton(body, ResourceStrings.sendSmsButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request("");
            }
        });
        addButton(body, ResourceStrings.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeInput.getText().toString().trim();
                if (DialogUtils.isEmpty(code)) {
                    showToast(ResourceStrings.smsCodeEmptyTip);
                    return;
                }
                request(code);
            }
        });
    }

    /**
     * An empty code asks for a new SMS code (no progress dialog); otherwise pays.
     */
    private void request(String code) {
        final PaySession session = getPaySession();
        if (session == null || session.getPayContext() == null) {
            activity.finish();
            return;
        }
        PayRequestCallback callback = new PayRequestCallback(activity, session, card,
                DialogUtils.isEmpty(code) ? null : ResourceStrings.payingTip) {
            @Override
            public void onSuccess() {
                showToast(String.format(Locale.getDefault(), ResourceStrings.smsSentFormat, DialogUtils.formatPhone(card.phone)));
            }

            @Override
            public void onPayResult(PayResult payResult) {
                session.setPayResult(payResult);
            }

            @Override
            public void onPayFailure(PayResult payResult, String retcode, String retmsg) {
                showPayFailure(payResult, retcode);
            }

            @Override
            public void onNeedAddInfo(JSONObject jo) {
            }

            @Override
            public void onProcessing(String retmsg) {
            }
        };
        callback.executeRequest(new String[]{session.getPayContext().signType, "", code, "0"});
    }
}
