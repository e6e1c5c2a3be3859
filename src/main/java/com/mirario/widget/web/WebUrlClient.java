/*
 * Decides where each WebView link goes instead of letting the WebView load it. Dial and mail links
 * open in another app, while the mobile home page and unhandled www links are dropped. A finance
 * account link and two project-list links open native screens, and hx return links broadcast a
 * result and close the activity. Every other link is loaded in this same WebView, and SSL errors
 * cancel the load.
 */
package com.mirario.widget.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirario.activity.MainActivity;
import com.mirario.activity.MasterActivity;
import com.mirario.activity.MasterNotActivity;
import com.mirario.activity.VipBidActivity;
import com.mirario.enums.MainTab;
import com.mirario.model.MasterInfo;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;

public class WebUrlClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
        Logger.logInfo("webView跳转url：",webUrl);
        if (webUrl.startsWith("tel:") || webUrl.startsWith("mailto")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            webView.getContext().startActivity(intent);

        } else {
            // A www link reaches handleHxReturn here, which sends its broadcast as a side effect;
            // only www links with no hx suffix are dropped.
            if (webUrl != null && (webUrl.equals("https://m.platform.example") || webUrl.equals("https://m.platform.example/")
                    || webUrl.equals("https://m.platform.example/index.html") || webUrl.equals("https://m.platform.example//index.html")
                    || (webUrl.startsWith("https://www.platform.example") && !handleHxReturn(webView.getContext(), webUrl)))) {
                //当前为首页跳转
                Logger.logInfo("abort...->" + webUrl);
            } else if (webUrl.contains("https://m.platform.example/account/finance")) {
                // With no current user or no master info, nothing opens and the page stays as it
                // is.
                if (AppHelper.currentUser != null) {
                    MasterInfo info = AppHelper.currentUser.getUserMasterInfo();
                    if (info != null) {
                        // getIsFinace() equal to 1 together with getLevelNumber() above 0 opens
                        // MasterActivity; anything else opens MasterNotActivity.
                        if (info != null && info.getIsFinace() == 1 && info.getLevelNumber() > 0) {
                            AppHelper.startActivity(webView.getContext(), MasterActivity.class, false);
                        } else {
                            AppHelper.startActivity(webView.getContext(), MasterNotActivity.class, false);
                        }
                    }
                }
            } else if (webUrl.contains("https://mportal.platform.example/projects/tqb-list.html")) {
                AppHelper.startActivity(webView.getContext(), VipBidActivity.class, false);
            }else if (webUrl.contains("https://m.platform.example/projects/projectList.html")){
                // The tab switch, carrying the investment tab's ordinal, is broadcast before
                // returning to MainActivity.
                Intent intent = new Intent("ACTION_CHANGE_TAB");
                intent.putExtra("KEY_CHANGE_TAB", MainTab.INVESTMENT.ordinal());
                LocalBroadcastManager.getInstance(webView.getContext()).sendBroadcast(intent);
                AppHelper.appManager.returnTo(MainActivity.class);
            } else if (webUrl.startsWith("https://www.platform.example") || handleHxReturn(webView.getContext(), webUrl)) {
                // a www URL reaching here is an hx return the first test has already broadcast
                ((Activity) webView.getContext()).finish();
            } else {
                // Loads the link in the same WebView, so ordinary links stay inside the app.
                webView.loadUrl(webUrl);
            }
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("MyWebViewClient", "onReceivedSslError() called with: " + "view = [" + view + "], handler = [" + handler + "], error = [" + error + "]");
        // Cancelling stops the load of any page whose certificate check fails.
        handler.cancel();
    }

    /**
     * Matches only URLs that end exactly with a suffix, so a query string after the suffix
     * prevents a match. Returns whether a broadcast was sent.
     */
    private boolean handleHxReturn(Context context, String webUrl) {
        if (webUrl.endsWith("createAccount_hxReturnUrl")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_hx_create_account"));
            return true;
        } else if (webUrl.endsWith("bindCard_hxReturnUrl")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_hx_bind_card"));
            return true;
        } else if (webUrl.endsWith("recharge_hxReturnUrl")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_hx_recharge"));
            return true;
        } else if (webUrl.endsWith("withDraw_hxReturnUrl")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_hx_withdraw"));
            return true;
        } else if (webUrl.endsWith("singleInvestBid_hxReturnUrl")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_hx_invest_bid"));
            return true;
        } else if (webUrl.endsWith("transferApply_hxReturnUrl")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_hx_transfer_apply"));
            return true;
        } else if (webUrl.endsWith("autoRepayAuth_hxReturnUrl")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_hx_auto_repay_authorize"));
            return true;
        }
        return false;
    }
}
