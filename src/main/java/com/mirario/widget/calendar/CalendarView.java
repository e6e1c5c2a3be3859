/*
 * Hosts the month pages in a ViewPager and holds the done and undone amount maps as statics shared
 * by every cell adapter. setup builds the pager adapter and jumps to the middle page, then starts
 * listening for page changes, so it reports the first month itself. Each later page change reports
 * the month and reassigns fragment months. showMonth rebases onto another month, refreshMonth
 * redraws a month after its amounts change, and onMeasure sizes the pager to its tallest page.
 */
package com.mirario.widget.calendar;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends ViewPager {
    /**
     * These maps are static, so every CalendarView instance and cell adapter shares them; keys are
     * the year, a two-digit month and a two-digit day.
     */
    public static Map<String, BigDecimal> doneAmounts = new HashMap<>();
    public static Map<String, BigDecimal> undoneAmounts = new HashMap<>();

    private CalendarPagerAdapter adapter;
    public CalendarListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public void init(Context context) {
        // Because the maps are static, clearing them here also empties the amounts of any other
        // calendar.
        doneAmounts.clear();
        undoneAmounts.clear();

        setOffscreenPageLimit(1);
    }

    /**
     * Call setListener before this method, because the fragments receive the listener only here;
     * the page-change callbacks read the field each time instead.
     */
    public void setup(FragmentManager supportFragmentManager, int year, int month) {
        adapter = new CalendarPagerAdapter(supportFragmentManager, year, month);
        adapter.setListener(listener);
        setAdapter(adapter);

        setCurrentItem(adapter.getCount()/2, false);
        if (listener != null) {
            listener.onPageChanged(adapter.getYearAt(adapter.getCount()/2), adapter.getMonthAt(adapter.getCount()/2));
        }
        addOnPageChangeListener(pageChangeListener);
    }

    private OnPageChangeListener pageChangeListener = new SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (listener != null) {
                listener.onPageChanged(adapter.getYearAt(position), adapter.getMonthAt(position));
            }
            adapter.updateFragments(position);
        }
    };

    public CalendarView setListener(CalendarListener listener) {
        this.listener = listener;
        return this;
    }

    public CalendarView setDoneAmounts(Map<String, BigDecimal> doneAmounts) {
        // Stores the caller's map itself; after changing that map, call refreshMonth to redraw the
        // affected month.
        this.doneAmounts = doneAmounts;
        return this;
    }

    public CalendarView setUndoneAmounts(Map<String, BigDecimal> undoneAmounts) {
        this.undoneAmounts = undoneAmounts;
        return this;
    }

    public void showMonth(int year, int month) {
        // Rebases the middle page on the given month, then returns to it, so a page change reports
        // the new month rather than the old middle one.
        adapter.resetTo(year, month);
        setCurrentItem(adapter.getCount()/2, false);
        // the pages already exist, so the month's amounts are asked for here
        if (listener != null) {
            listener.onMonthShown(year, month);
        }
    }

    public void refreshMonth(int year, int month) {
        adapter.refreshMonth(year, month);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();

            if (h > height) {
                height = h;
            }
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
