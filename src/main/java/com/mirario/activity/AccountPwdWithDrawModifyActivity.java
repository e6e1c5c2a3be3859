/*
 * Runs a two-panel change of the withdrawal password. sendSms asks the server for a code, keeps
 * the key it returns in ckey, and starts a 120-second countdown on the send button. secondNext
 * sends that key with the typed code and, on success, swaps the first panel for the second. done
 * checks the old, new and repeated passwords locally, then posts them with ckey and the code;
 * success syncs user info and closes the screen. Each request runs through NetworkTask, and a null
 * result is shown as a network error.
 */
package com.mirario.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.HttpUtils;
import com.mirario.net.RequestParams;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AccountPwdWithDrawModifyActivity extends BaseActivity {

    @Bind(R.id.first)
    View first;
    @Bind(R.id.second)
    View second;
    @Bind(R.id.btn_sendSms)
    Button sendSms;
    @Bind(R.id.et_smsNo)
    EditText smsNo;
    @Bind(R.id.tv_sendSms_phoneNo)
    TextView sendSms_phoneNo;
    @Bind(R.id.et_old_pwd)
    EditText oldPwd;
    @Bind(R.id.et_pwd)
    EditText pwd;
    @Bind(R.id.et_re_pwd)
    EditText rePwd;

    /**
     * Seconds left before another code can be requested. It is reset to 120 on each successful
     * send and cut by one per tick.
     */
    private int countdown = 120;
    /**
     * True from a successful send until the countdown reaches zero, and sendSms does nothing while
     * it is set. A failed send leaves it false, so the user can retry at once.
     */
    private boolean smsCounting = false;

    /**
     * Key from a successful send. secondNext puts it in the check URL and done posts it. It stays
     * null until a send succeeds.
     */
    private String ckey;

    @Override
    protected void initView() {
        setContentView(R.layout.account_pwd_withdraw_modify);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so that no delayed message touches sendSms after the screen is gone;
        // otherwise the chain would keep rescheduling until the count ran out.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Counts the resend button down once a second until it can be used again.
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The count is cut before it is shown, so the first tick after a send reads
                    // 119. At 0 that label is replaced at once by the plain send text.
                    sendSms.setText("重新发送(" + (--countdown) + ")");
                    if (countdown <= 0) {
                        sendSms.setText("发送验证码");
                        smsCounting = false;
                    } else {
                        // Each tick schedules the next, so 120 ticks, about 120 s, pass between a
                        // send and the button working again.
                        countdownHandler.sendEmptyMessageDelayed(0, 1000L);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.btn_sendSms)
    public void sendSms() {
        if (!smsCounting) {
            new NetworkTask<StringResult>(this, true) {

                @Override
                public StringResult work() {
                    // The format string has no placeholders, so String.format returns it
                    // unchanged.
                    return HttpUtils.getJson(String.format("https://mportal.example/app/loginRegist/sendMobileCode/updateWithrawPassword"), StringResult.class);
                }

                @Override
                public void onResult(StringResult result) {
                    if (result != null) {
                        // ckey is assigned only when the code is 2000. A 2000 reply with blank
                        // data still overwrites ckey with that blank value, and the server's
                        // message is shown.
                        if (result.getResultCode() == 2000 && !CommonUtils.isBlank(ckey = result.getData())) {
                            countdown = 120;
                            smsCounting = true;
                            // The first tick runs right away rather than a second later, so the
                            // label changes as soon as the send succeeds.
                            countdownHandler.sendEmptyMessage(0);
                            smsNo.requestFocus();
                        } else {
                            ToastUtil.show(AccountPwdWithDrawModifyActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPwdWithDrawModifyActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.btn_next)
    public void secondNext() {
        final String smsCode = smsNo.getText().toString();
        if (CommonUtils.isBlank(smsCode)) {
            ToastUtil.show(this, "请输入验证码");
            smsNo.requestFocus();
        } else {
            new NetworkTask<ObjectResult>(this, true) {

                @Override
                public ObjectResult work() {
                    // ckey and the typed code are placed in the path as they are.
                    return HttpUtils.getJson(String.format("https://mportal.example/app/loginRegist/checkMobileCode/%s/%s", ckey, smsCode), ObjectResult.class);
                }

                @Override
                public void onResult(ObjectResult result) {
                    if (result != null) {
                        if (result.getResultCode() == 2000) {
                            // Focus moves to the old password, which is the first field done
                            // reads.
                            first.setVisibility(View.GONE);
                            second.setVisibility(View.VISIBLE);
                            oldPwd.requestFocus();
                        } else {
                            ToastUtil.show(AccountPwdWithDrawModifyActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPwdWithDrawModifyActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.btn_done)
    public void done() {
        final String oldPwdText = oldPwd.getText().toString();
        // Checks run in a fixed order, and the first failure shows its message and returns: old
        // empty, new empty, new equal to old, new outside 6 to 18 characters, repeat empty, repeat
        // different.
        if (CommonUtils.isEmpty(oldPwdText)) {
            ToastUtil.show(this, "请输入旧密码");
            oldPwd.requestFocus();
            return;
        }
        final String newPwdText = pwd.getText().toString();
        if (CommonUtils.isEmpty(newPwdText)) {
            ToastUtil.show(this, "请输入密码");
            pwd.requestFocus();
            return;
        }
        // This test runs before the length test, so reusing the old password is reported even when
        // the length rule would also fail.
        if (newPwdText.equals(oldPwdText)) {
            ToastUtil.show(this, "新旧密码不能一致，请重新输入");
            return;
        }
        // matches needs the whole text to fit. It accepts 6 to 18 characters of any kind except
        // line breaks: "abc12" (5) fails, "abc123" (6) passes.
        if (!newPwdText.matches(".{6,18}")) {
            ToastUtil.show(this, "密码不符合规范");
            pwd.requestFocus();
            return;
        }
        String rePwdText = rePwd.getText().toString();
        if (CommonUtils.isEmpty(rePwdText)) {
            ToastUtil.show(this, "请输入重复密码");
            rePwd.requestFocus();
            return;
        }
        if (!newPwdText.equals(rePwdText)) {
            ToastUtil.show(this, "密码不一致，请重新输入");
            return;
        }

        new NetworkTask<ObjectResult>(this, true) {

            @Override
            public ObjectResult work() {
                // The passwords and the code go in the form body. The code is read again from its
                // field, whose panel is hidden by now, so it still holds the code accepted in secondNext.
                return HttpUtils.postJsonWithParams("https://mportal.example/app/base/updateWithdrawPwd", new RequestParams().add("ckey", ckey)
                        .add("mobileCode", smsNo.getText().toString()).add("oldPwd", oldPwdText).add("newPwd", newPwdText), ObjectResult.class);
            }

            @Override
            public void onResult(ObjectResult result) {
                if (result != null) {
                    // On success the user info is refreshed before finish closes the screen.
                    if (result.getResultCode() == 2000) {
                        ToastUtil.show(AccountPwdWithDrawModifyActivity.this, "设置成功");
                        AppHelper.syncUserInfo((Context) AccountPwdWithDrawModifyActivity.this);
                        finish();
                    } else {
                        ToastUtil.show(AccountPwdWithDrawModifyActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(AccountPwdWithDrawModifyActivity.this, "网络错误");
                }
            }
        }.start();

    }

}
