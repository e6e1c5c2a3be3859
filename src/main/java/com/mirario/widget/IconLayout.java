/*
 * Builds a clickable row of an optional icon, a title, a right-hand text and an enter image inside
 * a RelativeLayout. The constructor copies XML attributes into fields with fallbacks, then
 * applyAttributes inflates icon_layout, binds the children and applies those values. Only the
 * right text can be changed afterwards, through setTextRight. A missing icon hides the icon view
 * and keeps the title at the layout's own margin.
 */
package com.mirario.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.util.ToastUtil;

public class IconLayout extends RelativeLayout {
    @Bind(R.id.icon)
    ImageView iv_icon;
    @Bind(R.id.enter)
    ImageView iv_enter;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_right)
    TextView tv_right;

    Drawable icon;
    int backgroundColor = Color.WHITE,textColor,rightTextColor;
    Drawable background;
    float textSize,rightTextSize,height,paddingTop,paddingRight,paddingBottom,paddingLeft,leftMargin;
    String title,rightText;

    public IconLayout(Context context) {
        this(context,null);
    }

    public IconLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public IconLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // get xml attrs
        TypedArray mArray = context.obtainStyledAttributes(attrs, R.styleable.IconLayout);
        icon = mArray.getDrawable(0);
        // Index 1 is read as both a color and a drawable; each read is guarded so an unconvertible
        // value leaves that field at its default, and a non-null drawable takes precedence when
        // applied.
        try {
            backgroundColor = mArray.getColor(1, Color.WHITE);
        }catch (Exception e){}
        try {
            background = mArray.getDrawable(1);
        }catch (Exception e){}
        title = mArray.getString(2);
        rightText = mArray.getString(3);
        // When the attribute is absent, the title defaults to 15sp and the right text to 2sp less
        // than the title.
        textSize=mArray.getDimension(4,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,15,getResources().getDisplayMetrics()));
        // The fallback uses textSize, so the title size must be read first; a 20sp title with no
        // right size gives an 18sp right text.
        rightTextSize=mArray.getDimension(5,textSize-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,2,getResources().getDisplayMetrics()));
        textColor=mArray.getColor(6,0xFF3B3B3B);
        rightTextColor=mArray.getColor(7,context.getResources().getColor(R.color.text_black_gray));
        height=mArray.getDimension(8,getResources().getDimension(R.dimen.list_height));
        paddingTop=mArray.getDimension(9, ToastUtil.dpToPx(context,0));
        paddingRight=mArray.getDimension(10,getResources().getDimension(R.dimen.bar_margin_right));
        paddingBottom=mArray.getDimension(11,ToastUtil.dpToPx(context,0));
        paddingLeft=mArray.getDimension(12,getResources().getDimension(R.dimen.bar_margin_left));
        leftMargin=mArray.getDimension(13,ToastUtil.dpToPx(context,15));
        // Recycled after all reads; the values live on in the fields used by applyAttributes.
        mArray.recycle();
        applyAttributes();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void applyAttributes() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.icon_layout, this,true);
        ButterKnife.bind(this, view);

        // Lets the whole row receive taps and show the pressed state of its background.
        setClickable(true);
        setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);

        if(background!=null){
            setBackgroundDrawable(background);
        }else{
            setBackgroundColor(backgroundColor);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        params.height= (int) height;
        // The margin separates the title from the icon, so it applies only when an icon exists.
        if(icon!=null)params.leftMargin=(int)leftMargin;
        tv.setLayoutParams(params);
        // getDimension already returned pixels, so sizes are set in pixel units to avoid scaling
        // them twice.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setText(title);
        tv.setTextColor(textColor);
        tv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        tv_right.setText(rightText);
        // The right text defaults to 2 smaller than the title, so a title of 15 gives 13.
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        tv_right.setTextColor(rightTextColor);

        if(icon!=null){
            iv_icon.setImageDrawable(icon);
        }else{
            // GONE rather than INVISIBLE, so the hidden icon takes no space.
            iv_icon.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces only the right text; the title and other attributes stay as applied at
     * construction.
     */
    public void setTextRight(String text){
        tv_right.setText(text);
    }
}
