/*
 * Binds a new email address to the account using a code sent to that address. sendSms validates
 * the address and requests a code. On success it stores the returned token, sets codeSent and
 * starts a 120-second countdown that relabels the send button once a second. While codeSent is
 * true, further taps do nothing. bind validates the address, the typed code and the stored token,
 * then sends all three; on result code 2000 it resyncs user info and finishes. onDestroy drops any
 * pending countdown tick.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.response.StringResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AccountEmailSettingActivity extends BaseActivity {

    @Bind(R.id.et_email)
    EditText email;
    @Bind(R.id.btn_sendSms)
    Button sendSms;
    @Bind(R.id.et_smsNo)
    EditText smsNo;

    /**
     * Seconds remaining before another code may be requested; reset to 120 on each successful
     * send.
     */
    private int countdown = 120;
    /**
     * Gates sendSms: true from a successful send until the countdown reaches 0.
     */
    private boolean codeSent = false;
    /**
     * Set from the data of a successful send and required by bind; it is kept after the countdown
     * ends, so a later bind can still use it.
     */
    private String smsToken;

    /**
     * Tied to the looper of the thread that builds the activity. Each message 0 decrements before
     * drawing, so the first tick shows 119. At 0 it restores the label and clears codeSent;
     * otherwise it schedules the next tick 1000 ms later. Other message codes are ignored.
     */
    private Handler countdownHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    sendSms.setText("(" + --countdown + ")秒后重发");

                    if (countdown <= 0) {
                        sendSms.setText("发送验证码");
                        codeSent = false;
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.account_email_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Removes the queued tick so the handler stops relabelling the button after the page is
        // gone.
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }

    @OnClick(R.id.btn_sendSms)
    public void sendSms(){
        // Taps during the countdown return without any message.
        if(!codeSent){
            final String emailAddress = email.getText().toString();
            if(CommonUtils.isBlank(emailAddress)){
                ToastUtil.show(this, "请输入邮箱");
                email.requestFocus();
                return;
            }
            if(!CommonUtils.isEmail(emailAddress)){
                ToastUtil.show(this, "请输入正确的邮箱地址");
                email.requestFocus();
                return;
            }

            new NetworkTask<StringResult>(this,true) {
                @Override
                public StringResult work() {
                    return requestSmsCode();
                }

                @Override
                public void onResult(StringResult stringResult) {
                    handleResult(stringResult);
                }

                public StringResult requestSmsCode(){
                    return HttpUtils.getJson(String.format("https://mportal.lender.example/app/base/sendEmailMsg?email=%s", emailAddress), StringResult.class);
                }

                public void handleResult(StringResult stringResult){
                    if (stringResult != null) {
                        // The token is assigned inside the condition; a 2000 reply with null data
                        // counts as failure and shows the server's message.
                        if (stringResult.getResultCode() == 2000 && (smsToken = stringResult.getData()) != null) {
                            countdown = 120;
                            codeSent = true;
                            // Sends the first tick immediately; each later tick is queued by the
                            // handler itself.
                            countdownHandler.sendEmptyMessage(0);
                            smsNo.requestFocus();
                        } else {
                            ToastUtil.show(AccountEmailSettingActivity.this, stringResult.getMsg());
                        }
                    } else {
                        ToastUtil.show(AccountEmailSettingActivity.this, "网络错误");
                    }
                }
            }.start();
        }
    }

    @OnClick(R.id.btn_done)
    public void bind(){
        final String emailAddress = email.getText().toString();
        if(CommonUtils.isBlank(emailAddress)){
            ToastUtil.show(this, "请输入邮箱");
            email.requestFocus();
            return;
        }
        if(!CommonUtils.isEmail(emailAddress)){
            ToastUtil.show(this, "邮箱地址无效");
            email.requestFocus();
            return;
        }

        final String smsCode = smsNo.getText().toString();
        if(CommonUtils.isBlank(smsCode)){
            ToastUtil.show(this, "请输入验证码");
            smsNo.requestFocus();
            return;
        }
        // The typed code alone is not enough: a successful sendSms must have supplied a token
        // first.
        if(CommonUtils.isEmpty(smsToken)) {
            ToastUtil.show(this, "请先获取邮件验证码");
            return;
        }

        new NetworkTask<ObjectResult>(this, true) {

            @Override
            public ObjectResult work() {
                return requestBind();
            }

            @Override
            public void onResult(ObjectResult objectResult) {
                handleResult(objectResult);
            }

            public ObjectResult requestBind(){
                // The email, token and code fill three path segments in that order.
                return HttpUtils.getJson(String.format("https://mportal.lender.example/app/base/updateUserEmail/%s/%s/%s", emailAddress, smsToken, smsCode), ObjectResult.class);
            }

            public void handleResult(ObjectResult objectResult){
                if(objectResult != null){
                    if(objectResult.getResultCode() == 2000){
                        ToastUtil.show(AccountEmailSettingActivity.this, "绑定成功");
                        AppHelper.syncUserInfo(AccountEmailSettingActivity.this);
                        finish();
                    }else{
                        ToastUtil.show(AccountEmailSettingActivity.this, objectResult.getMsg());
                    }
                }else{
                    ToastUtil.show(AccountEmailSettingActivity.this, "网络错误");
                }
            }
        }.start();
    }
}
