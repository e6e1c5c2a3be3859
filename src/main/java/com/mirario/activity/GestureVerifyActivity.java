/*
 * Verifies the user's stored gesture pattern in one of two modes: as the entry lock (mode 0, also
 * the default when the "type" extra is missing) or before a change (mode 1). A GestureLockLayout
 * reports each drawing through callbacks, and each failure lowers remainingTries. When the tries
 * run out, a limit dialog offers login-password verification instead. A passing gesture or
 * password goes through saveAndFinish, which writes the cached login password back to preferences
 * and returns result=true; every other exit goes through the overridden finish and returns
 * result=false.
 */
package com.mirario.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.PreferenceHelper;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;
import com.mirario.widget.dialog.GestureLoginPwdVerifyDialog;
import com.mirario.widget.gesturepwd.GestureLockLayout;
import com.mirario.widget.gesturepwd.GestureLockCallbacks;

/**
 * 手势验证界面，两个入口模式
 * 1.登录模式(login)：
 * 连按两次返回键退出APP，用户点“用其他账户登录”，跳转到登录界面
 * 2.修改模式（modify）
 * 返回键点击有效
 */
public class GestureVerifyActivity extends BaseActivity {
    /**
     * Number of wrong drawings allowed before the gesture path locks and only login-password
     * verification can pass.
     */
    private static final int DEF_TRIES_ALLOWED = 3;
    /**
     * 0 is login mode and 1 is modify mode, read from the "type" extra; any other value leaves
     * both footers as the layout defines them.
     */
    int mode;

    @Bind(R.id.iv_user_icon)
    ImageView user_icon;
    @Bind(R.id.ll_login_model_foot)
    View loginModelFoot;
    @Bind(R.id.ll_modify_model_foot)
    View modifyModelFoot;
    @Bind(R.id.text_tip)
    TextView mTextTip;
    @Bind(R.id.tvUserName)
    TextView mUserName;
    @Bind(R.id.gesture_container)
    FrameLayout mGestureContainer;

    @Bind(R.id.text_forget_gesture)
    TextView mTextForget;
    @Bind(R.id.text_other_account)
    TextView mTextOther;

    GestureLockLayout gestureView;
    ConfirmDialog limitDialog;
    @Bind(R.id.text_verify_login_pwd)
    TextView verifyLoginPwd;
    GestureLoginPwdVerifyDialog loginPwdDialog;

    /**
     * Counts down on each failed drawing; once it reaches 0, even a correct drawing is refused in
     * onGestureSuccess.
     */
    private int remainingTries = DEF_TRIES_ALLOWED;
    /**
     * Read once in onCreate, before mode-0 exhaustion can remove the stored copy; the password
     * dialog checks against this value and saveAndFinish writes it back.
     */
    private String loginPassword;

    /**
     * Stays true for 2 seconds after the first back press in login mode; a second press inside
     * that window exits the app.
     */
    boolean exitPressed = false;

