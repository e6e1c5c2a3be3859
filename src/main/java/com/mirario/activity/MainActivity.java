/*
 * Hosts the app's bottom-tab navigation and reacts to app-wide events that switch tabs. Its three
 * receivers never switch tabs themselves; they only record pendingTab and set tabChangePending,
 * and onResume applies the switch when the activity returns to the foreground. onCreate builds one
 * tab per MainTab value and registers the receivers, and onDestroy unregisters them. A successful
 * result for request code 0 leads to gesture-lock setup, and exiting needs two back presses within
 * two seconds.
 */
package com.mirario.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.TabHost;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.enums.MainTab;
import com.mirario.receiver.RefreshUserInfoReceiver;
import com.mirario.receiver.UserLogoutReceiver;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.MyFragmentTabHost;
import com.mirario.widget.NavItemHolder;

public class MainActivity extends BaseFragmentActivity {

    @Bind(R.id.nav_host)public MyFragmentTabHost fragmentTabHost;

    /**
     * True for two seconds after the first back press; a second press within that window exits the
     * app.
     */
    boolean exitPending = false;
    private int pendingTab = -1;
    /**
     * Set by every receiver and cleared in onResume only when a switch actually happens, so a
     * request for the tab already shown stays pending.
     */
    private boolean tabChangePending = false;

    RefreshUserInfoReceiver refreshUserReceiver = new RefreshUserInfoReceiver(
            new RefreshUserInfoReceiver.RefreshUserInfoListener() {
                @Override
                public void onRefreshUserInfo() {
                    // After user info is refreshed, the next resume switches to the ME tab.
                    pendingTab = MainTab.ME.ordinal();
                    tabChangePending = true;
                }
            });

    UserLogoutReceiver logoutReceiver = new UserLogoutReceiver(
            new UserLogoutReceiver.UserLogoutListener() {
                @Override
                public void onUserLogout() {
                    // Only a logout while the ME tab is showing sends the user back to INDEX; on
                    // any other tab the current tab is kept.
                    if (fragmentTabHost.getCurrentTab() == MainTab.ME.ordinal()) {
                        pendingTab = MainTab.INDEX.ordinal();
                        tabChangePending = true;
                    }
                }
            });

    BroadcastReceiver changeTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which onResume treats as no request even though
            // tabChangePending is set.
            pendingTab = intent.getIntExtra("KEY_CHANGE_TAB", -1);
            tabChangePending = true;
            Logger.logInfo("receiver changeTabReceiver with newTab=" + pendingTab);
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.main);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // This only warns; setup goes on even when no network is detected.
        if (ToastUtil.getNetworkType(this) == ToastUtil.NetworkType.UNKNOWN) {
            ToastUtil.showTip(this, "请检查网络");
        }

        /**
         * 配置fragmentTabHost
         */
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.nav_fragment);
        // Tabs are added in MainTab declaration order, so each value's ordinal is its tab index,
        // which the receivers and onResume rely on.
        for (int i = 0; i < MainTab.values().length; i++) {
            MainTab mainOpt = MainTab.values()[i];
            TabHost.TabSpec spec = fragmentTabHost.newTabSpec(mainOpt.name()).setIndicator(
                    new NavItemHolder(this, mainOpt).getView());
            fragmentTabHost.addTab(spec, mainOpt.getFragmentClass(), null);
        }

        AppHelper.checkAppUpdate(this, false);

        /**
         * 注册广播
         */
        registerReceiver(refreshUserReceiver, new IntentFilter(
                "com.mirario.receiver.refreshUserInfoReceiver"));
        registerReceiver(logoutReceiver, new IntentFilter(
                "com.mirario.receiver.userLogoutReceiver"));

        // Registered through LocalBroadcastManager, so only in-process ACTION_CHANGE_TAB
        // broadcasts reach it, unlike the two receivers above, which use the global
        // registerReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeTabReceiver,
                new IntentFilter("ACTION_CHANGE_TAB"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // 切换到广播请求的标签页
        if (pendingTab != -1 && tabChangePending) {
            // For example, pendingTab 2 while tab 0 shows switches to tab 2 and clears the flag;
            // if tab 2 already shows, nothing changes and the flag stays set.
            if (pendingTab != fragmentTabHost.getCurrentTab()) {
                fragmentTabHost.setCurrentTab(pendingTab);
                tabChangePending = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each receiver registered in onCreate must be removed here, the local one through
        // LocalBroadcastManager, or it would outlive the activity.
        unregisterReceiver(refreshUserReceiver);
        unregisterReceiver(logoutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeTabReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Request code 0 expects the boolean result extra that LoginActivity.finishWithResult
        // sets; true opens GestureLockActivity with request code 1 when no gesture password is
        // stored yet.
        case 0:
            if (data != null) {
                boolean res = data.getBooleanExtra("result", false);
                Logger.logWarning("登录结果：" + res);
                if (res) {
                    if (CommonUtils.isBlank(AppHelper.getGesturePassword())) {
                        AppHelper.startActivityForResult(this, GestureLockActivity.class, 1);
                    }
                }
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 ignores the auto-repeat events of a held key, so holding back does not
        // count as the second press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (!exitPending) {
                exitPending = true;
                ToastUtil.showTip(this,
                        getResources().getString(R.string.press_again_exit));
                /**
                 * 2秒后重置退出标记
                 */
                exitHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                AppHelper.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles message 0, which is posted 2000 ms after the first back press and clears
     * exitPending; this Handler runs on the main thread that created the activity.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                exitPending = false;
                break;
            }
        }
    };

}
