package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirario.pay.core.PaymentManager;
import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.ui.AppResources;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import gateway.PayGatewayStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The payment SDK, driven through PayService's binder as an app does, against the gateway stand-in. */
public class SdkJobsTest extends AppTestBase {
    private final PayGatewayStub gateway = new PayGatewayStub();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicReference<Intent> asked = new AtomicReference<Intent>();
    private IPayService payService;
    private ServiceController<PayService> payServiceController;

    @Before
    public void bind() throws Exception {
        String host = System.getProperty("stub.bind", "127.0.0.1");
        System.setProperty("pay.gateway.url", "http://" + host + ":8089");
        gateway.start(8089);
        payServiceController = Robolectric.buildService(PayService.class).create();
        PayService service = payServiceController.get();
        payService = IPayService.Stub.asInterface(service.onBind(new Intent()));
        payService.registerCallback(new IRemoteServiceCallback.Stub() {
            @Override
            public void startActivity(String packageName, String className, int callingPid, Bundle extras) {
                asked.set(new Intent().setClassName(packageName, className).putExtras(extras)
                        .putExtra("CallingPid", callingPid));
            }
        });
    }

    @After
    public void unbind() {
        PayGatewayStub.setPaid(false);
        executor.shutdownNow();
        gateway.stop();
        // the system destroys the service when the app is gone, and with it the SDK's sessions
        payServiceController.destroy();
    }

    static JSONObject order() {
        JSONObject o = new JSONObject();
        o.put("sign_type", "RSA");
        o.put("oid_partner", "201601010000000001");
        o.put("busi_partner", "101001");
        o.put("no_order", "88");
        o.put("dt_order", "20261216120000");
        o.put("money_order", "100.00");
        o.put("notify_url", "https://mportal.example/app/payment/notify");
        o.put("user_id", "1001");
        o.put("id_type", "0");
        o.put("id_no", "110101199001011237");
        o.put("acct_name", "张三");
        o.put("card_no", "6222020200112233445");
        o.put("risk_item", "{\"user_info_bind_phone\":\"13800000001\"}");
        // signed with the merchant's key, as the app's PaymentManager signs
        try {
            Method sign = PaymentManager.class.getDeclaredMethod("sign", String.class, String.class);
            sign.setAccessible(true);
            o.put("sign", sign.invoke(null, o.toJSONString(), StubServer.store().object("rechargeConfig").getString("rsaPrivate")));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return o;
    }

    private Future<String> pay(final JSONObject order) {
        return executor.submit(() -> payService.pay(order.toJSONString()));
    }

    private static JSONObject result(Future<String> f) {
        waitFor("the pay result", f::isDone);
        try {
            return JSON.parseObject(f.get());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the SDK asked the caller to open and waits for the first dialog. */
    private BaseActivity openPayScreen() {
        waitFor("the SDK to ask for its screen", () -> asked.get() != null);
        assertEquals("Plugin", asked.get().getStringExtra("activity_proxy"));
        BaseActivity screen = launch(asked.get());
        waitFor("the pay dialog", SdkJobsTest::payDialogShown);
        return screen;
    }

    /** The saved-card dialog (not the progress dialog before it) is up. */
    static boolean payDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), AppResources.ResourceStrings.pay) != null;
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapInLatestDialog(String text) {
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", button);
        click(button);
    }

    /** Pays with the saved card: the SMS step, then the code the gateway sent. */
    private void payWithSavedCardAndSms() {
        Dialog select = ShadowDialog.getLatestDialog();
        assertTrue(texts(select.getWindow().getDecorView()).contains("3445"));
        tapInLatestDialog(AppResources.ResourceStrings.pay);
        waitFor("the SMS dialog", () -> ShadowDialog.getLatestDialog().findViewById(AppResources.ResourceIds.smsCodeEdit) != null
                && PayGatewayStub.getSmsCode("88") != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        ((TextView) sms.findViewById(AppResources.ResourceIds.smsCodeEdit)).setText(PayGatewayStub.getSmsCode("88"));
        tapInLatestDialog(AppResources.ResourceStrings.confirm);
    }

    @Test
    public void aBadOrderComesBackAsParameterErrorNamingTheField() throws Exception {
        JSONObject o = order();
        o.put("oid_partner", "123");
        JSONObject r = JSON.parseObject(payService.pay(o.toJSONString()));
        assertEquals("1004", r.getString("ret_code"));
        assertTrue(r.getString("ret_msg"), r.getString("ret_msg").contains("oid_partner"));
        o = order();
        o.put("id_no", "110101199001011234");
        assertTrue(JSON.parseObject(payService.pay(o.toJSONString())).getString("ret_msg").contains("身份证"));
    }

    @Test
    public void payingWithTheSavedCardEndsUnpaidOnTheFailureScreen() {
        Future<String> f = pay(order());
        openPayScreen();
        payWithSavedCardAndSms();
        BaseActivity failure = next(BaseActivity.class);
        assertEquals("PayFailure", failure.getIntent().getStringExtra("activity_proxy"));
        View root = failure.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains(PayGatewayStub.UNPAID));
        // leaving the failure screen hands the gateway's answer back to the caller
        click(withText(root, AppResources.ResourceStrings.confirm));
        assertEquals(PayGatewayStub.UNPAID, result(f).getString("ret_code"));
    }

    @Test
    public void theCardListMarksTheCardChosenForThePayment() {
        pay(order());
        openPayScreen();
        // the card list of this payment (no SDK screen opens it: started with the extras it reads)
        View root = launch(new Intent(asked.get()).putExtra("activity_proxy", "BankCardManager")).getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("2233 445|" + AppResources.string.cardTagCurrent + "|"));
    }

    @Test
    public void anOrderNotSignedByTheMerchantsKeyIsRefusedByTheGateway() {
        JSONObject o = order();
        o.put("money_order", "200.00");
        Future<String> f = pay(o);
        waitFor("the SDK to ask for its screen", () -> asked.get() != null);
        launch(asked.get());
        assertEquals("1005", result(f).getString("ret_code"));
    }

    @Test
    public void cancellingThePayDialogReturns1006() {
        Future<String> f = pay(order());
        openPayScreen();
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("1006", result(f).getString("ret_code"));
    }

    @Test
    public void whenTheGatewayPaysTheCallerGetsSuccess() {
        PayGatewayStub.setPaid(true);
        Future<String> f = pay(order());
        openPayScreen();
        payWithSavedCardAndSms();
        JSONObject r = result(f);
        assertEquals(PayGatewayStub.SUCCESS, r.getString("ret_code"));
    }
}
