package com.mirario.pay.core;

import android.app.Activity;

import com.mirario.model.PayOrderRequest;

/**
 * PaymentManager 的旧名称，回调接口不同
 */
public class PaymentHelper {

    private static final PaymentHelper instance = new PaymentHelper();

    public static PaymentHelper getInstance() {
        return instance;
    }

    public void pay(Activity activity, PayOrderRequest order, String rsaPrivate, final Callback callback) {
        PaymentManager.getInstance().pay(activity, order, rsaPrivate, new PaymentManager.PaymentCallback() {
            @Override
            public void onPaymentResult(boolean result, String code, String msg, String noagree) {
                callback.onPayResult(result, code, msg, noagree);
            }
        });
    }

    public interface Callback {
        void onPayResult(boolean result, String code, String msg, String noAgree);
    }
}
