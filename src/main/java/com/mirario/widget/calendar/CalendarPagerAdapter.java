/*
 * Backs the calendar pager with 2400 month pages centered on a base month, served by only four
 * reused fragments chosen by position modulo 4. getYearAt and getMonthAt map a page to its month.
 * On every page change, updateFragments gives the current slot and its two neighbors their months.
 * resetTo moves the base and redraws, and refreshMonth redraws the fragment already showing a
 * month after its amounts change.
 */
package com.mirario.widget.calendar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.Calendar;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Four slots are enough because at most three pages are kept alive with the pager's offscreen
     * limit of 1: the current page and one on each side.
     */
    private CalendarViewFragment[] fragments = new CalendarViewFragment[4];
    private int[] slotPositions = {-1, -1, -1, -1};
    private Integer initialPage = -1;
    private int baseYear;
    private int baseMonth;

    public CalendarPagerAdapter(FragmentManager fm, int year, int month) {
        super(fm);

        this.baseYear = year;
        this.baseMonth = month;

        for (int i=0; i<4; i++) {
            fragments[i] = new CalendarViewFragment();
        }
    }

    public void setListener(CalendarListener listener) {
        for (int i=0; i<4; i++) {
            fragments[i].setListener(listener);
        }
    }

    public int getYearAt(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, baseYear);
        calendar.set(Calendar.MONTH, baseMonth-1);
        // Day 1 is set first so that adding months never overflows a short month; for example,
        // with base 2024/3, position 1199 gives an offset of -1, which is February 2024.
        calendar.add(Calendar.MONTH, position-getCount()/2);

        return calendar.get(Calendar.YEAR);
    }

    public int getMonthAt(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, baseYear);
        calendar.set(Calendar.MONTH, baseMonth-1);
        calendar.add(Calendar.MONTH, position-getCount()/2);

        return calendar.get(Calendar.MONTH) + 1;
    }

    public void updateFragments(int currentPosition) {
        // For example, page 1200 uses slot 0, page 1199 uses slot 3 and page 1201 uses slot 1.
        int position = currentPosition % 4;
        //刷新当前显示的fragment
        CalendarViewFragment fragment = fragments[position];
        fragment.setYear(getYearAt(currentPosition));
        fragment.setMonth(getMonthAt(currentPosition));

        //刷新前一个fragment
        int preView = position>0? position-1 : 3;
        fragment = fragments[preView];
        fragment.setYear(getYearAt(currentPosition-1));
        fragment.setMonth(getMonthAt(currentPosition-1));

        //刷新后一个fragment
        int nextView = position<3? position+1 : 0;
        fragment = fragments[nextView];
        fragment.setYear(getYearAt(currentPosition+1));
        fragment.setMonth(getMonthAt(currentPosition+1));
    }

    public void resetTo(int year, int month) {
        this.baseYear = year;
        this.baseMonth = month;

        updateFragments(getCount()/2);
        for (int i=0; i<4; i++) {
            CalendarViewFragment fragment = fragments[i];
            // Fragments whose view was never created have no cell adapter yet; they read their
            // months when the view is created.
            if (fragment.cellAdapter != null) {
                fragment.cellAdapter.setYear(fragment.getYear());
                fragment.cellAdapter.setMonth(fragment.getMonth());
                fragment.cellAdapter.notifyDataSetChanged();
            }
        }
    }

    public void refreshMonth(int year, int month) {
        for (int i=0; i<4; i++) {
            CalendarViewFragment fragment = fragments[i];

            if (fragment.getYear() == year && fragment.getMonth() == month) {
                if (fragment.cellAdapter != null) {
                    fragment.cellAdapter.notifyDataSetChanged();
                }
                // Only the first fragment showing that month is redrawn.
                break;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position%4];
    }

    @Override
    public int getCount() {
        return 12*200;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The first instantiated page sets the slots' months before any page change has been
        // reported.
        if (initialPage < 0) {
            synchronized (initialPage) {
                initialPage = position;
                updateFragments(position);
            }
        }

        // Passing the slot index to super keys the fragment state by slot rather than by page.
        slotPositions[position%4] = position;
        return super.instantiateItem(container, position%4);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A slot already taken over by a newer page is left alone, so destroying an old page does
        // not remove the fragment now in use.
        if (slotPositions[position%4] != position) {
            return;
        }
        super.destroyItem(container, position%4, object);
    }
}
