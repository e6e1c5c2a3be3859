/*
 * Leads the user through four panels to set a new withdrawal password without the old one. The
 * first button only swaps panels. sendSms requests a code, keeps the returned key in ckey, and
 * blocks repeats with a 120-second countdown. secondNext checks that key with the typed code, and
 * thirdNext checks the ID card number; each success hides the current panel and shows the next.
 * done validates the new password twice and posts it with ckey and the code, then syncs user info
 * and closes the screen. A null NetworkTask result is shown as a network error.
 */
package com.mirario.activity;

import android.content.Context;
import android.net.Uri;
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
public class AccountPwdWithDrawResetActivity extends BaseActivity {

    @Bind(R.id.first)
    View first;
    @Bind(R.id.second)
    View second;
    @Bind(R.id.third)
    View third;
    @Bind(R.id.fourth)
    View fourth;
    @Bind(R.id.btn_sendSms)
    Button sendSms;
    @Bind(R.id.et_smsNo)
    EditText smsNo;
    @Bind(R.id.tv_sendSms_phoneNo)
    TextView sendSms_phoneNo;
    @Bind(R.id.et_cardNo)
    EditText cardNo;
    @Bind(R.id.et_pwd)
    EditText pwd;
    @Bind(R.id.et_re_pwd)
    EditText rePwd;

    /**
     * Seconds left before another code can be requested. It is set to 120 on each successful send.
     */
    private int countdown = 120;
    /**
     * Set only after a successful send and cleared when the count hits zero, so a failed send can
     * be retried at once.
     */
    private boolean smsCounting = false;

    /**
     * Key from a successful send, used both by the code check and by the final post. It is null
     * until a send succeeds.
     */
    private String ckey;

    @Override
    protected void initView() {
        setContentView(R.layout.account_pwd_withdraw_reset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so no delayed message updates sendSms after the screen is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Counts the resend button down once a second until it can be used again.
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Pre-decrement makes the first tick read 119. When the count reaches 0, that
                    // label is replaced at once.
                    sendSms.setText("重新发送(" + (--countdown) + ")");
                    if (countdown <= 0) {
                        sendSms.setText("发送验证码");
                        smsCounting = false;
                    } else {
                        // Each tick schedules the next one a second later, so about 120 s pass
                        // before sending is allowed again.
                        countdownHandler.sendEmptyMessageDelayed(0, 1000L);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.verify_phone_idcard)
    public void firstNext() {
        // No request or check happens here; it only moves from the first panel to the second.
        first.setVisibility(View.GONE);
        second.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_sendSms)
    public void sendSms() {
        if (!smsCounting) {
            new NetworkTask<StringResult>(this, true) {

                @Override
                public StringResult work() {
                    // The code comes from the forgotten-password service. With no placeholders,
                    // String.format leaves the address unchanged.
                    return HttpUtils.getJson(String.format("https://mportal.example/app/forgetPassword/sendMobileCode"), StringResult.class);
                }

                @Override
                public void onResult(StringResult result) {
                    if (result != null) {
                        // ckey is written only after a 2000 code, and it still takes blank data
                        // before the server's message is shown.
                        if (result.getResultCode() == 2000 && !CommonUtils.isBlank(ckey = result.getData())) {
                            countdown = 120;
                            smsCounting = true;
                            countdownHandler.sendEmptyMessage(0);
                            smsNo.requestFocus();
                        } else {
                            ToastUtil.show(AccountPwdWithDrawResetActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPwdWithDrawResetActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.btn_second_next)
    public void secondNext() {
        final String smsCode = smsNo.getText().toString();
        if (CommonUtils.isBlank(smsCode)) {
            ToastUtil.show(this, "请输入验证码");
            smsNo.requestFocus();
        } else {
            new NetworkTask<ObjectResult>(this, true) {

                @Override
                public ObjectResult work() {
                    // The check uses the same endpoint as the modify screen, with ckey and the
                    // code placed raw in the path.
                    return HttpUtils.getJson(String.format("https://mportal.example/app/loginRegist/checkMobileCode/%s/%s", ckey, smsCode), ObjectResult.class);
                }

                @Override
                public void onResult(ObjectResult result) {
                    if (result != null) {
                        if (result.getResultCode() == 2000) {
                            second.setVisibility(View.GONE);
                            third.setVisibility(View.VISIBLE);
                            cardNo.requestFocus();
                        } else {
                            ToastUtil.show(AccountPwdWithDrawResetActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPwdWithDrawResetActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.btn_third_next)
    public void thirdNext() {
        final String cardNumber = cardNo.getText().toString();
        // A blank card number is stopped here without any request.
        if (CommonUtils.isBlank(cardNumber)) {
            ToastUtil.show(this, "请输入身份证号码");
            cardNo.requestFocus();
        } else {
            new NetworkTask<ObjectResult>(this, true) {

                @Override
                public ObjectResult work() {
                    // Uri.encode keeps the card number inside one path segment: a space becomes
                    // %20 and a slash %2F, so the number cannot split the path.
                    return HttpUtils.getJson(String.format("https://mportal.example/app/forgetPassword/checkIdCardNumber/%s", Uri.encode(cardNumber)), ObjectResult.class);
                }

                @Override
                public void onResult(ObjectResult result) {
                    if (result != null) {
                        // Success moves on to the password panel and focuses the first field done
                        // reads.
                        if (result.getResultCode() == 2000) {
                            third.setVisibility(View.GONE);
                            fourth.setVisibility(View.VISIBLE);
                            pwd.requestFocus();
                        } else {
                            ToastUtil.show(AccountPwdWithDrawResetActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPwdWithDrawResetActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.btn_done)
    public void done() {
        // There is no old password here. Checks run in order (new empty, length 6 to 18, repeat
        // empty, repeat different), and the first failure returns after its message.
        final String newPwdText = pwd.getText().toString();
        if (CommonUtils.isEmpty(newPwdText)) {
            ToastUtil.show(this, "请输入密码");
            pwd.requestFocus();
            return;
        }
        // The whole text must match: "abc123" passes, while "abc12" and any 19-character text
        // fail.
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
                // The new password goes in the form body. ckey goes as kcode, and the SMS field,
                // re-read while its panel is hidden, goes as code.
                return HttpUtils.postJsonWithParams("https://mportal.example/app/base/findbackWithdrawPwd", new RequestParams().add("newPwd", newPwdText)
                        .add("kcode", ckey).add("code", smsNo.getText().toString()), ObjectResult.class);
            }

            @Override
            public void onResult(ObjectResult result) {
                if (result != null) {
                    // On success, user info is refreshed before finish closes the screen.
                    if (result.getResultCode() == 2000) {
                        ToastUtil.show(AccountPwdWithDrawResetActivity.this, "设置成功");
                        AppHelper.syncUserInfo((Context) AccountPwdWithDrawResetActivity.this);
                        finish();
                    } else {
                        ToastUtil.show(AccountPwdWithDrawResetActivity.this, result.getMsg());
                    }
                } else {
                    ToastUtil.show(AccountPwdWithDrawResetActivity.this, "网络错误");
                }
            }
        }.start();
    }

}
