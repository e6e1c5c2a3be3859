package com.mirario.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 蓝色配色的下拉刷新控件
 */
public class BlueSwipeRefreshLayout extends SwipeRefreshLayout {

    public BlueSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BlueSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_blue_light,
                android.R.color.holo_blue_dark);
    }
}
