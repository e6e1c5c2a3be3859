/*
 * Three-tab pager adapter whose pages are ClaimsRecordFragment instances. Each page learns its tab
 * through a "type" string argument that holds a TransferableStatus constant name. All pages are
 * built eagerly in the constructor and kept in an array sized from the enum, and titles are read
 * from the enum by position, so the array slots, the enum order and the names set here must stay
 * aligned.
 */
package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.enums.TransferableStatus;
import com.mirario.fragment.ClaimsRecordFragment;

public class ClaimsRecordPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public ClaimsRecordPagerAdapter(FragmentManager fm) {

        super(fm);

        // The array length comes from the enum while the code below fills only slots 0 to 2, so
        // adding an enum constant needs a matching page here.
        this.fragments = new Fragment[TransferableStatus.values().length];

        // 可转让
        ClaimsRecordFragment ktzFragment = new ClaimsRecordFragment();
        Bundle ktzParams = new Bundle();
        // name() passes the constant's identifier, which the fragment reads under the "type" key.
        ktzParams.putString("type", TransferableStatus.KZR.name());
        ktzFragment.setArguments(ktzParams);
        fragments[0] = ktzFragment;

        // 转让中
        ClaimsRecordFragment zzjhFragment = new ClaimsRecordFragment();
        Bundle zzjhParams = new Bundle();
        zzjhParams.putString("type", TransferableStatus.ZRZ.name());
        zzjhFragment.setArguments(zzjhParams);
        fragments[1] = zzjhFragment;

        // 已转让
        ClaimsRecordFragment yzjhFragment = new ClaimsRecordFragment();
        Bundle yzjhParams = new Bundle();
        yzjhParams.putString("type", TransferableStatus.YZR.name());
        yzjhFragment.setArguments(yzjhParams);
        fragments[2] = yzjhFragment;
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
        // Titles come from the constant at the same index, so KZR, ZRZ and YZR must stay the first
        // three constants, in that order, to match the pages.
        return TransferableStatus.values()[position].getLabel();
    }
}
