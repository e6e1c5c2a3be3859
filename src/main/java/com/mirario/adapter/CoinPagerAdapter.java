/*
 * Pager adapter with one CoinFragment page per BillType slot, each given its filter through a
 * "type" string argument. Pages are created up front in the constructor and titles are read from
 * BillType by position, so the page order ALL, Z, J must match the enum's declared order.
 */
package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.enums.BillType;
import com.mirario.fragment.CoinFragment;

public class CoinPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public CoinPagerAdapter(FragmentManager fm) {

        super(fm);

        this.fragments = new Fragment[BillType.values().length];

        // 全部
        CoinFragment allFragment = new CoinFragment();
        Bundle allParams = new Bundle();
        // toString() is used here rather than name(), so the fragment receives whatever text
        // BillType's toString returns.
        allParams.putString("type", BillType.ALL.toString());
        allFragment.setArguments(allParams);
        fragments[0] = allFragment;

        CoinFragment zFragment = new CoinFragment();
        Bundle zParams = new Bundle();
        zParams.putString("type", BillType.Z.toString());
        zFragment.setArguments(zParams);
        fragments[1] = zFragment;

        CoinFragment zcFragment = new CoinFragment();
        Bundle zcParams = new Bundle();
        // The third page filters by J, and its title comes from BillType.values()[2].
        zcParams.putString("type", BillType.J.toString());
        zcFragment.setArguments(zcParams);
        fragments[2] = zcFragment;
    }

    // 指定页的Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    // 页数
    @Override
    public int getCount() {
        return fragments.length;
    }

    // 页标题
    @Override
    public CharSequence getPageTitle(int position) {
        return BillType.values()[position].getLabel();
    }
}
