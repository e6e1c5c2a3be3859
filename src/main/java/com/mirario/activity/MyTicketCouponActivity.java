/*
 * Coupon screen that pages through fragments supplied by TicketCouponPagerAdapter, with a
 * ViewPagerIndicator that follows the pager.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.TicketCouponPagerAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.widget.ViewPagerIndicator;

@PageMeta
public class MyTicketCouponActivity extends BaseFragmentActivity {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;

    TicketCouponPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket_coupon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportFragmentManager is available because the class extends the fragment-activity
        // base.
        pagerAdapter = new TicketCouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set before the indicator is attached, so the indicator is handed a pager
        // that already holds its pages.
        viewPagerIndicator.setViewPager(viewPager);
    }
}
