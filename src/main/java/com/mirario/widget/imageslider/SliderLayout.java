package com.mirario.widget.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mirario.R;
import com.mirario.widget.AutoViewPageWithIndicator;
import com.mirario.widget.imageslider.animations.SliderAnimation;
import com.mirario.widget.imageslider.slides.BannerSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：逐页添加 BannerSlide，带圆点指示器，可自动循环
 */
public class SliderLayout extends AutoViewPageWithIndicator {

    private List<View> slideViews = new ArrayList<View>();

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BannerSlide slide) {
        slideViews.add(slide.getView());
        setPages(slideViews, R.layout.item_viewpage_indicator, false);
    }

    public void removeAllSliders() {
        slideViews.clear();
        setPages(slideViews, R.layout.item_viewpage_indicator, false);
    }

    public void setPresetIndicator(PresetIndicator indicator) {
        ((FrameLayout.LayoutParams) indicatorLayout.getLayoutParams()).gravity = indicator.gravity;
        indicatorLayout.requestLayout();
    }

    public void setCustomAnimation(SliderAnimation animation) {
        viewPager.setPageTransformer(false, animation);
    }

    /**
     * 自动切换的间隔(毫秒)
     */
    public void setDuration(long duration) {
        autoScrollInterval = duration;
    }

    public void startAutoCycle() {
        startAutoScroll();
    }

    /**
     * 指示器的位置
     */
    public enum PresetIndicator {
        Center_Bottom(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        final int gravity;

        PresetIndicator(int gravity) {
            this.gravity = gravity;
        }
    }
}
