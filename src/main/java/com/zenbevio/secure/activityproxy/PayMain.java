/*
 * Pay with a new card: the card number is entered (the order's card_no is offered), then the debit
 * button opens SignCard and the credit button SignQuickCard with the card under "BANK_CARD".
 */
package com.zenbevio.secure.activityproxy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.DialogUtils;

import java.util.Locale;

public class PayMain extends ActivityProxy {

    private EditText cardNoInput;

    public PayMain() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PaySession session = getPaySession();
        LinearLayout body = setContentView(ResourceStrings.payMainTitle);
        if (session != null && session.getPayOrder() != null) {
            addText(body, String.format(Locale.getDefault(), ResourceStrings.payAmountFormat, session.getPayOrder().orderAmount));
        }
        cardNoInput = addInput(body, ResourceStrings.cardNoHint, InputType.TYPE_CLASS_NUMBER);
        if (session != null && session.getPayOrder() != null) {
            cardNoInput.setText(session.getPayOrder().cardNo);
        }
        addButton(body, ResourceStrings.debitCard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next("0", "SignCard");
            }
        });
        addButton(body, ResourceStrings.creditCard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next("1", "SignQuickCard");
            }
        });
    }

    private void next(String cardType, String proxyName) {
        String cardNo = cardNoInput.getText().toString().replace(" ", "");
        if (DialogUtils.isEmpty(cardNo) || cardNo.length() < 14 || cardNo.length() > 19) {
            showToast(ResourceStrings.cardNoHint);
            return;
        }
        BankCard card = new BankCard();
        card.cardNo = cardNo;
        card.cardType = cardType;
        Intent intent = proxyIntent(proxyName);
        intent.putExtra("BANK_CARD", card);
        activity.startActivity(intent);
    }
}
