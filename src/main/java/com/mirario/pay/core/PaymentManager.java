package com.mirario.pay.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirario.model.PayOrderRequest;
import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.service.PayService;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.TreeMap;

/**
 * 充值支付：把订单签名后交给支付 SDK 的 PayService，等待支付结果并在主线程回调。
 */
public class PaymentManager {

    /**
     * 支付网关表示支付成功的 ret_code
     */
    public static final String SUCCESS_CODE = "0000";

    private static PaymentManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    public void pay(final Activity activity, PayOrderRequest order, String rsaPrivate,
                    final PaymentCallback callback) {
        order.setSign(sign(JSON.toJSONString(order), rsaPrivate));
        final String orderJson = JSON.toJSONString(order);
        final Context appContext = activity.getApplicationContext();

        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                final ServiceConnection conn = this;
                final IPayService payService = IPayService.Stub.asInterface(binder);
                final IRemoteServiceCallback remoteCallback = new IRemoteServiceCallback.Stub() {
                    @Override
                    public void startActivity(String packageName, String className, int callingPid, Bundle extras) {
                        final Intent intent = new Intent();
                        intent.setClassName(packageName, className);
                        intent.putExtras(extras);
                        intent.putExtra("CallingPid", callingPid);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                activity.startActivity(intent);
                            }
                        });
                    }
                };
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String code = "9999";
                        String msg = "交易异常，请联系客服";
                        String noAgree = null;
                        try {
                            payService.registerCallback(remoteCallback);
                            // 阻塞直到 SDK 得出支付结果
                            JSONObject result = JSON.parseObject(payService.pay(orderJson));
                            code = result.getString("ret_code");
                            msg = result.getString("ret_msg");
                            noAgree = result.getString("no_agree");
                            payService.unregisterCallback(remoteCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish(appContext, conn, callback, code, msg, noAgree);
                    }
                }).start();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        if (!appContext.bindService(new Intent(appContext, PayService.class), connection, Context.BIND_AUTO_CREATE)) {
            finish(appContext, null, callback, "9999", "交易异常，请联系客服", null);
        }
    }

    private void finish(final Context appContext, final ServiceConnection connection, final PaymentCallback callback,
                        final String code, final String msg, final String noAgree) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    appContext.unbindService(connection);
                }
                callback.onPaymentResult(SUCCESS_CODE.equals(code), code, msg, noAgree);
            }
        });
    }

    /**
     * SHA1withRSA 签名：除 sign 外的字段按键名排序，拼成 key=value&key=value，私钥为 base64 的 PKCS8
     */
    private static String sign(String orderJson, String rsaPrivate) {
        TreeMap<String, Object> fields = new TreeMap<String, Object>(JSON.parseObject(orderJson));
        fields.remove("sign");
        StringBuilder content = new StringBuilder();
        for (String key : fields.keySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(fields.get(key));
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaPrivate, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // 签名失败时 sign 为空，SDK 返回参数校验错误[sign]
            e.printStackTrace();
            return null;
        }
    }

    public interface PaymentCallback {
        void onPaymentResult(boolean result, String code, String msg, String noagree);
    }
}
