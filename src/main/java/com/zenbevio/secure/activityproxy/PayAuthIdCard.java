/*
 * Confirms the payer's identity before a sign code is set: the typed ID number must be valid and
 * equal the order's. Finishes with RESULT_OK and the number under "intent_id_no".
 */
package com.zenbevio.secure.activityproxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.IdCardValidator;

public class PayAuthIdCard extends ActivityProxy {

    private EditText idNoInput;

    public PayAuthIdCard() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LinearLayout body = setContentView(ResourceStrings.authIdCardTitle);
        PaySession session = getPaySession();
        if (session != null) {
            addText(body, session.getPayOrder().accountName);
        }
        idNoInput = addInput(body, ResourceStrings.enterIdNo, InputType.TYPE_CLASS_TEXT);
        addButton(body, ResourceStrings.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        PaySession session = getPaySession();
        String idNo = idNoInput.getText().toString().trim();
        if (!IdCardValidator.isValid(idNo)) {
            showToast(ResourceStrings.enterIdNo);
            return;
        }
        if (session == null || !idNo.equalsIgnoreCase(session.getPayOrder().idNo)) {
            showToast(ResourceStrings.idNoMismatchTip);
            return;
        }
        Intent data = new Intent();
        data.putExtra("intent_id_no", idNo);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
