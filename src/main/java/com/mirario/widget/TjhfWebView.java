/*
 * Scene layout that hosts a JavaScript-enabled WebView and switches between the loading view, the
 * error view and the page as loads progress. The constructor inflates the layout, binds its views,
 * adds the WebView to the container and starts in the loading state. The first page start hides
 * the loading view, a load error shows the error view, and tapping the error view reloads the last
 * started URL. After each page finishes, injected scripts wire page buttons to the JsBridge
 * exposed as tjhfGlobal, which can refresh, share through AppHelper or open a master screen. The
 * chrome client drives the horizontal progress bar and forwards page titles.
 */
package com.mirario.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.MasterActivity;
import com.mirario.activity.MasterNotActivity;
import com.mirario.model.MasterInfo;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.web.WebUrlClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class TjhfWebView extends SceneLayout implements View.OnClickListener {

    @Bind(R.id.webview_container)
    FrameLayout webview_container;
    @Bind(R.id.load_img)
    ImageView loadImg;
    @Bind(R.id.progress)
    ProgressBar progress;

    /**
     * Inflated separately from base_webview and added to webview_container in code; it is not
     * bound by ButterKnife.
     */
    WebView webView;
    TitleCallback webViewCallback;

    /**
     * Last URL reported by onPageStarted; refresh2 reloads it.
     */
    private String currentUrl;
    /**
     * Set by the first onPageStarted after construction or after a retry tap, so the loading view
     * is hidden only once per attempt.
     */
    private boolean loadStarted;
    private Animation loadingAnimation2;// 加载中动画

    public TjhfWebView(Context context) {
        this(context, null);
    }

    public TjhfWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TjhfWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateView();
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void updateView() {
        // The layout is attached to this view, and binding has to follow because webview_container
        // is used right after it.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.tjhf_webview, this, true);

        ButterKnife.bind(this, view);

        // Inflated with no parent, then given match-parent params when it is added to the
        // container.
        webView = (WebView) LayoutInflater.from(getContext()).inflate(R.layout.base_webview, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webview_container.addView(webView, layoutParams);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Pages reach JsBridge as window.tjhfGlobal; the scripts injected in onPageFinished call
        // its methods by that name.
        webView.addJavascriptInterface(new JsBridge(), "tjhfGlobal");
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);


        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);

        //加载动画
        loadingAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation2.setInterpolator(lin);

        // Taps on the error view retry through onClick; the view stays in the loading state until
        // the first page starts.
        setErrorContainerClickListener(this);
        showLoading();

    }

    public void setWebViewCallback(TitleCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public boolean canGoBack() {
        // While a loading or error container is shown this reports no history, so the back action
        // is not routed into the WebView.
        return isContainerShown() ? false : webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Detaches the WebView from the container before destroying it; the other methods use webView
     * and must not be called afterwards.
     */
    public void destroyWebView() {
        webview_container.removeAllViews();
        webView.destroy();
    }

    /**
     * Cookies for the URL are set through ToastUtil.setCookies before loading, and the cookie
     * string CookieManager then holds for that URL is logged.
     */
    public void loadUrl(String url) {
        Logger.logWarning("打开网页------>" + url);
        ToastUtil.setCookies(getContext(), webView, url);

        String cookie = CookieManager.getInstance().getCookie(url);
        Logger.logWarning("设置的Cookie是：" + cookie);

        webView.loadUrl(url);
    }

    /**
     * 打开空白页
     */
    public void loadBlank() {
        webView.loadUrl("about:blank");
    }

    /**
     * 打开加携带数据的网页
     */
    public void loadUrlWithData(String url, String data) {
        Logger.logWarning("打开网页------>" + url);
        // TextUtils.isEmpty is true for both null and empty data, and either case falls back to a
        // GET through loadUrl; otherwise the data is POSTed as bytes in the platform default
        // charset.
        if (!TextUtils.isEmpty(data)) {
            webView.postUrl(url, data.getBytes());
        } else {
            loadUrl(url);
        }

    }

    public void refresh2() {
        // currentUrl is set only once some page has started, so before that a retry goes straight
        // to the error view.
        if (!CommonUtils.isBlank(currentUrl)) {
            loadUrl(currentUrl);
        } else {
            showError();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.errorViewContainer:
                // Clearing loadStarted lets the next onPageStarted hide the loading view again.
                showLoading();
                loadStarted = false;
                refresh2();
                break;
        }
    }

    public interface TitleCallback {
        void onTitleChanged(String title);
    }

    class JsBridge {
        @JavascriptInterface
        public void refresh() {
            // Called on the bridge's thread; the load runs on the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    refresh2();
                }
            });
        }

        @JavascriptInterface
        public void cashShare(String title, String desc, String imgUrl, String link) {
            Logger.logWarning("调用友盟分享");
            // The context is cast to Activity, so sharing works only when this view is created
            // with an Activity context.
            AppHelper.shareToSocial((Activity) getContext(), title, desc, imgUrl, link, new SocializeListeners.SnsPostListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int eCode, SocializeEntity socializeEntity) {
                    // Only eCode 200 counts as success; the page callback then runs, guarded by &&
                    // so nothing happens when the page does not define it.
                    if (eCode == 200) {
                        Logger.logWarning("分享成功");
                        String url = "javascript:weixinOnMenuShareAppMessageSuccess&&weixinOnMenuShareAppMessageSuccess();";
                        webView.loadUrl(url);
                    } else {
                        Logger.logWarning("分享失败");
                    }
                }
            });
        }

        /**
         * 打开大师页面
         */
        @JavascriptInterface
        public void openMasterPage() {
            // Needs a logged-in user. A user with master info gets MasterActivity when isFinace is
            // 1 and the level is above zero, and MasterNotActivity otherwise.
            if (AppHelper.currentUser == null) return;
            MasterInfo userMasterInfo = AppHelper.currentUser.getUserMasterInfo();
            if (userMasterInfo != null) {
                if (userMasterInfo != null) {
                    if (userMasterInfo.getIsFinace() == 1 && userMasterInfo.getLevelNumber() > 0) {
                        AppHelper.startActivity(getContext(), MasterActivity.class, false);
                    } else {
                        AppHelper.startActivity(getContext(), MasterNotActivity.class, false);
                    }
                }
            }

        }
    }

    class WebClient extends WebUrlClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.logInfo("WebView", "onPageStarted() called with: " + "view = [" + view + "], url = [" + url + "], favicon = [" + favicon + "]");
            // Every started page, including about:blank from loadBlank, overwrites currentUrl.
            currentUrl = url;

            // Only the first start of each attempt hides the container, and only while the state
            // is still LOADING, so an error view shown in the meantime stays up.
            if (!loadStarted) {
                loadStarted = true;
                if (getType() == ViewState.LOADING) { //第一次加载
                    hideContainer();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.logInfo("WebView", "onPageFinished() called with: " + "view = [" + view + "], url = [" + url + "]");

            // Rebinds the share and master buttons through the page's jQuery; unbinding first
            // keeps repeated page finishes from stacking click handlers, and the share handler
            // reads a page-global sharedata object.
            webView.loadUrl("javascript:$('#btn-share').unbind('click').click(function(){window.tjhfGlobal.cashShare(sharedata.title,sharedata.desc,sharedata.imgurl,sharedata.link)});");
            webView.loadUrl("javascript:$('#btn-master').unbind('click').click(function(){window.tjhfGlobal.openMasterPage()});");

            // Calls the page's app_public_remove hook only if the page defines it.
            String url0 = "javascript:app_public_remove&&app_public_remove();";
            webView.loadUrl(url0);

        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.logWarning("加载", failingUrl, "出错(", errorCode + ")[", description, "]");
            // After the load is stopped the error view shows, and tapping it retries currentUrl
            // through onClick.
            webView.stopLoading();
            showError();
        }
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; below 100 a bar left INVISIBLE is shown again and updated,
            // so each new load brings it back.
            if (newProgress >= 100) {
                progress.setVisibility(INVISIBLE);
            } else {
                if (INVISIBLE == progress.getVisibility()) {
                    progress.setVisibility(VISIBLE);
                }
                progress.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles are forwarded only after a callback has been set with setWebViewCallback.
            if (webViewCallback != null) {
                webViewCallback.onTitleChanged(title);
            }
        }
    }

    public WebView getWebview() {
        return webView;
    }
}
