/*
 * Tab strip for a ViewPager. setViewPager fills this layout with one text tab per page, separated
 * by 1dp dividers, and registers the strip as the pager's page listener. Scroll callbacks move an
 * underline drawn after the children, with its offset measured in tab-plus-divider steps, and page
 * selection or a tab tap marks the matching tab as selected. tabWidth is shared by the tab layout
 * params, the underline length and the offset maths, so they stay aligned only while it is not
 * changed after setViewPager.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirario.R;
import com.mirario.util.ToastUtil;

/**
 * ViewPager的tab指示器
 */
public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {


    /**
     * Horizontal start of the underline in pixels; one tab step is tabWidth plus the 1dp divider.
     */
    private int scrollOffset; //线条移动的位移
    private Paint linePaint;//画笔
    private float tabWidth; //tab的宽度
    private float tabHeight; //tab的高度
    private String indicatorColor = "#3baccc";

    /**
     * Mode 0 replaces tabWidth with an equal share of the screen width in setViewPager; other
     * modes keep the tab_width attribute, which defaults to 10dp.
     */
    private int mode; //为0时tab按屏幕宽度平分

    private TextView[] tabs;

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicator);

        mode = typedArray.getInt(R.styleable.ViewPagerIndicator_view_mode, 0);

        tabWidth = typedArray.getDimension(R.styleable.ViewPagerIndicator_tab_width, ToastUtil.dpToPx(getContext(), 10));
        tabHeight = typedArray.getDimension(R.styleable.ViewPagerIndicator_tab_height, ToastUtil.dpToPx(getContext(), 40));

        typedArray.recycle();

        linePaint = new Paint();
        linePaint.setStrokeWidth(9);
        linePaint.setColor(Color.parseColor(indicatorColor));
    }

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the underline lands on top of the tabs, and the origin is
        // then moved to the underline's start near the bottom edge.
        super.dispatchDraw(canvas);
        canvas.save();
        // 画笔平移到正确的位置
        canvas.translate(scrollOffset, getHeight() - 2);
        canvas.drawLine(0, 0, tabWidth, 0, linePaint);
        canvas.restore();
    }

    public void setViewPager(final ViewPager viewPager) {
        this.removeAllViews();
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();

        tabs = new TextView[adapter.getCount()];
        if (mode == 0) {
            // Screen width minus the n-1 one-dp dividers, split evenly: 1080px with 1dp = 3px and
            // 3 tabs gives (1080 - 6) / 3 = 358.
            tabWidth = (ToastUtil.getScreenWidth(getContext()) - ToastUtil.dpToPx(getContext(), 1 * (tabs.length - 1))) / adapter.getCount();
        }
        for (int i = 0; i < tabs.length; ++i) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // 样式
            tab.setTextColor(getResources().getColorStateList(R.color.indicator_nav_text_selector));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setClickable(true);
            tab.setTag(i);
            tab.setBackgroundResource(R.drawable.indicator_nav);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag holds the tab index, and the tab is selected at once instead of
                    // waiting for onPageSelected.
                    Integer position = Integer.parseInt(v.getTag() + "");
                    viewPager.setCurrentItem(position, true);

                    selectTab(position);
                }
            });

            LayoutParams params = new LayoutParams((int) tabWidth, (int) tabHeight);
            params.gravity = Gravity.CENTER;

            tabs[i] = tab;
            tab.setText(adapter.getPageTitle(i));
            // A divider is added before every tab but the first, giving n-1 dividers.
            if (i != 0) {
                LayoutParams params2 = new LayoutParams(ToastUtil.dpToPx(getContext(), 1), LayoutParams.MATCH_PARENT);
                View divider = new View(getContext());
                divider.setBackgroundColor(0xffdcdcdc);
                addView(divider, params2);
            }
            addView(tab, params);
        }
        selectTab(viewPager.getCurrentItem());
        // The initial offset matches updateScroll with a zero page offset.
        scrollOffset = (int) (viewPager.getCurrentItem() * (tabWidth + ToastUtil.dpToPx(getContext(), 1)));
    }

    public void selectTab(int position) {
        // Needs setViewPager to have run, since tabs is created only there; a position outside the
        // range leaves every tab unselected.
        for (int i = 0; i < tabs.length; ++i) {
            TextView tab = tabs[i];
            if (i == position) {
                tab.setSelected(true);
            } else {
                tab.setSelected(false);
            }
        }
    }

    private void updateScroll(int currentIndex, float offset) {
        // Offset = step * (index + fraction): with tabWidth 358 and 1dp = 3, page 1 half scrolled
        // gives 361 * 1.5 = 541.5, cast to 541.
        scrollOffset = (int) ((tabWidth + ToastUtil.dpToPx(getContext(), 1)) * (currentIndex + offset));
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateScroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
