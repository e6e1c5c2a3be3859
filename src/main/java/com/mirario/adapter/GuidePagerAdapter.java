/*
 * Pager adapter for four GuideFragment pages that are created eagerly, each receiving its
 * zero-based index under the "position" argument.
 */
package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.fragment.GuideFragment;

public class GuidePagerAdapter extends FragmentPagerAdapter {

    private int pageCount = 4;
    private Fragment[] fragments;

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
        // The array length is written as 4 apart from pageCount, and getCount reports the array
        // length, so both must change together to add pages.
        fragments = new Fragment[4];
        for (int i=0; i<pageCount; i++) {
            GuideFragment fragment = new GuideFragment();
            Bundle params = new Bundle();
            params.putInt("position", i);
            fragment.setArguments(params);
            fragments[i] = fragment;
        }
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
}
