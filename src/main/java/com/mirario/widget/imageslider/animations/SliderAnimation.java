package com.mirario.widget.imageslider.animations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图切换动画：离开的一页渐隐，进入的一页渐显
 */
public class SliderAnimation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1 - Math.min(1f, Math.abs(position)) * 0.5f);
    }
}
