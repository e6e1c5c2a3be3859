package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v4.app.t;

import com.mirario.enums.InvestmentStatus;
import com.mirario.fragment.MyInvestmentRecordFragment;

/**
 * Slots 0, 1 and 2 hold HKZ, TBZ and YJQ. This matches InvestmentStatus declaration order, which
 * c() also uses for titles.
 */
public class InvestmentRecordPagerAdapter extends t {
    private Fragment[] fragments = new Fragment[InvestmentStatus.values().length];

    public InvestmentRecordPagerAdapter(p fm) {
        super(fm);
        MyInvestmentRecordFragment hkzFragment = new MyInvestmentRecordFragment();
        Bundle hkzBundle = new Bundle();
        // The type is passed as the constant's name, such as "HKZ", not as the enum itself.
        hkzBundle.putString("type", InvestmentStatus.HKZ.toString());
        hkzFragment.b(hkzBundle);
        fragments[0] = hkzFragment;

        MyInvestmentRecordFragment tbzFragment = new MyInvestmentRecordFragment();
        Bundle tbzBundle = new Bundle();
        tbzBundle.putString("type", InvestmentStatus.TBZ.toString());
        tbzFragment.b(tbzBundle);
        fragments[1] = tbzFragment;

        MyInvestmentRecordFragment yjqFragment = new MyInvestmentRecordFragment();
        Bundle yjqBundle = new Bundle();
        yjqBundle.putString("type", InvestmentStatus.YJQ.toString());
        yjqFragment.b(yjqBundle);
        fragments[2] = yjqFragment;
    }

    @Override
    public Fragment a(int position) {
        // All three fragments exist from construction. Position must be 0 to 2.
        return fragments[position];
    }

    @Override
    public int b() {
        return fragments.length;
    }

    @Override
    public CharSequence c(int position) {
        return InvestmentStatus.values()[position].getLabel();
    }
}
