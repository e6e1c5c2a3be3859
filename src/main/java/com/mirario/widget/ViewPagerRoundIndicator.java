/*
 * Centred row of segmented tabs for a ViewPager, one per page, where the first, last and middle
 * segments each get their own background selector. setViewPager stores the pager, builds the tabs
 * and attaches a listener that marks the tab for each newly selected page. Tapping a tab moves the
 * pager to that page without animation. setViewPager must run before selectTab or a tap, since
 * both use the tabs and pager it sets.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirario.R;

/**
 * 带圆弧的指示器
 */
public class ViewPagerRoundIndicator extends LinearLayout implements View.OnClickListener {

    private ViewPager viewPager;
    private float tabWidth; //tab的宽度

    private TextView[] tabs;

    public ViewPagerRoundIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ViewPagerRoundIndicator);

        // -1 marks the attribute as absent, and setViewPager then lets each tab wrap its content.
        tabWidth = typedArray.getDimension(R.styleable.ViewPagerRoundIndicator_tabWidthR, -1);

        typedArray.recycle();
    }

    public ViewPagerRoundIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerRoundIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setViewPager(final ViewPager viewPager) {
        this.viewPager = viewPager;
        this.removeAllViews();
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();

        tabs = new TextView[adapter.getCount()];

        for (int i = 0; i < tabs.length; ++i) {

            tabs[i] = createTab();
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(this);
            tabs[i].setText(adapter.getPageTitle(i));

            // The segment shape depends on position; with a single tab the first branch wins, so
            // that tab gets the head background.
            if(i == 0){

                tabs[i].setBackgroundResource(R.drawable.indicator_round_nav_head_selector);
            }else if(i == tabs.length - 1){

                tabs[i].setBackgroundResource(R.drawable.indicator_round_nav_end_selector);
            }else {

                tabs[i].setBackgroundResource(R.drawable.indicator_round_nav_middle_selector);
            }

            LayoutParams params;
            if (tabWidth != -1) {
                params = new LayoutParams((int) tabWidth, LayoutParams.WRAP_CONTENT);
            } else {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            params.gravity = Gravity.CENTER;

            addView(tabs[i], params);
        }
        selectTab(viewPager.getCurrentItem());
    }


    TextView createTab() {

        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.indicator_round_nav_text_selector));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setClickable(true);
        // Padding values are in pixels.
        tab.setPadding(8,7,8,7);
        tab.setMaxLines(1);
        return tab;
    }

    /**
     * Selection is updated only here, so a tapped tab shows as selected once the pager reports the
     * new page.
     */
    ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {


        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public void selectTab(int position) {
        for (int i = 0; i < tabs.length; ++i) {
            TextView tab = tabs[i];
            if (i == position) {
                tab.setSelected(true);
            } else {
                tab.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {

        Integer position = Integer.parseInt(v.getTag() + "");
        // The tag set in setViewPager holds the tab index; the jump is made without animation.
        viewPager.setCurrentItem(position, false);
    }
}
