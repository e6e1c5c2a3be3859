/*
 * Fund screen with fragment pages from TicketFundPagerAdapter, an indicator bound to the pager,
 * and two tap targets: the info view opens MyTicketFundInfoActivity and the time view opens
 * MyTicketFundRecordActivity.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.TicketFundPagerAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.util.AppHelper;
import com.mirario.widget.ViewPagerIndicator;

@PageMeta
public class MyTicketFundActivity extends BaseFragmentActivity{
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;

    TicketFundPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket_fund);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager's adapter is set before setViewPager, so the indicator is attached to a pager
        // that already has pages.
        pagerAdapter = new TicketFundPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPagerIndicator.setViewPager(viewPager);
    }

    @OnClick(R.id.info)
    public void showInfo() {
        AppHelper.startActivity(this, MyTicketFundInfoActivity.class, false);
    }

    @OnClick(R.id.time)
    public void record() {
        AppHelper.startActivity(this, MyTicketFundRecordActivity.class, false);
    }
}
