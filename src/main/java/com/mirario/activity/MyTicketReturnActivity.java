/*
 * Shows the user's ticket returns as swipeable pages. After the base setup in super.onCreate, the
 * bound pager gets a TicketReturnPagerAdapter built on the support fragment manager, and the
 * indicator is linked to that pager. The info view opens the rules screen,
 * MyTicketReturnInfoActivity.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.adapter.TicketReturnPagerAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.util.AppHelper;
import com.mirario.widget.ViewPagerIndicator;

@PageMeta
public class MyTicketReturnActivity extends BaseFragmentActivity {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.viewPagerIndicator)
    ViewPagerIndicator viewPagerIndicator;
    TicketReturnPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.my_ticket_return);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewPager and viewPagerIndicator are dereferenced right after this call, so they must
        // already be bound when it returns.
        super.onCreate(savedInstanceState);
        pagerAdapter = new TicketReturnPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The indicator is linked after the adapter is set, so the pager it attaches to already
        // has its pages.
        viewPagerIndicator.setViewPager(viewPager);
    }

    @OnClick(R.id.info)
    public void showInfo() {
        AppHelper.startActivity(this, MyTicketReturnInfoActivity.class, false);
    }
}
