/*
 * Signs (binds) a new debit card for this payment: holder name and ID number (offered from the
 * order) and the bank-registered phone. Next asks the gateway to pay with the card, which sends an
 * SMS code; the SMS step is PayAuthSms. SignQuickCard adds the credit card fields.
 */
package com.zenbevio.secure.activityproxy;

import android.content.Intent;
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
import com.zenbevio.secure.util.IdCardValidator;

import org.json.JSONObject;

public class SignCard extends ActivityProxy {

    protected BankCard card;

    protected LinearLayout body;

    private EditText nameInput;

    private EditText idNoInput;

    private EditText phoneInput;

    public SignCard() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        card = activity.getIntent().getParcelableExtra("BANK_CARD");
        if (card == null) {
            card = new BankCard();
        }
        PaySession session = getPaySession();
        body = setContentView(ResourceStrings.signCardTitle);
        addText(body, DialogUtils.formatCardNo(card.cardNo));
        nameInput = addInput(body, ResourceStrings.enterUserName, InputType.TYPE_CLASS_TEXT);
        idNoInput = addInput(body, ResourceStrings.enterIdNo, InputType.TYPE_CLASS_TEXT);
        phoneInput = addInput(body, ResourceStrings.phoneHint, InputType.TYPE_CLASS_PHONE);
        if (session != null && session.getPayOrder() != null) {
            nameInput.setText(session.getPayOrder().accountName);
            idNoInput.setText(session.getPayOrder().idNo);
        }
        addCardFields();
        addButton(body, ResourceStrings.nextStep, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Extra rows for the card kind, before the next button.
     */
    protected void addCardFields() {
    }

    /**
     * Copies the extra rows into the card; false (after a toast) when one is missing.
     */
    protected boolean fillCardFields() {
        return true;
    }

    private void submit() {
        final PaySession session = getPaySession();
        String name = nameInput.getText().toString().trim();
        String idNo = idNoInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        if (session == null || session.getPayContext() == null) {
            activity.finish();
            return;
        }
        if (DialogUtils.isEmpty(name)) {
            showToast(ResourceStrings.enterUserName);
            return;
        }
        if (!IdCardValidator.isValid(idNo)) {
            showToast(ResourceStrings.enterIdNo);
            return;
        }
        if (DialogUtils.isEmpty(phone)) {
            showToast(ResourceStrings.phoneHint);
            return;
        }
        if (!fillCardFields()) {
            return;
        }
        card.holderName = name;
        card.idType = "0";
        card.idNo = idNo;
        card.phone = phone;
        new PayRequestCallback(activity, session, card, ResourceStrings.payingTip) {
            @Override
            public void onSuccess() {
                Intent intent = proxyIntent("PayAuthSms");
                intent.putExtra("BANK_CARD", card);
                activity.startActivity(intent);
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
        }.executeRequest(new String[]{session.getPayContext().signType, "", "", "0"});
    }
}
