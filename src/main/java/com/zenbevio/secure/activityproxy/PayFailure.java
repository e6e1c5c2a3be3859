/*
 * Failure screen: shows PAY_RESULT_RETCODE and PAY_RESULT_RETMSG. Leaving it (OK, back) stores the
 * PAY_RESULT_FAILURE result in the session, which ends the payment with that result.
 */
package com.zenbevio.secure.activityproxy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.PaySession;
import com.zenbevio.secure.ui.AppResources.ResourceStrings;

import java.util.Locale;

public class PayFailure extends ActivityProxy {

    private PayResult payResult;

    public PayFailure() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        payResult = activity.getIntent().getParcelableExtra("PAY_RESULT_FAILURE");
        String retCode = activity.getIntent().getStringExtra("PAY_RESULT_RETCODE");
        String retMsg = activity.getIntent().getStringExtra("PAY_RESULT_RETMSG");
        LinearLayout body = setContentView(ResourceStrings.payFailureTitle);
        addText(body, String.format(Locale.getDefault(), ResourceStrings.payFailureFormat, retMsg, retCode));
        addButton(body, ResourceStrings.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPay();
            }
        });
    }

    private void finishPay() {
        PaySession session = getPaySession();
        if (session != null && payResult != null) {
            session.setPayResult(payResult);
        }
        activity.finish();
    }

    @Override
    public void onBackClick() {
        finishPay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPay();
            return true;
        }
        return false;
    }
}
