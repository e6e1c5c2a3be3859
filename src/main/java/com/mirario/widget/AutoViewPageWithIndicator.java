package com.mirario.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 带圆点指示器、可自动轮播的ViewPager。
 * 指示器的每个点由传入的布局生成，当前页的点处于selected状态。
 */
public class AutoViewPageWithIndicator extends FrameLayout {

    /**
     * 自动翻页间隔(毫秒)
     */
    protected long autoScrollInterval = 3000;

    protected ViewPager viewPager;
    protected LinearLayout indicatorLayout;
    private List<View> pages = new ArrayList<View>();
    private boolean autoScroll;

    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            turnPage(true);
        }
    };

    public AutoViewPageWithIndicator(Context context) {
        this(context, null);
    }

    public AutoViewPageWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicatorLayout, lp);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // 换了一批页面时，旧页面要移除重建
                int position = pages.indexOf(object);
                return position < 0 ? POSITION_NONE : position;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                // 翻页后重新计时
                if (autoScroll) {
                    startAutoScroll();
                }
            }
        });
    }

    /**
     * @param views           页面
     * @param indicatorLayout 一个指示点的布局
     * @param autoScroll      是否自动轮播
     */
    public void setPages(List<View> views, int indicatorLayout, boolean autoScroll) {
        pages.clear();
        pages.addAll(views);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);

        this.indicatorLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < pages.size(); i++) {
            this.indicatorLayout.addView(inflater.inflate(indicatorLayout, this.indicatorLayout, false));
        }
        updateIndicator(0);

        if (autoScroll) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    protected void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, autoScrollInterval);
    }

    /**
     * 翻到下一页或上一页，首尾循环
     */
    public void turnPage(boolean next) {
        int count = pages.size();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(next ? (current + 1) % count : (current - 1 + count) % count, true);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(autoScrollTask);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setSelected(i == position);
        }
    }
}
