/*
 * Builds three TicketCouponFragment pages, one per CouponStatus value, and labels the tabs from
 * the same enum by position. Each fragment receives its status name as a "type" string.
 */
package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.enums.CouponStatus;
import com.mirario.fragment.TicketCouponFragment;

/**
 * Slots 0, 1 and 2 hold WSY, YSY and YGQ. This is CouponStatus declaration order, which getPageTitle() also
 * uses for titles.
 */
public class TicketCouponPagerAdapter extends FragmentPagerAdapter {
    /**
     * Sized from CouponStatus, which has 3 values; the entries are fixed at construction and
     * reused for the adapter's lifetime.
     */
    private Fragment[] fragments = new Fragment[CouponStatus.values().length];

    public TicketCouponPagerAdapter(FragmentManager fm) {
        super(fm);
        TicketCouponFragment wsyFragment = new TicketCouponFragment();
        Bundle wsyBundle = new Bundle();
        // CouponStatus has no toString() override, so the stored value is the constant name "WSY".
        wsyBundle.putString("type", CouponStatus.WSY.toString());
        wsyFragment.setArguments(wsyBundle);
        fragments[0] = wsyFragment;

        TicketCouponFragment ysyFragment = new TicketCouponFragment();
        Bundle ysyBundle = new Bundle();
        ysyBundle.putString("type", CouponStatus.YSY.toString());
        ysyFragment.setArguments(ysyBundle);
        fragments[1] = ysyFragment;

        TicketCouponFragment ygqFragment = new TicketCouponFragment();
        Bundle ygqBundle = new Bundle();
        ygqBundle.putString("type", CouponStatus.YGQ.toString());
        ygqFragment.setArguments(ygqBundle);
        fragments[2] = ygqFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than a new one; a position of 3 or more throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The text comes from getLabel(), so changing a CouponStatus label changes the tab text.
        return CouponStatus.values()[position].getLabel();
    }
}
