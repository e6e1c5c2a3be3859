/*
 * Lets the user replace the account's mobile number in two steps on one screen. The first panel
 * takes a new number, checks it locally, asks the server whether it can be bound and, on result
 * code 2000, requests an SMS code. The data in that reply becomes verifyToken and switches the
 * screen to the second panel. The second panel takes the SMS code and sends token, code and number
 * together, then syncs the user info and closes. A Handler-driven countdown shares countdown and
 * isCounting with sendSms, so no new code can be requested until the countdown ends.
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
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;
import com.mirario.task.NetworkTask;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;

@PageMeta
public class AccountPhoneSettingActivity extends BaseActivity {

    @Bind(R.id.et_phonNo)
    EditText phoneNo;
    @Bind(R.id.first)
    View first;
    @Bind(R.id.second)
    View second;
    @Bind(R.id.tv_sendSms_phoneNo)
    TextView sendSms_phoneNo;
    @Bind(R.id.btn_sendSms)
    Button sendSms;
    @Bind(R.id.et_smsNo)
    EditText smsNo;

    /**
     * Set only when the send-SMS reply has code 2000 and non-null data, which is the same path
     * that makes the second panel visible; changeMobileNumber reads it from there.
     */
    private String verifyToken;

    /**
     * Seconds left before another code may be requested; each successful send resets it to 120.
     */
    private int countdown = 120;
    /**
     * True while the countdown runs; sendSms ignores every call while it is set.
     */
    private boolean isCounting = false;
    // Ticks once per second to update the resend button until the countdown reaches zero
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The value is decremented before it is shown, so the first tick, posted
                    // immediately, shows 119. After 119 more one-second ticks the countdown
                    // reaches 0, the default label is restored in the same call and no further
                    // message is queued.
                    sendSms.setText("(" + (--countdown) + ")秒后重发");
                    if (countdown <= 0) {
                        sendSms.setText("发送验证码");
                        isCounting = false;
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.account_phone_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Both buttons share this handler and are told apart by view id. btn_done needs a non-blank
     * SMS code, and btn_next needs a non-blank number that passes CommonUtils.isPhone, before any
     * request is made.
     */
    @OnClick({R.id.btn_done, R.id.btn_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                if (CommonUtils.isBlank(smsNo.getText().toString())) {
                    ToastUtil.show(this, "请输入验证码");
                    smsNo.requestFocus();
                } else {
                    changeMobileNumber();
                }
                break;
            case R.id.btn_next:
                final String phone = phoneNo.getText().toString();
                if (CommonUtils.isBlank(phone)) {
                    ToastUtil.show(this, "请输入手机号");
                    phoneNo.requestFocus();
                } else if (!CommonUtils.isPhone(phone)) {
                    ToastUtil.show(this, "手机号不合法");
                    phoneNo.requestFocus();
                } else {
                    // The bind check uses the number captured in phone. Only result code 2000
                    // moves on to sendSms; any other code shows the server's msg, and a null
                    // response shows a network error.
                    new NetworkTask(this, true) {
                        public void onCheckMobile(ObjectResult objectResult) {
                            if (objectResult != null) {
                                if (objectResult.getResultCode() == 2000) {
                                    sendSms();
                                } else {
                                    ToastUtil.show(AccountPhoneSettingActivity.this, objectResult.getMsg());
                                }
                            } else {
                                ToastUtil.show(AccountPhoneSettingActivity.this, "网络错误");
                            }
                        }

                        @Override
                        public void onResult(BaseResponse response) {
                            // The cast relies on work in this same task having produced an
                            // ObjectResult.
                            onCheckMobile((ObjectResult) response);
                        }

                        @Override
                        public BaseResponse work() {
                            return requestCheckMobile();
                        }

                        public ObjectResult requestCheckMobile() {
                            return HttpUtils.getJson(String.format("https://portal.example/app/loginRegist/checkMobileIfBind/%s", phone), ObjectResult.class);
                        }
                    }.start();
                }
                break;
        }
    }

    /**
     * Sends verifyToken, the typed SMS code and the number together in one request. On code 2000
     * it syncs the user info and then finishes; otherwise it shows the server message and keeps
     * the screen open.
     */
    public void changeMobileNumber() {
        new NetworkTask(this, true) {
            public void onUpdateMobile(ObjectResult objectResult) {
                if (objectResult != null) {
                    if (objectResult.getResultCode() == 2000) {
                        ToastUtil.show(AccountPhoneSettingActivity.this, "更换手机号成功");
                        AppHelper.syncUserInfo((Context) AccountPhoneSettingActivity.this);
                        finish();
                    } else {
                        ToastUtil.show(AccountPhoneSettingActivity.this, objectResult.getMsg());
                    }
                } else {
                    ToastUtil.show(AccountPhoneSettingActivity.this, "网络错误");
                }
            }

            @Override
            public void onResult(BaseResponse response) {
                onUpdateMobile((ObjectResult) response);
            }

            @Override
            public BaseResponse work() {
                return requestUpdateMobile();
            }

            public ObjectResult requestUpdateMobile() {
                return HttpUtils.getJson(String.format("https://portal.example/app/base/updateUserMobile/%s/%s/%s", verifyToken, smsNo.getText().toString(), phoneNo.getText().toString()), ObjectResult.class);
            }
        }.start();
    }

    /**
     * Reached both from the btn_sendSms button and from a passed mobile check. The isCounting
     * guard makes every call a no-op until the countdown ends, so repeated taps start no extra
     * requests.
     */
    @OnClick(R.id.btn_sendSms)
    public void sendSms() {
        if (!isCounting) {
            new NetworkTask(this, true) {
                public void onSendSms(StringResult result) {
                    if (result != null) {
                        // Because of &&, the assignment runs only for code 2000. A 2000 reply with
                        // null data still assigns null and falls to the else branch, which shows
                        // the server's msg.
                        if (result.getResultCode() == 2000 && (verifyToken = result.getData()) != null) {
                            String phone = phoneNo.getText().toString();
                            // Show the number with its middle digits masked
                            sendSms_phoneNo.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                            // The countdown is restarted before its first tick is posted, and
                            // isCounting is set so that further sendSms calls are ignored.
                            countdown = 120;
                            isCounting = true;
                            countdownHandler.sendEmptyMessage(0);
                            // Switches to the code-entry panel and moves focus to the code field.
                            first.setVisibility(View.GONE);
                            second.setVisibility(View.VISIBLE);
                            smsNo.requestFocus();
                        } else {
                            ToastUtil.show(AccountPhoneSettingActivity.this, result.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountPhoneSettingActivity.this, "网络错误");
                    }
                }

                @Override
                public void onResult(BaseResponse response) {
                    onSendSms((StringResult) response);
                }

                @Override
                public BaseResponse work() {
                    return requestSendSms();
                }

                public StringResult requestSendSms() {
                    return HttpUtils.getJson(String.format("https://portal.example/app/base/sendMobileMsg/%s", phoneNo.getText().toString()), StringResult.class);
                }
            }.start();
        }
    }
}
