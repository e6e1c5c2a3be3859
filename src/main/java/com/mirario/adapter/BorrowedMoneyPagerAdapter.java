package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v4.app.t;

import com.mirario.enums.RepayStatus;
import com.mirario.fragment.MyBorrowedMoneyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages follow RepayStatus declaration order, and c() reads the same order, so each title matches
 * its fragment's "type".
 */
public class BorrowedMoneyPagerAdapter extends t {
    List<android.support.v4.app.Fragment> fragments = new ArrayList<>(3);

    public BorrowedMoneyPagerAdapter(p fm) {
        super(fm);
        addFragments();
    }

    private void addFragments() {
        // Each fragment gets its constant whole under "type". Adding a constant adds a page.
        for (RepayStatus repayStatus : RepayStatus.values()) {
            MyBorrowedMoneyFragment fragment = new MyBorrowedMoneyFragment();
            Bundle args = new Bundle();
            args.putSerializable("type", repayStatus);
            fragment.b(args);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return RepayStatus.values()[position].getLabel();
    }
}
