/*
 * Shows a web page in a TjhfWebView, set up from the intent extras url, title, returnEnable and
 * postData. A page title reported by the web view becomes the screen title only while no non-blank
 * title is held. The back key steps back through web history before leaving the screen. A plain
 * finish reports a result of false to the caller.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.base.BaseActivity;
import com.mirario.util.CommonUtils;
import com.mirario.widget.TjhfWebView;

public class WebViewActivity extends BaseActivity {

    private String url;
    private String title;
    private boolean returnEnabled = true;

    @Bind(R.id.webview)
    TjhfWebView webview;


    @Override
    protected void initView() {
        setContentView(R.layout.webview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webview.setWebViewCallback(new TjhfWebView.TitleCallback() {
            @Override
            public void onTitleChanged(String s) {
                // Once a non-blank title is stored, later page titles are ignored.
                if(CommonUtils.isBlank(title)){
                    title=s;
                    WebViewActivity.this.setTitle(s);
                }
            }
        });

        Intent intent=getIntent();
        if(intent!=null){
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            returnEnabled = intent.getBooleanExtra("returnEnable", true);
            String postData = intent.getStringExtra("postData");

            if (!CommonUtils.isBlank(title)) {
                WebViewActivity.this.setTitle(title);
            }

            setBackVisible(returnEnabled);

            // When postData is present, the url is loaded together with that data through
            // loadUrlWithData. An empty url loads a blank page instead.
            if (!CommonUtils.isEmpty(url)) {
                if(!TextUtils.isEmpty(postData)){
                    webview.loadUrlWithData(url,postData);
                }else {
                    webview.loadUrl(url);
                }

            } else {
                webview.loadBlank();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key navigates web history. Repeats, and presses with no
        // history left, fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
                && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void finishWithResult(boolean result) {
        Intent data = new Intent();
        // Return processing state
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        data.putExtras(bundle);
        // The true or false outcome travels in the extras, while the result code is
        // RESULT_CANCELED in both cases.
        setResult(RESULT_CANCELED, data);
        super.finish();
    }

    @Override
    public void finish() {
        // Routing finish through finishWithResult means every plain close reports false.
        finishWithResult(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down after the base onDestroy has run.
        webview.destroyWebView();
    }
}
