package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirario.activity.GestureLockActivity;
import com.mirario.activity.LoginActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.StartActivity;
import com.mirario.net.HttpUtils;
import com.mirario.service.TjhfService;
import com.mirario.util.AppHelper;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * Runs the app in Robolectric against the stand-in server (started fresh, with its shipped data, for every
 * test), the way a user would: from StartActivity, through the screens the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String DEMO_PHONE = "13800000001";
    public static final String DEMO_PASSWORD = "123456";

    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        closeIdleConnections();
        trustStandIn();
        // the app keeps its user and activity stack in statics, which outlive a test in Robolectric
        AppHelper.currentUser = null;
        AppHelper.cookies.clear();
        // a tap whose re-enabling post was dropped with the last test's views would block every ButterKnife tap
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        try {
            AppHelper.appManager.finishAll();
        } catch (NullPointerException noActivityYet) {
            // the stack is made with the first activity
        }
    }

    @After
    public void stopServer() throws Exception {
        // no request of this test's app answers into the next test (its result would reach this test's views there)
        waitForRequests();
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        idleFor(100);
        closeIdleConnections();
    }

    /** Waits until every request the app has started has answered, and lets the answers reach the screens. */
    public static void waitForRequests() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor("the app's requests", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        idle();
    }

    /** Asserts that the app asked for the endpoint and put none of the values in its URLs (HttpUtils logs each URL it asks for). */
    public static void assertKeptOutOfUrls(String endpoint, String... values) {
        List<String> urls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mirario")) {
            if (item.msg.startsWith("发送请求") && item.msg.contains(endpoint)) {
                urls.add(item.msg);
            }
        }
        assertFalse("no request to " + endpoint, urls.isEmpty());
        for (String value : values) {
            assertFalse(urls.toString(), urls.toString().contains(value));
        }
    }

    /** The device trusts the stand-in's certificate (for the app's own downloads and images), as a phone trusts the real server's. */
    public static void trustStandIn() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        try (FileInputStream in = new FileInputStream("src/main/assets/server.cer")) {
            keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    /** The app's one HTTP client outlives a test: connections kept alive to an earlier test's server are closed. */
    static void closeIdleConnections() throws Exception {
        Field client = HttpUtils.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        ((DefaultHttpClient) client.get(null)).getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, e.g. through a splash timer. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper while background requests run, until the condition holds (30 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Creates, starts and resumes the activity for the intent, as the system would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent);
            controllers.add(c);
            c.setup();
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T launch(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return launch(intent);
    }

    /**
     * The activity the app starts next (waiting for its requests), launched. Robolectric keeps started intents
     * newest first; one left from an earlier step (e.g. the gesture set-up after a login) stays underneath.
     */
    public <T extends Activity> T next(Class<T> expected) {
        long end = System.currentTimeMillis() + 30000;
        Intent top;
        while ((top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) == null
                || !expected.getName().equals(top.getComponent().getClassName())) {
            if (System.currentTimeMillis() > end) {
                fail("expected " + expected.getSimpleName() + " but the app started " + (top == null ? "nothing" : top.getComponent()));
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return launch(nextIntent());
    }

    /** Like next(), letting the clock run on meanwhile, through splash and other timers. */
    public <T extends Activity> T nextAfterTimers(Class<T> expected) {
        waitFor("an activity to be started", () -> {
            idleFor(500);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next(expected);
    }

    /** The app started the running activity again with CLEAR_TOP|SINGLE_TOP: the system pauses it, hands it the intent, resumes it. */
    public void broughtBack(Activity running) {
        Intent intent = nextIntent();
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertNotNull("nothing started", intent);
        assertEquals(running.getClass().getName(), intent.getComponent().getClassName());
        assertEquals(flags, intent.getFlags() & flags);
        for (ActivityController<?> c : controllers) {
            if (c.get() == running) {
                c.pause().newIntent(intent).resume();
            }
        }
        idle();
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app with its guide already seen and waits for MainActivity. */
    public MainActivity startApp() {
        AppHelper.init(RuntimeEnvironment.getApplication());
        AppHelper.prefs.edit().putInt("guided", 200).commit();
        launch(StartActivity.class, null);
        MainActivity main = nextAfterTimers(MainActivity.class);
        // the home tab's notices are in (an important one has opened its dialog): no later dialog is taken for it
        waitFor("the home tab's notices", () -> texts(main.getWindow().getDecorView()).contains("公告："));
        return main;
    }

    /** Starts the app, opens 我的, logs in on the login screen it opens and comes back to 我的. */
    public MainActivity startAndLogin(String phone, String password) {
        MainActivity main = meTab(startApp());
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
        waitFor("login", () -> login.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), 0,
                shadowOf(login).getResultIntent());
        idle();
        return main;
    }

    public MainActivity startAndLogin() {
        return startAndLogin(DEMO_PHONE, DEMO_PASSWORD);
    }

    /** Logged in from the start, with the gesture set-up that the app asks for after a login left for later; on 我的. */
    public MainActivity loggedIn(String phone, String password) {
        MainActivity main = startAndLogin(phone, password);
        assertEquals(GestureLockActivity.class.getName(), nextIntent().getComponent().getClassName());
        return meTab(main);
    }

    /** Taps 我的 (the tab stays put while the login it asks for runs). */
    public static MainActivity meTab(MainActivity main) {
        ((android.widget.TabHost) main.findViewById(R.id.nav_host)).setCurrentTab(3);
        idle();
        return main;
    }

    /**
     * Runs the user-info refreshes (TjhfService command 2) the app started so far, as the system would, and waits
     * for the user's info, and for the card when the user has one in the stand-in.
     */
    public static void runUserRefresh() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getIntExtra("tjhf-service-cmd", -1) == 2) {
                Robolectric.buildService(TjhfService.class, service).create().startCommand(0, 1);
            }
        }
        boolean card = StubServer.store().currentUser().get("bankCard") != null;
        waitFor("the user's info", () -> AppHelper.currentUser.getUserInfo() != null
                && (!card || AppHelper.currentUser.getUserBankCardInfo() != null));
    }

    /** Runs every service command the app started (Robolectric only records them). */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(TjhfService.class, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Logs the demo user in from the start (the gesture-lock setup the login asks for left aside) and runs the
     * user-info refresh the login asks the app's service for.
     */
    public MainActivity loginAndRefresh() {
        MainActivity main = startAndLogin();
        while (nextIntent() != null) {
            // the gesture-lock setup
        }
        runUserRefresh();
        return main;
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        click(v);
    }

    /** A tap; also lets ButterKnife's click debouncing reset, as a user's next tap would find it. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Types into an EditText, or into the first EditText inside a compound input view. */
    public static void type(Activity a, int id, String text) {
        EditText e = firstEditText(a.findViewById(id));
        assertNotNull("no input " + a.getResources().getResourceEntryName(id), e);
        e.setText(text);
        idle();
    }

    /** Types into the field key by key, as a keyboard does: the field's key listener and filters take each key. */
    public static void typeKeys(Activity a, int id, String text) {
        type(a, id, "");
        EditText e = firstEditText(a.findViewById(id));
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            e.dispatchKeyEvent(key);
        }
        idle();
    }

    static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, joined by '|': what a user sees on a screen. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
