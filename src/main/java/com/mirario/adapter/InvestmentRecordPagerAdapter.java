/*
 * Creates three MyInvestmentRecordFragment instances up front and serves them to a pager, with
 * titles taken from the same enum. Each fragment is told its InvestmentStatus through a "type"
 * string argument.
 */
package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.enums.InvestmentStatus;
import com.mirario.fragment.MyInvestmentRecordFragment;

/**
 * Slots 0, 1 and 2 hold HKZ, TBZ and YJQ. This matches InvestmentStatus declaration order, which
 * getPageTitle() also uses for titles.
 */
public class InvestmentRecordPagerAdapter extends FragmentPagerAdapter {
    /**
     * Length comes from the enum, which has 3 values, but the constructor fills indices 0 to 2 by
     * hand, so a fourth InvestmentStatus value would leave a null slot.
     */
    private Fragment[] fragments = new Fragment[InvestmentStatus.values().length];

    public InvestmentRecordPagerAdapter(FragmentManager fm) {
        super(fm);
        MyInvestmentRecordFragment hkzFragment = new MyInvestmentRecordFragment();
        Bundle hkzBundle = new Bundle();
        // InvestmentStatus does not override toString(), so the argument is the constant name,
        // here "HKZ".
        hkzBundle.putString("type", InvestmentStatus.HKZ.toString());
        hkzFragment.setArguments(hkzBundle);
        fragments[0] = hkzFragment;

        MyInvestmentRecordFragment tbzFragment = new MyInvestmentRecordFragment();
        Bundle tbzBundle = new Bundle();
        tbzBundle.putString("type", InvestmentStatus.TBZ.toString());
        tbzFragment.setArguments(tbzBundle);
        fragments[1] = tbzFragment;

        MyInvestmentRecordFragment yjqFragment = new MyInvestmentRecordFragment();
        Bundle yjqBundle = new Bundle();
        yjqBundle.putString("type", InvestmentStatus.YJQ.toString());
        yjqFragment.setArguments(yjqBundle);
        fragments[2] = yjqFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Title and fragment share a position, so page 1 shows TBZ's label over the TBZ fragment.
        return InvestmentStatus.values()[position].getLabel();
    }
}
