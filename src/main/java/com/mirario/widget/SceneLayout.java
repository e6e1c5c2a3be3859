/*
 * Adds a full-size RelativeLayout container to a LinearLayout and shows one of three overlays in
 * it: empty, error or loading. Each overlay is inflated on first use, added centred in the
 * container and reused after that; showing one hides the other two and, if the loading view
 * exists, stops its spin. Click listeners are attached only at inflation, so they must be set
 * before the first matching show call. hideContainer hides the whole container without changing
 * the recorded state.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirario.R;

/**
 * @desc: loading、empty、error3中状态View
 */
public class SceneLayout extends LinearLayout {
    /**
     * 加载状态
     */
    protected static enum ViewState {
        EMPTY, ERROR, LOADING;
    }

    private RelativeLayout container;
    private View emptyView, errorView, loadingView;
    /**
     * Last state asked for by a show method; null until one is called, and getType returns it as
     * is.
     */
    private ViewState state;
    /**
     * One rotation shared across calls, attached to loadingImage in LOADING and cleared in the
     * other states.
     */
    private Animation loadingAnimation;
    /**
     * Set only when the loading view is inflated; the clearAnimation calls run only when
     * loadingView exists, so they never find it null.
     */
    ImageView loadingImage;
    private View.OnClickListener loadingClickListener, emptyClickListener, errorClickListener;

    public SceneLayout(Context context) {
        // Both shorter constructors chain to the three-argument one with defStyle 0, so init runs
        // once whatever the entry point.
        this(context, null);
    }

    public SceneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SceneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SceneLayout);

        ta.recycle();

        init();
    }

    /**
     * 初始化状态容器和loading动画
     */
    public void init() {
        // Created in code with MATCH_PARENT and hidden until a show method runs.
        container = new RelativeLayout(getContext());
        container.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(container, lp);
        // loading旋转动画
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
        // Overrides any interpolator from the animation resource so the spin keeps a constant
        // speed.
        LinearInterpolator lir = new LinearInterpolator();
        loadingAnimation.setInterpolator(lir);
    }

    private void updateView() {
        // New params on each call, used only when a view is added for the first time.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        switch (state) {
            // 空视图
            case EMPTY:
                if (emptyView == null) {
                    // Inflated with no parent, so the root's layout attributes from the XML are
                    // replaced by params.
                    emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null);
                    if (emptyClickListener != null) {
                        emptyView.setOnClickListener(emptyClickListener);
                    }
                    container.addView(emptyView, params);
                }

                emptyView.setVisibility(View.VISIBLE);

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                if (loadingView != null) {
                    loadingImage.clearAnimation();
                    loadingView.setVisibility(View.GONE);
                }
                break;

            // 错误视图
            case ERROR:
                if (errorView == null) {
                    errorView = LayoutInflater.from(getContext()).inflate(R.layout.view_error, null);
                    if (errorClickListener != null) {
                        errorView.setOnClickListener(errorClickListener);
                    }
                    container.addView(errorView, params);
                }

                errorView.setVisibility(View.VISIBLE);

                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                if (loadingView != null) {
                    loadingImage.clearAnimation();
                    loadingView.setVisibility(View.GONE);
                }
                break;

            // 加载视图
            case LOADING:
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null);
                    if (loadingClickListener != null) {
                        loadingView.setOnClickListener(loadingClickListener);
                    }
                    loadingImage = (ImageView) loadingView.findViewById(R.id.imageViewLoading);
                    container.addView(loadingView, params);
                }
                loadingView.setVisibility(View.VISIBLE);
                // Attached again on every LOADING call, since the EMPTY and ERROR cases clear it.
                loadingImage.setAnimation(loadingAnimation);

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }

        // Whatever the state, the container ends up visible.
        container.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        state = ViewState.EMPTY;
        updateView();
    }

    public void showLoading() {
        state = ViewState.LOADING;
        updateView();
    }

    public void showError() {
        state = ViewState.ERROR;
        updateView();
    }

    public void hideContainer() {
        // Overlays stay in place and state keeps its value, so a later show call reuses them.
        container.setVisibility(View.GONE);
    }

    public void setLoadingContainerClickListener(View.OnClickListener loadingListener) {
        this.loadingClickListener = loadingListener;
    }
    public void setEmptyContainerClickListener(View.OnClickListener emptyListener) {
        this.emptyClickListener = emptyListener;
    }
    public void setErrorContainerClickListener(View.OnClickListener errorListener) {
        this.errorClickListener = errorListener;
    }

    /**
     * isShown is also false when this layout or any ancestor is not visible or not attached to a
     * window.
     */
    public boolean isContainerShown() {
        return container.isShown();
    }

    public ViewState getType() {
        return state;
    }
}
