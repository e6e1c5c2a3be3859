/*
 * Backs a month pager with 2,400 virtual pages (200 years) but only six reused fragments: page p
 * uses fragment p % 6, and the middle page 1,200 is the start month. Each page's year and month
 * are the start month plus (p - 1200) months. When a page becomes current, updateFragments assigns
 * dates to its slot and to the two slots on each side, which matches the pager's offscreen limit
 * of 2. setAmount hands a value to the fragment that currently holds a given month.
 */
package com.mirario.widget.gallery_date;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.Calendar;

public class DatePagerAdapter extends FragmentStatePagerAdapter {
    private GalleryDateViewFragment[] fragments = new GalleryDateViewFragment[6];
    private int startYear;
    private int startMonth;
    private Integer currentPosition = -1;

    public DatePagerAdapter(FragmentManager fm, int startYear, int startMonth) {
        super(fm);
        this.startYear = startYear;
        this.startMonth = startMonth;
        for (int i = 0; i < 6; i++) {
            fragments[i] = new GalleryDateViewFragment();
        }
    }

    public void setDateListener(OnDateChangeListener listener) {
        for (int i = 0; i < 6; i++) {
            fragments[i].setDateListener(listener);
        }
    }

    public int getYear(int position) {
        Calendar calendar = Calendar.getInstance();
        // Day is set to 1 first, so a day number beyond the chosen month's length cannot roll the
        // date into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, startYear);
        calendar.set(Calendar.MONTH, startMonth - 1);
        // Example: position 1201 with startMonth 12 adds one month, giving month 1 of startYear +
        // 1.
        calendar.add(Calendar.MONTH, position - getCount() / 2);
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, startYear);
        calendar.set(Calendar.MONTH, startMonth - 1);
        calendar.add(Calendar.MONTH, position - getCount() / 2);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public void updateFragments(int position) {
        int realPosition = position % 6;
        GalleryDateViewFragment fragment = fragments[realPosition];
        fragment.setYear(getYear(position));
        fragment.setMonth(getMonth(position));

        for (int i = 1; i <= 2; i++) {
            // Wraps the slot index backwards: for realPosition 0 the neighbours are slots 5 and 4,
            // for 1 they are 0 and 5.
            int fragmentPos = realPosition == 0 ? 6 - i : realPosition - i < 0 ? 5 : realPosition - i;
            GalleryDateViewFragment f = fragments[fragmentPos];
            f.setYear(getYear(position - i));
            f.setMonth(getMonth(position - i));
        }

        for (int i = 1; i <= 2; i++) {
            // Wraps forwards: for realPosition 5 the neighbours are slots 0 and 1, for 4 they are
            // 5 and 0.
            int fragmentPos = realPosition == 5 ? i - 1
                    : realPosition + i > 5 ? 0 : realPosition + i;
            GalleryDateViewFragment f = fragments[fragmentPos];
            f.setYear(getYear(position + i));
            f.setMonth(getMonth(position + i));
        }
    }

    public void setAmount(int year, int month, BigDecimal amount) {
        for (int i = 0; i < 6; i++) {
            GalleryDateViewFragment fragment = fragments[i];
            // Only the first fragment holding that month is updated; if none holds it, the amount
            // is dropped.
            if (fragment.getYear() == year && fragment.getMonth() == month) {
                fragment.setAmount(amount);
                break;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position % 6];
    }

    @Override
    public int getCount() {
        return 12 * 200;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentPosition < 0) {
            synchronized (currentPosition) {
                currentPosition = position;
                updateFragments(position);
            }
        }
        // The date is set before the fragment goes to the base class, so onViewCreated labels the
        // right month.
        fragments[position % 6].setYear(getYear(position));
        fragments[position % 6].setMonth(getMonth(position));
        // The slot index, not the page position, is passed to the base class, so its bookkeeping
        // and its getItem call stay within slots 0 to 5.
        return super.instantiateItem(container, position % 6);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position % 6, object);
    }
}
