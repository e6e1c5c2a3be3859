/*
 * Agreement page: loads the "server_api_url" extra chosen in AgreementSelectDialog.
 */
package com.zenbevio.secure.activityproxy;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zenbevio.secure.ui.AppResources.ResourceStrings;
import com.zenbevio.secure.util.DialogUtils;

public class Agreement extends ActivityProxy {

    public Agreement() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LinearLayout body = setContentView(ResourceStrings.agreementDefault);
        String url = activity.getIntent().getStringExtra("server_api_url");
        if (!DialogUtils.isEmpty(url)) {
            WebView webView = new WebView(activity);
            body.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            webView.loadUrl(url);
        }
    }
}