    /**
     * Message 0 is posted by onKeyDown with a 2000 ms delay and clears exitPressed, which closes
     * the double-back window.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    exitPressed = false;
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.gesturepwd_verify_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPassword = AppHelper.prefs.getString("login_password", null);
        String userIcon = AppHelper.prefs.getString("user_icon", null);
        if (!CommonUtils.isBlank(userIcon)) {
            Picasso.with(this).load(userIcon).placeholder(R.drawable.user_default_icon).into(user_icon);
        }
        mUserName.setText(String.valueOf(PreferenceHelper.getPreference(this, "user_nickname", "")));
        // A missing extra gives 0, so the screen defaults to login mode.
        mode = getIntent().getIntExtra("type", 0);
        if (mode == 0) {
            loginModelFoot.setVisibility(View.VISIBLE);
            modifyModelFoot.setVisibility(View.GONE);
        } else if (mode == 1) {
            modifyModelFoot.setVisibility(View.VISIBLE);
            loginModelFoot.setVisibility(View.GONE);
        }
        // Passed to the lock layout, which reports a match or mismatch against it through the
        // callbacks below.
        String storedPattern = AppHelper.getGesturePassword();
        gestureView = new GestureLockLayout(this, true, storedPattern, new GestureLockCallbacks.OnGestureListener() {
            @Override
            public void onGestureDrawn(String gestureString) {
            }

            @Override
            public void onGestureSuccess() {
                // A correct drawing only counts while tries remain; with remainingTries at 0 the
                // limit dialog is shown again instead of finishing.
                if (remainingTries > 0) {
                    gestureView.resetAfterDelay(0);
                    // Result code 0 marks a gesture unlock, and code 1 (from the password dialog)
                    // marks a login-password unlock.
                    saveAndFinish(0);
                } else {
                    gestureView.resetAfterDelay(0);
                    showUnlockLimitDialog();
                }
            }

            @Override
            public void onGestureFailed() {
                // The count is decremented before it is tested. With 3 allowed, the first two
                // failures show 2 and 1 remaining, and the third takes it from 1 to 0 and enters
                // the limit branch.
                remainingTries--;
                if (remainingTries > 0) {
                    // The 450 ms delay leaves the failed pattern visible briefly before the pad
                    // clears.
                    gestureView.resetAfterDelay(450);
                    mTextTip.setVisibility(View.VISIBLE);
                    mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误，还有</font>" +
                            "<font color='#ffffff'> " + remainingTries + " </font><font color='#c70c1e'>次机会</font>"));
                    Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this,
                            R.anim.shake);
                    mTextTip.startAnimation(shakeAnimation);
                } else {
                    // In login mode, exhausting the tries turns the gesture lock off, blanks the
                    // stored pattern and removes the saved login password from preferences.
                    if (mode == 0) {
                        AppHelper.setGesturePasswordEnabled(false);
                        AppHelper.setGesturePassword("");
                        SharedPreferences.Editor editor = AppHelper.prefs.edit();
                        editor.remove("login_password");
                        editor.commit();
                    } else if (mode == 1) {
                    }
                    mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码输入错误次数过多"));
                    gestureView.resetAfterDelay(0);
                    showUnlockLimitDialog();
                }
            }
        });
        // Adds the lock pad into mGestureContainer; gestureView must already be built, which it is
        // on the line above.
        gestureView.setParentView(mGestureContainer);
    }

    @OnClick({R.id.text_verify_login_pwd, R.id.text_forget_gesture, R.id.text_other_account})
    public void onClick(View v) {
        // "Forgot gesture" and "verify login password" both open the same password dialog; "other
        // account" opens LoginActivity with request code 0, which onActivityResult handles.
        switch (v.getId()) {
            case R.id.text_forget_gesture:
                showLoginPwdDialog();
                break;
            case R.id.text_verify_login_pwd:
                showLoginPwdDialog();
                break;
            case R.id.text_other_account:
                AppHelper.startActivityForResult(GestureVerifyActivity.this, LoginActivity.class, 0);
                break;

        }
    }

    /**
     * 连续多次手势密码解锁输入失败后，可选择登录密码验证
     */
    private void showUnlockLimitDialog() {
        // The dialog is created once and reused, so exhausting the tries again reshows the same
        // instance.
        if (limitDialog == null) {
            limitDialog = new ConfirmDialog(this);
            limitDialog.setMessage("解锁次数超过上限，是否使用登录密码验证?");
            limitDialog.getMessageView().setGravity(Gravity.LEFT);
            limitDialog.setOnOkListener(new AlertDialog2.OnOkListener() {
                @Override
                public void onOkClick() {
                    showLoginPwdDialog();
                }
            });
            limitDialog.setTitle("警告");
            limitDialog.setTitleVisibility(View.VISIBLE);
            limitDialog.setCancelable(true);
        }
        limitDialog.show();
    }

    /**
     * 弹出登录密码验证框，验证正确后结束验证界面
     */
    private void showLoginPwdDialog() {
        // Built once with the password read in onCreate; a successful check finishes with result
        // code 1.
        if (loginPwdDialog == null) {
            loginPwdDialog = new GestureLoginPwdVerifyDialog(this, loginPassword);
            loginPwdDialog.setOnOkListener(new GestureLoginPwdVerifyDialog.OnVerifiedListener() {
                @Override
                public void onVerified() {
                    saveAndFinish(1);
                }
            });
        }
        loginPwdDialog.show();
    }

    //保存登录密码，finish验证activity
    private void saveAndFinish(int resultCode) {
        // Re-saves the in-memory login password, which puts it back into preferences even after
        // the mode-0 exhaustion path removed it.
        SharedPreferences.Editor editor = AppHelper.prefs.edit();
        editor.putString("login_password", loginPassword);
        editor.commit();
        finishWithResult(resultCode, true);
    }

    /**
     * Packs the boolean into a "result" extra and calls super.finish directly, which skips the
     * override below that would otherwise report false.
     */
    public void finishWithResult(int resultCode, boolean result) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        data.putExtras(bundle);
        setResult(resultCode, data);
        super.finish();
    }

    @Override
    public void finish() {
        finishWithResult(0, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In login mode the back key never closes this screen: the first press arms exitPressed
        // and shows a toast, and a second press within 2 s exits the app. Other modes use the
        // default handling.
        if (mode == 0) {
            // login模式下，连按两次返回退出程序
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (!exitPressed) {
                    exitPressed = true;
                    ToastUtil.show(this, getResources().getString(R.string.press_again_exit));
                    handler.sendEmptyMessageDelayed(0, 2000);
                } else {
                    AppHelper.exitApp();
                }
                return true;
            }
        } else if (mode == 1) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the LoginActivity launched by "other account"; if it returns result=true,
        // this screen finishes as verified with code 0.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    boolean login = data.getBooleanExtra("result", false);
                    if (login) {
                        finishWithResult(0, true);
                    }
                }
                break;
        }
    }
}
