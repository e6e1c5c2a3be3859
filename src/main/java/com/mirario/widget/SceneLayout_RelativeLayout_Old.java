/*
 * A RelativeLayout-based scene container that, on construction, loads a rotating loading animation
 * with a constant-speed interpolator and stores separate click listeners for the loading, empty
 * and error containers, each set through its own setter. The animation is ready once either
 * constructor returns.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.mirario.R;

/**
 * 应用界面布局 / use RelativeLayout
 */
@Deprecated
public class SceneLayout_RelativeLayout_Old extends RelativeLayout {

    private Animation loadingAnimation;

    /**
     * Each listener is null until its setter is called, and each setter call replaces the previous
     * listener.
     */
    private OnClickListener loadingContainerClickListener;
    private OnClickListener emptyContainerClickListener;
    private OnClickListener errorContainerClickListener;

    public SceneLayout_RelativeLayout_Old(Context context, AttributeSet attrs) {
        // Inflation from XML enters here; passing 0 applies no default style attribute.
        this(context, attrs, 0);
    }

    public SceneLayout_RelativeLayout_Old(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SceneLayout);

        // TypedArray instances are pooled, so they must be recycled once the code is done with
        // them.
        attributes.recycle();

        // Runs after super, so getContext() already returns the layout's context when the
        // animation resource is loaded.
        initAnimation();
    }

    /**
     * Calling this again builds a new Animation and replaces the field.
     */
    public void initAnimation() {
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
        // A linear interpolator keeps the spin at constant speed, with no easing at its start or
        // end.
        LinearInterpolator li = new LinearInterpolator();
        loadingAnimation.setInterpolator(li);
    }

    public void setLoadingContainerClickListener(OnClickListener loadingContainerClickListener) {
        this.loadingContainerClickListener = loadingContainerClickListener;
    }

    public void setEmptyContainerClickListener(OnClickListener emptyContainerClickListener) {
        this.emptyContainerClickListener = emptyContainerClickListener;
    }

    public void setErrorContainerClickListener(OnClickListener errorContainerClickListener) {
        this.errorContainerClickListener = errorContainerClickListener;
    }

}
