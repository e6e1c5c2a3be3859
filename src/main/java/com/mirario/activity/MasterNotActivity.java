/*
 * Screen that shows the user's avatar from preferences and a button that opens a web page. The
 * page URL is fetched by request code on the first tap. It is kept in the url field when the fetch
 * succeeds with a non-blank value. Later taps open the cached URL directly, with no network call.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

@PageMeta
public class MasterNotActivity extends BaseActivity {
    @Bind(R.id.iv_user_icon)
    ImageView user_icon;

    /**
     * Cached page URL: null until the first successful fetch, and refetched whenever it is blank.
     */
    String url;

    @Override
    protected void initView() {
        setContentView(R.layout.master_not);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "user_icon" preference gives null, which counts as blank, so the layout's own
        // image stays.
        final String user_icon_str = AppHelper.prefs.getString("user_icon",null);
        if (!CommonUtils.isBlank(user_icon_str)) {
            Picasso.with(this).load(user_icon_str).placeholder(R.drawable.user_default_icon).into(user_icon);
        }
    }

    @OnClick(R.id.btn_show)
    public void show() {

        // A blank cache, whether never fetched or stored blank, takes the network path.
        if(CommonUtils.isBlank(url)){
            new NetworkTask(MasterNotActivity.this, false) {
                @Override
                public BaseResponse work() {
                    return fetchUrl();
                }

                @Override
                public void onResult(BaseResponse result) {
                    showUrl((StringResult) result);
                }

                public StringResult fetchUrl() {
                    return HttpUtils.getJson(String.format("https://mportal.example/app/index/getUrlByCode?requestCode=FPPLANNING_URL"), StringResult.class);
                }

                public void showUrl(StringResult result) {
                    // The url field is assigned only after the code check passes, because of
                    // short-circuit evaluation. A failed request leaves the cache as it was, and
                    // blank data is stored but not opened.
                    if(result != null && result.getResultCode() == 2000 && !CommonUtils.isBlank(url = result.getData())) {
                        AppHelper.openWebView(MasterNotActivity.this, url, "理财师规则", false);
                    }
                }
            }.start();
        } else {
            // The cached path opens the same URL with an empty title, unlike the first-fetch path.
            AppHelper.openWebView(MasterNotActivity.this, url, "", false);
        }
    }
}
