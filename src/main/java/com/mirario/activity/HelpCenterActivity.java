/*
 * Shows the help center. On create, a background NetworkTask fetches a help page address from the
 * server and loads it into the web view when the response code is 2000 and the data is non-null.
 * Tapping a contact row copies that contact's ID to the clipboard and shows a dialog whose OK
 * launches the matching messaging app by package name; the phone row starts a hotline call
 * instead. The back key first steps through the web view's history before leaving the screen.
 */
package com.mirario.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.AppHelper;
import com.mirario.util.ToastUtil;
import com.mirario.task.NetworkTask;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.widget.TjhfWebView;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

public class HelpCenterActivity extends BaseActivity {
    @Bind(R.id.webview)
    TjhfWebView webview;

    ConfirmDialog qqDialog;
    ConfirmDialog weixinDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.help_center);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // work runs the request off the main flow and onResult receives its response; the overload
        // below casts that response to StringResult.
        new NetworkTask(this, false) {
            @Override
            public void onResult(BaseResponse response) {
                onResult((StringResult) response);
            }

            @Override
            public BaseResponse work() {
                return fetchHelpUrl();
            }

            public StringResult fetchHelpUrl() {
                return HttpUtils.getJson(String.format("https://mportal.example/app/tools/getHelpUrl"),
                        StringResult.class);
            }

            public void onResult(StringResult result) {
                // A null result, a code other than 2000 or a null address all leave the page
                // blank, with no message shown.
                if (result != null) {
                    if (result.getResultCode() == 2000) {
                        String helpUrl = result.getData();
                        if (helpUrl != null) {
                            webview.loadUrl(helpUrl);
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts, not auto-repeats; while the web view has history, back
        // steps through it and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_qq_container, R.id.ll_weixin_container, R.id.ll_phone_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qq_container:
                copyToClipboard("4000000000");
                // The dialog is built lazily on the first tap and then reused, while the copy to
                // the clipboard still happens on every tap.
                if (qqDialog == null) {
                    qqDialog = new ConfirmDialog(this);
                    qqDialog.setTitle("复制成功");
                    qqDialog.setTitleVisibility(View.VISIBLE);
                    qqDialog.setMessage("QQ号4000000000已经复制，请在QQ里粘贴并搜索");
                    qqDialog.setOkText("去QQ");
                    qqDialog.setCanceledOnTouchOutside(true);
                    qqDialog.setCancelable(true);
                    qqDialog.setOnOkListener(new AlertDialog2.OnOkListener() {
                        @Override
                        public void onOkClick() {
                            ToastUtil.launchApp(HelpCenterActivity.this, "com.tencent.mobileqq");
                        }
                    });
                }
                qqDialog.show();
                break;
            case R.id.ll_weixin_container:
                copyToClipboard("helpdesk01");
                if (weixinDialog == null) {
                    weixinDialog = new ConfirmDialog(this);
                    weixinDialog.setTitle("复制成功");
                    weixinDialog.setTitleVisibility(View.VISIBLE);
                    weixinDialog.setMessage("微信号helpdesk01已经复制，请在微信里粘贴并搜索");
                    weixinDialog.setOkText("去微信");
                    weixinDialog.setCanceledOnTouchOutside(true);
                    weixinDialog.setCancelable(true);
                    weixinDialog.setOnOkListener(new AlertDialog2.OnOkListener() {
                        @Override
                        public void onOkClick() {
                            ToastUtil.launchApp(HelpCenterActivity.this, "com.tencent.mm");
                        }
                    });
                }
                weixinDialog.show();
                break;
            case R.id.ll_phone_container:
                AppHelper.callHotline(this);
                break;
        }
    }

    /**
     * Puts the text on the primary clip as plain text labelled "text", replacing whatever was
     * there before.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view's resources after the base class teardown.
        super.onDestroy();
        webview.destroyWebView();
    }
}
