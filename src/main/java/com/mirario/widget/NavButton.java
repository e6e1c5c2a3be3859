/*
 * Clickable navigation button holding one centred icon read from XML. The constructor reads the
 * drawable, then initView styles this layout and adds a 20dp square ImageView with 10dp side and
 * 8dp top and bottom margins. The icon's selected state and drawable can be changed afterwards.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirario.R;
import com.mirario.util.ToastUtil;

/**
 * 应用程序底部的自定义Button控件，由图片组成
 */
public class NavButton extends LinearLayout {
    Drawable icon;
    ImageView iconView;
    public NavButton(Context context) {
        this(context, null);
    }

    /**
     * 初始化Button, 并且读取各种属性值
     *
     * @param context Context Object
     * @param attrs AttributeSet Resource Object
     */
    public NavButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavButton);
        // Index 0 of the NavButton styleable; null when absent, leaving the image empty.
        this.icon = a.getDrawable(0);
        a.recycle();

        initView();
    }

    /**
     * 初始化View
     */
    public void initView() {
        setClickable(true);
        setBackgroundResource(R.drawable.btn_nav_icon_selector);
        setGravity(Gravity.CENTER);

        // iconView is created here, and every constructor ends in initView, so setImageSelected
        // and setIcon always have a view to act on.
        iconView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(ToastUtil.dpToPx(getContext(), 20), ToastUtil.dpToPx(getContext(), 20));
        int horizontal = ToastUtil.dpToPx(getContext(), 10);
        int vertical = ToastUtil.dpToPx(getContext(), 8);
        params.setMargins(horizontal, vertical, horizontal, vertical);
        // FIT_XY stretches any drawable to exactly 20 by 20 dp, ignoring its aspect ratio.
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setImageDrawable(icon);
        addView(iconView, params);

    }

    /**
     * Only the icon's selected state changes, letting a state-list drawable switch images; the
     * layout's own state is untouched.
     */
    public void setImageSelected(boolean on) {
        if(on){
            iconView.setSelected(true);
        }else{
            iconView.setSelected(false);
        }
    }

    public void setIcon(int resId) {
        iconView.setImageDrawable(getResources().getDrawable(resId));
    }

}
