/*
 * Sign code screen. SIGNCODE_EXTRA_ACTION "SET": the code is typed twice and its salted hash is
 * kept for the order's user on this device; "VERIFY": the typed code's hash must equal the kept
 * one. Either way the screen finishes with RESULT_OK and the code under the key "" that
 * PaySelectDialog reads (sent to the gateway as the password).
 */
package com.zenbevio.secure.activityproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.DialogUtils;

import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PatternLock extends ActivityProxy {

    private static final String PREFS = "zenbevio_sign_code";

    private boolean setMode;

    private EditText codeInput;

    private EditText confirmInput;

    public PatternLock() {
    }

    /**
     * Hash of the sign code kept for the session's user, or null when none is set.
     */
    public static String getSignCode(Context context, PaySession session) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(session.getPayOrder().userId, null);
    }

    /** The code's PBKDF2 hash, salted with the user's id, as it is kept. */
    private static String hash(String userId, String code) {
        try {
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(code.toCharArray(), ("zenbevio:" + userId).getBytes("UTF-8"), 10000, 256)).getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setMode = "SET".equals(activity.getIntent().getStringExtra("SIGNCODE_EXTRA_ACTION"));
        LinearLayout body = setContentView(setMode ? ResourceStrings.setSignCodeTitle : ResourceStrings.verifySignCodeTitle);
        BankCard card = activity.getIntent().getParcelableExtra("SIGNCODE_SELECT_CARD");
        if (card != null) {
            addText(body, String.format(Locale.getDefault(), ResourceStrings.cardFormat, card.bankName,
                    "1".equals(card.cardType) ? ResourceStrings.creditCard : ResourceStrings.debitCard,
                    DialogUtils.maskCardNo(card.cardNo)));
        }
        codeInput = addPasswordInput(body, ResourceStrings.signCodeHint);
        if (setMode) {
            confirmInput = addPasswordInput(body, ResourceStrings.signCodeConfirmHint);
        }
        addButton(body, ResourceStrings.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        PaySession session = getPaySession();
        String code = codeInput.getText().toString().trim();
        if (session == null) {
            activity.finish();
            return;
        }
        if (DialogUtils.isEmpty(code)) {
            showToast(ResourceStrings.signCodeHint);
            return;
        }
        if (setMode) {
            if (!code.equals(confirmInput.getText().toString().trim())) {
                showToast(ResourceStrings.signCodeMismatchTip);
                return;
            }
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(session.getPayOrder().userId, hash(session.getPayOrder().userId, code)).commit();
        } else if (!hash(session.getPayOrder().userId, code).equals(getSignCode(activity, session))) {
            showToast(ResourceStrings.signCodeWrongTip);
            return;
        }
        Intent data = new Intent();
        data.putExtra("", code);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
