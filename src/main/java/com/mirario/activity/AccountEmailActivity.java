/*
 * Shows the email address passed in the launching intent and lets the user remove it after a
 * confirmation. unBind builds a single ConfirmDialog whose OK callback calls requestUnbind. That
 * request runs in a NetworkTask; on result code 2000 it resyncs user info and finishes. Otherwise
 * it shows the server's message, or the network error string when there is no result.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

@PageMeta
public class AccountEmailActivity extends BaseActivity {

    @Bind(R.id.tv_old_email)
    TextView oldEmail;

    ConfirmDialog confirmDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.account_email);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing "email" extra yields null, which the TextView shows as empty text.
        String email = intent.getStringExtra("email");

        oldEmail.setText(email);
    }

    @OnClick(R.id.btn_change_email)
    public void unBind(){
        // The dialog and its OK listener are built once and reused on later taps.
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage("是否确认解除邮箱绑定?");
            confirmDialog.setOnOkListener(new AlertDialog2.OnOkListener() {
                @Override
                public void onOkClick() {
                    requestUnbind();
                }
            });
        }
        confirmDialog.show();
    }

    public void requestUnbind(){
        new NetworkTask<ObjectResult>(this, true) {
            @Override
            public ObjectResult work() {
                return requestUnbindEmail();
            }

            @Override
            public void onResult(ObjectResult objectResult) {
                handleResult(objectResult);
            }

            public ObjectResult requestUnbindEmail(){
                // String.format with no arguments returns the address unchanged.
                return HttpUtils.getJson(String.format("https://mportal.lender.example/app/base/unBindEmail"), ObjectResult.class);
            }

            public void handleResult(ObjectResult objectResult){
                if(objectResult != null){
                    if(objectResult.getResultCode() == 2000){
                        ToastUtil.show(AccountEmailActivity.this, "解除成功");
                        AppHelper.syncUserInfo(AccountEmailActivity.this);
                        finish();
                    }else{
                        ToastUtil.show(AccountEmailActivity.this, objectResult.getMsg());
                    }
                }else{
                    // A null result is treated as a network failure.
                    ToastUtil.show(AccountEmailActivity.this, getResources().getString(R.string.error_network));
                }
            }
        }.start();
    }
}
