/*
 * Turns an investment-success broadcast into a typed callback. On the matching action it reads the
 * investType extra, converts it to a ProductType and passes it to the listener given at
 * construction.
 */
package com.mirario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirario.enums.ProductType;
import com.mirario.util.Logger;

public class InvestmentSuccessReceiver extends BroadcastReceiver {

    private InvestmentSuccessListener listener;

    public InvestmentSuccessReceiver(InvestmentSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logWarning("广播的干活---->>>" + this.getClass().getSimpleName());
        try {
            if ("com.mirario.receiver.investmentSuccessReceiver".equals(intent.getAction())) {
                if (listener != null) {
                    // valueOf needs the exact constant name. A null or unknown extra throws, the
                    // catch below logs it, and the listener is not called.
                    ProductType productType = ProductType.valueOf(intent.getStringExtra("investType"));
                    listener.onInvestmentSuccess(productType);
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public interface InvestmentSuccessListener {
        // productType 成功购买的产品类型
        void onInvestmentSuccess(ProductType productType);
    }
}
