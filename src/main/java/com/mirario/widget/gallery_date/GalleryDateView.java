/*
 * Horizontal month selector: a ViewPager driven by DatePagerAdapter, centred on the start month so
 * about 100 years can be scrolled each way. Selecting a page notifies the OnDateChangeListener and
 * refreshes the fragments around it, and the pager's height is set to its tallest page.
 * setOnDateChangeListener must be called before setupAdapter, and setupAdapter before setAmount.
 */
package com.mirario.widget.gallery_date;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.mirario.util.ToastUtil;

import java.math.BigDecimal;

public class GalleryDateView extends ViewPager {
    private DatePagerAdapter adapter;
    public OnDateChangeListener listener;
    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (listener != null) {
                listener.onDateChanged(adapter.getYear(position), adapter.getMonth(position));
            }
            adapter.updateFragments(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public GalleryDateView(Context context) {
        this(context, null);
    }

    public GalleryDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void initialize(Context context) {
        // Keeps two pages on each side alive, five in all, which fits within the adapter's six
        // fragments.
        setOffscreenPageLimit(2);
        setPageMargin(ToastUtil.dpToPx(getContext(), 40.0F));
    }

    public void setupAdapter(FragmentManager fm, int startYear, int startMonth) {
        adapter = new DatePagerAdapter(fm, startYear, startMonth);
        // Fragments receive the listener only here, so a listener set later still gets
        // onDateChanged but not onDateShown.
        adapter.setDateListener(listener);
        setAdapter(adapter);
        setCurrentItem(adapter.getCount() / 2, false);
        // setCurrentItem ran before the page listener was attached, so the initial month is
        // reported here by hand.
        if (listener != null) {
            listener.onDateChanged(adapter.getYear(adapter.getCount() / 2), adapter.getMonth(adapter.getCount() / 2));
        }
        setOnPageChangeListener(pageChangeListener);
    }

    public GalleryDateView setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public void setAmount(int year, int month, BigDecimal amount) {
        // adapter is null until setupAdapter has run.
        adapter.setAmount(year, month, amount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with unbounded height, then the pager takes exactly the
            // tallest height; with no children the height is 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
