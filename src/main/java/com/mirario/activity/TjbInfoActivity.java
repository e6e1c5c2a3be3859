/*
 * Hosts a paged info screen. onCreate creates a TjbInfoPagerAdapter over the support fragment
 * manager and installs it on the ViewPager. It then hands that pager to the indicator, so the
 * indicator follows the pages the adapter supplies.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TjbInfoPagerAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.widget.ViewPagerIndicator;

@PageMeta
public class TjbInfoActivity extends BaseFragmentActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;

    /**
     * Created in onCreate and kept for the life of the activity, with its fragments managed by the
     * support fragment manager.
     */
    TjbInfoPagerAdapter pagerAdapter;


    @Override
    protected void initView() {
        setContentView(R.layout.tjb_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new TjbInfoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The pager already has its adapter when it is handed to the indicator.
        viewPagerIndicator.setViewPager(viewPager);
    }
}
