/*
 * Hosts a web page in a WebView and turns its links and buttons into native navigation.
 * afterViewCreated installs a URL client, a progress client and a JavaScript bridge named
 * tjhfGlobal, and enables scripting and zoom. lazyLoad, used for every reload, sets cookies on its
 * first call and loads the fixed start URL. WebClient intercepts each navigation, runs the
 * refresh-button spin and the error scene, and after each load injects scripts that route the
 * page's buttons to the bridge. ChromeClient mirrors load progress in the progress bar.
 */
package com.mirario.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.activity.MainActivity;
import com.mirario.activity.MasterActivity;
import com.mirario.activity.MasterNotActivity;
import com.mirario.activity.VipBidActivity;
import com.mirario.base.BaseFragment;
import com.mirario.enums.MainTab;
import com.mirario.model.MasterInfo;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.NavButton;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.web.WebUrlClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 发现Fragment
 */
public class FindFragment2 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.scene)
    SceneLayout sceneLayout;
    @Bind(R.id.btn_refresh)
    NavButton btnRefresh;
    /**
     * Spins on btnRefresh from page start until the page finishes or progress reaches 100.
     */
    Animation spinAnimation;
    /**
     * Set to the start URL by lazyLoad, then to each page that WebClient starts.
     */
    String url;

    /**
     * Guards the cookie setup so it runs only on the first lazyLoad.
     */
    private boolean loaded2 = false;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.find_fragment2, container , false);
        return v;
    }

    @Override
    public void afterViewCreated() {
        spinAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.loading_rotate);
        btnRefresh.setOnClickListener(this);
        sceneLayout.setErrorContainerClickListener(this);
        sceneLayout.setEmptyContainerClickListener(this);
        //去掉缓存
        webView.clearCache(false);
        // Registered before any page loads, so the scripts injected in onPageFinished can call
        // window.tjhfGlobal.
        webView.addJavascriptInterface(new JsBridge(),"tjhfGlobal");
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    //刷新或者首次加载
    @Override
    public void lazyLoad () {
        url = "https://m.lending.example/topic/find/index.html";
        if (!loaded2) {
            // Cookies are set for the start URL before its first load; later calls skip this step.
            ToastUtil.setCookies(getContext(), webView, url);
            loaded2 = true;
        }
        Logger.logWarning("打开网页------>" + url);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // The error and empty containers fall through to the refresh button, so all three reload
        // the start page.
        switch (v.getId()) {
            case R.id.errorViewContainer:

            case R.id.emptyViewContainer:
            case R.id.btn_refresh:
                lazyLoad();
                break;
        }
    }

    class WebClient extends WebUrlClient {
        /**
         * Returns true on every path, so the WebView never follows a link itself. The listed root
         * addresses of the mobile site and any URL on the www host are only logged and dropped.
         * The finance, VIP-bid and project-list pages open native screens, and every other URL
         * opens in a separate web view through AppHelper.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url!=null && (	url.equals("https://m.lending.example")
                    || url.equals("https://m.lending.example/")
                    || url.equals("https://m.lending.example/index.html")
                    || url.equals("https://m.lending.example//index.html")
                    || url.startsWith("https://www.lending.example"))) {
                Logger.logWarning("abort...->"+url);
                return true;
            }
            if(url.contains("https://m.lending.example/account/finance")){
                // With no logged-in user or no master info nothing opens; otherwise isFinace equal
                // to 1 with a level above 0 opens the master screen, and anything else opens the
                // not-master screen.
                if(AppHelper.currentUser!=null){
                    MasterInfo masterInfo = AppHelper.currentUser.getUserMasterInfo();
                    if (null!=masterInfo){
                        if (masterInfo!=null&&masterInfo.getIsFinace()==1&&masterInfo.getLevelNumber()>0){
                            AppHelper.startActivity(view.getContext(), MasterActivity.class, false);
                        }else {
                            AppHelper.startActivity(view.getContext(), MasterNotActivity.class, false);
                        }
                    }
                }
            } else if(url.contains("https://m.lending.example/projects/tqb-list.html")) {
                AppHelper.startActivity(context, VipBidActivity.class,false);
            }else if(url.contains("https://m.lending.example/projects/projectList.html")){
                // 跳转到投资列表页面 MainActivity
                Intent intent = new Intent("ACTION_CHANGE_TAB");
                // The INVESTMENT tab is sent as its ordinal in a local broadcast before returning
                // to MainActivity, so reordering MainTab changes the number sent.
                intent.putExtra("KEY_CHANGE_TAB", MainTab.INVESTMENT.ordinal());
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
                AppHelper.appManager.returnTo(MainActivity.class);
            } else  {
                AppHelper.openWebView(getContext(), url,"", false);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page starts the spinner, hides any error or empty container and records the
            // page's URL.
            super.onPageStarted(view, url, favicon);
            btnRefresh.startAnimation(spinAnimation);
            sceneLayout.hideContainer();
            FindFragment2.this.url = url;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.logInfo("onpageFinished uri=" + url.toString());
            // Stops the spinner, then injects scripts after every finished page. They replace the
            // click handlers on #btn-share and #btn-master with bridge calls, unbinding old
            // handlers first so a tap fires once. The share handler passes sharedata's title,
            // desc, imgurl and link to cashShare, and the last script calls app_public_remove
            // behind an && guard.
            btnRefresh.clearAnimation();
            //点击分享
            FindFragment2.this.webView.loadUrl("javascript:" +
                    "$('#btn-share').unbind('click').click(function(){" +
                    "window.tjhfGlobal.cashShare(sharedata.title,sharedata.desc,sharedata.imgurl,sharedata.link)});");
            FindFragment2.this.webView.loadUrl("javascript:$('#btn-master').unbind('click').click(function(){"+
                    "window.tjhfGlobal.openMasterPage()});");
            FindFragment2.this.webView.loadUrl("javascript:" +
                    "app_public_remove&&app_public_remove();");
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A failed load stops loading, shows the error scene (whose tap calls lazyLoad) and
            // removes the progress bar with GONE; onProgressChanged only brings back a bar that is
            // INVISIBLE.
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.logInfo("onReceivedError ", failingUrl , ":出错(",errorCode+")[", description,"]");
            FindFragment2.this.webView.stopLoading();
            FindFragment2.this.sceneLayout.showError();
            FindFragment2.this.progress.setVisibility(View.GONE);
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar goes INVISIBLE, the state the else branch checks before showing it
            // again; for example, a value of 40 shows the bar and sets it to 40.
            if(newProgress>=100) {
                btnRefresh.clearAnimation();
                progress.setVisibility(View.INVISIBLE);
            } else {
                if(View.INVISIBLE == progress.getVisibility()) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Methods here are exposed to page scripts as window.tjhfGlobal and run off the UI thread.
     */
    class JsBridge {

        @JavascriptInterface
        public void refresh() {
            // Called on the bridge's thread; the load runs on the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    lazyLoad();
                }
            });
        }

        @JavascriptInterface
        public void cashShare(String title,String desc,String imgUrl,String shareUrl) {
            Logger.logWarning("调用友盟分享");
            // getContext() must be an Activity for this cast.
            AppHelper.shareToSocial((Activity) getContext(), title, desc, imgUrl, shareUrl,new SocializeListeners.SnsPostListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                    // Only eCode 200 counts as success; it then calls the page's
                    // weixinOnMenuShareAppMessageSuccess behind an && guard, and any other code is
                    // only logged.
                    if (eCode == 200) {
                        Logger.logWarning("分享成功");
                        FindFragment2.this.webView.loadUrl("javascript:" +
                                "weixinOnMenuShareAppMessageSuccess&&weixinOnMenuShareAppMessageSuccess();");
                    } else {
                        Logger.logWarning("分享失败");
                    }
                }
            });
        }
        /**
         * Same master check as the finance link in WebClient, reached from the page's #btn-master
         * handler.
         */
        @JavascriptInterface
        public void openMasterPage(){
            if(AppHelper.currentUser!=null){
                MasterInfo masterInfo = AppHelper.currentUser.getUserMasterInfo();
                if (null!=masterInfo){
                    if (masterInfo!=null&&masterInfo.getIsFinace()==1&&masterInfo.getLevelNumber()>0){
                        AppHelper.startActivity(getContext(), MasterActivity.class, false);
                    }else {
                        AppHelper.startActivity(getContext(), MasterNotActivity.class, false);
                    }
                }
            }
        }
    }





}
