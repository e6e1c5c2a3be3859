/*
 * Pager adapter with one page per BidType constant, where each constant supplies the page's
 * Fragment class and title. getItem fills the cache array on first request by reflection, and
 * getFragment exposes that cache for pages already created.
 */
package com.mirario.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.enums.BidType;
import com.mirario.util.Logger;

/**
 * 自定义的懒加载的适配器，
 * fragment只在首次获取时才被实例化
 */
public class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    Fragment[] fragments;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new Fragment[BidType.values().length];
    }

    // 指定页的Fragment
    @Override
    public Fragment getItem(int position) {

        Fragment f = null;
        try {
            f = fragments[position];
            if (f == null) {
                // newInstance needs a public no-argument constructor. Any failure, including a
                // class that is not a Fragment or a bad position, is logged and getItem returns
                // null, which leaves the slot empty so the next call tries again.
                f = (Fragment) BidType.values()[position].getFragmentClass().newInstance();
                fragments[position] = f;
            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }
        return f;
    }

    // 已创建的指定页Fragment，未创建时为null
    public Fragment getFragment(int position) {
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
        return BidType.values()[position].getTitle();
    }
}
