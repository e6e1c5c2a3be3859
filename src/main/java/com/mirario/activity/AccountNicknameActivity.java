/*
 * Validates a new nickname and saves it on the server. save rejects a blank name or one whose
 * CommonUtils.byteLength falls outside 4 to 12. It then sends the name in a NetworkTask; on result
 * code 2000 it resyncs user info and finishes, otherwise it shows the server's message or a
 * network error.
 */
package com.mirario.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

@PageMeta
public class AccountNicknameActivity extends BaseActivity {

    @Bind(R.id.nickName)
    EditText nickName;

    @Override
    protected void initView() {
        setContentView(R.layout.account_nickname);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_done)
    public void save(){
        final String nickname = nickName.getText().toString();
        if(CommonUtils.isBlank(nickname)){
            ToastUtil.show(this, "昵称不能为空");
            nickName.requestFocus();
            return;
        }
        // The length must lie between 4 and 12 inclusive, as measured by CommonUtils.byteLength: a
        // value of 3 or 13 is rejected, 4 and 12 pass.
        int len = CommonUtils.byteLength(nickname);
        if(len <4 || len >12){
            ToastUtil.show(this, "昵称不合法");
            nickName.requestFocus();
            return;
        }
        new NetworkTask<ObjectResult>(this, true) {
            @Override
            public ObjectResult work() {
                return requestSave();
            }

            @Override
            public void onResult(ObjectResult objectResult) {
                handleResult(objectResult);
            }

            public ObjectResult requestSave(){
                // The nickname forms a path segment, so it is URI-encoded.
                return HttpUtils.getJson(String.format("https://mportal.lender.example/app/base/updateUserName/%s", Uri.encode(nickname)), ObjectResult.class);
            }

            public void handleResult(ObjectResult objectResult){
                if(objectResult != null){
                    if(objectResult.getResultCode() == 2000){
                        ToastUtil.show(AccountNicknameActivity.this, "设置成功");
                        // User info is resynced before finish so that other screens can pick up
                        // the new name.
                        AppHelper.syncUserInfo(AccountNicknameActivity.this);
                        finish();
                    }else{
                        ToastUtil.show(AccountNicknameActivity.this, objectResult.getMsg());
                    }
                }else{
                    ToastUtil.show(AccountNicknameActivity.this, "网络错误");
                }
            }
        }.start();

    }
}
