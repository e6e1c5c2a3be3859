/*
 * A confirm dialog that asks for the login password again before the caller may go on. The
 * constructor takes the expected password in encrypted form and replaces the confirm button's
 * handler. On each tap the typed text is checked for blank, encrypted with CryptoUtils and
 * compared with that value. A match hides the keyboard and hands control to the registered
 * OnVerifiedListener.
 */
package com.mirario.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.CryptoUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

public class GestureLoginPwdVerifyDialog extends ConfirmDialog {

    @Bind(R.id.et_login_pwd)
    EditText login_pwd;

    private OnVerifiedListener verifiedListener;

    @Override
    protected void initView() {
        setContentView(R.layout.gesture_login_pwd_verify);
        ButterKnife.bind(this);
    }

    public GestureLoginPwdVerifyDialog(final Context context, final String password) {
        super(context);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = login_pwd.getText().toString();

                // A blank entry is refused with a toast and the field gets focus back, and encrypt
                // is never called for it.
                if (CommonUtils.isBlank(pwd)) {
                    ToastUtil.show(context, "密码不能为空");
                    login_pwd.requestFocus();
                } else {
                    try {
                        pwd = CryptoUtils.encrypt(pwd);
                    } catch (Exception ex) {
                        Logger.logError(ex);
                    }
                    if (!pwd.equals(password)) {
                        ToastUtil.show(context, "密码输入错误");
                        login_pwd.requestFocus();
                    } else {
                        AppHelper.hideKeyboard(GestureLoginPwdVerifyDialog.this);
                        // With no listener set, a correct password hides the keyboard but leaves
                        // the dialog open; otherwise the dialog closes just before onVerified
                        // runs.
                        if (verifiedListener != null) {
                            dismiss();
                            verifiedListener.onVerified();
                        }
                    }
                }
            }
        });
        setCancelable(true);
    }

    public void setOnOkListener(OnVerifiedListener listener) {
        verifiedListener = listener;
    }

    public interface OnVerifiedListener {
        void onVerified();
    }
}
