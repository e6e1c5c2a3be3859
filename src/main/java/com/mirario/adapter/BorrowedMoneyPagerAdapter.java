/*
 * Builds one MyBorrowedMoneyFragment per RepayStatus value at construction and serves them to a
 * pager, indexing both pages and titles by position in RepayStatus.values().
 */
package com.mirario.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mirario.enums.RepayStatus;
import com.mirario.fragment.MyBorrowedMoneyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages follow RepayStatus declaration order, and getPageTitle() reads the same order, so each title matches
 * its fragment's "type".
 */
public class BorrowedMoneyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds two fragments once filled, one per RepayStatus value; the initial capacity of 3 only
     * sizes the backing array.
     */
    List<android.support.v4.app.Fragment> fragments = new ArrayList<>(3);

    public BorrowedMoneyPagerAdapter(FragmentManager fm) {
        super(fm);
        // Runs in the constructor, so the list is complete before the pager first asks for
        // getCount() or getItem().
        addFragments();
    }

    private void addFragments() {
        for (RepayStatus repayStatus : RepayStatus.values()) {
            MyBorrowedMoneyFragment fragment = new MyBorrowedMoneyFragment();
            Bundle args = new Bundle();
            // The enum constant itself goes in as a Serializable under "type", not its name
            // string.
            args.putSerializable("type", repayStatus);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return RepayStatus.values()[position].getLabel();
    }
}
