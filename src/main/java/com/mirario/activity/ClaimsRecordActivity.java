/*
 * Shows claim records in swipeable pages with an indicator, and opens a help web page on demand.
 * onCreate gives the pager an adapter built on the support fragment manager and links the
 * indicator to the pager. The help address is fetched from the portal on the first tap of the
 * question view and kept in helpUrl, so later taps open it without a request.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.ClaimsRecordPagerAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.model.response.StringResult;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.NetworkTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.ViewPagerIndicator;

/**
 * 债权记录页面
 */
@PageMeta
public class ClaimsRecordActivity extends BaseFragmentActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;

    ClaimsRecordPagerAdapter pagerAdapter;

    /**
     * Blank until a fetch returns a non-blank address; a failed fetch leaves it blank, so the next
     * tap tries again.
     */
    String helpUrl;

    @Override
    protected void initView() {
        setContentView(R.layout.claims_record);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pagerAdapter = new ClaimsRecordPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPagerIndicator.setViewPager(viewPager);
    }

    @OnClick(R.id.question)
    public void question() {
        if (CommonUtils.isBlank(helpUrl)) {
            new NetworkTask(this, false) {

                @Override
                public BaseResponse work() {
                    return fetchHelpUrl();
                }

                @Override
                public void onResult(BaseResponse result) {
                    handleUrl((StringResult) result);
                }

                public StringResult fetchHelpUrl() {
                    // The request code in the query selects which address the portal returns;
                    // String.format gets no arguments here and returns the text unchanged.
                    return HttpUtils.getJson(String.format("https://mportal.lender.example/portal/index/getUrlByCode?requestCode=CLAIMSQUESTION_URL"), StringResult.class);
                }

                public void handleUrl(StringResult result) {
                    // Only code 2000 is handled; any other code or a null result ends silently
                    // with no message.
                    if (result != null && result.getResultCode() == 2000) {
                        helpUrl = result.getData();
                        if (!CommonUtils.isBlank(helpUrl)) {
                            AppHelper.openWebView(ClaimsRecordActivity.this, helpUrl, "帮助中心", false);
                        }
                    }
                }
            }.start();
        } else {
            // A cached address opens at once without a network call.
            AppHelper.openWebView(ClaimsRecordActivity.this, helpUrl, "帮助中心", false);
        }
    }

}
