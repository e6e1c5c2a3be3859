/*
 * Shows the introductory guide as swipeable pages supplied by GuidePagerAdapter, with a skip
 * control that hands off through AppHelper.completeGuide. The back key is disabled, so the guide
 * cannot be dismissed that way.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.GuidePagerAdapter;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.util.AppHelper;

public class GuideActivity extends BaseFragmentActivity {

    GuidePagerAdapter pagerAdapter;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void initView() {
        setContentView(R.layout.guide);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @OnClick(R.id.tv_skip)
    public void goMain() {
        AppHelper.completeGuide(GuideActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for back bypasses the default handling, so the guide stays open until it
        // is skipped or completed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
