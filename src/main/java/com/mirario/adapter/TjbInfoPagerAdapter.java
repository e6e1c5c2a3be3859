/*
 * Supplies three pages with fixed titles. Each fragment is created lazily on first request and
 * then cached, so later calls for that position return the same instance.
 */
package com.mirario.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.fragment.MyTjbInfoDetailFragment;
import com.mirario.fragment.MyTjbInfoFundFragment;
import com.mirario.fragment.MyTjbInfoProjectFragment;

public class TjbInfoPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"详情", "持有基金", "持有项目"};
    /**
     * Same length as titles, so getCount() and getPageTitle() agree; slots start null until
     * getItem fills them.
     */
    private Fragment[] fragments = new Fragment[titles.length];

    public TjbInfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments[position];
        if (fragment == null) {
            // Positions 0, 1 and 2 give MyTjbInfoDetailFragment, MyTjbInfoFundFragment and
            // MyTjbInfoProjectFragment, in the same order as titles.
            if (position == 0) {
                fragment = new MyTjbInfoDetailFragment();
            } else if (position == 1) {
                fragment = new MyTjbInfoFundFragment();
            } else if (position == 2) {
                fragment = new MyTjbInfoProjectFragment();
            }
            fragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
