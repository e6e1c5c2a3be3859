/*
 * Lays out an icon, a text field and a clear button inside a RelativeLayout styled from XML
 * attributes. The constructor reads every attribute into fields with fallbacks, then
 * applyAttributes inflates the child layout, binds the views and pushes the stored values onto
 * them, so those fields must be set before that call. The focus listener and the text watcher
 * together show the clear button only while the field is focused and non-blank. clearClick empties
 * the text, which makes the watcher hide the button again.
 */
package com.mirario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.util.CommonUtils;
import com.mirario.util.ToastUtil;

public class IconEditText extends RelativeLayout {
    @Bind(R.id.icon)ImageView iv_icon;
    @Bind(R.id.clear)ImageView iv_clear;
    @Bind(R.id.edittext)EditText edittext;

    /**
     * Values held between reading in the constructor and applying in applyAttributes; dimensions
     * are pixels as returned by getDimension.
     */
    Drawable icon;
    int backgroundColor = Color.WHITE,textColor;
    Drawable background;
    float textSize,height,paddingTop,paddingRight,paddingBottom,paddingLeft,leftMargin;
    String hint;
    int inputType;
    /**
     * Created during field initialisation, before the constructor body runs, so it exists when
     * applyAttributes registers it; its callbacks need the views to be bound first.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @SuppressWarnings("all")
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressWarnings("all")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Blank text hides the clear button regardless of focus.
            if(CommonUtils.isBlank("" + s)){
                iv_clear.setVisibility(View.GONE);
            }else{
                // Non-blank text shows the button only while the field has focus, so text set in
                // an unfocused field leaves it hidden.
                if(edittext.isFocused()){
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void requestInputFocus(){
        edittext.requestFocus();
    }

    public IconEditText(Context context) {
        this(context,null);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // get xml attrs
        TypedArray mArray = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);
        // Indices are positions in R.styleable.IconEditText; an absent attribute yields the
        // fallback argument, such as a 45dp height or 5dp top and bottom padding.
        hint = mArray.getString(1);
        icon = mArray.getDrawable(0);
        inputType = mArray.getInt(2,0);
        try {
            // Index 3 is read both as a color and as a drawable; each read is guarded so a value
            // that cannot convert leaves that field at its default, and a non-null drawable wins
            // over the color in applyAttributes.
            backgroundColor = mArray.getColor(3, Color.WHITE);
        }catch (Exception e){}
        try {
            background = mArray.getDrawable(3);
        }catch (Exception e){}
        // A fallback of 0 makes applyAttributes use 15sp instead.
        textSize=mArray.getDimension(4,0);
        textColor=mArray.getColor(5,getResources().getColor(R.color.normal));
        height=mArray.getDimension(6,ToastUtil.dpToPx(context,45));
        paddingTop=mArray.getDimension(7,ToastUtil.dpToPx(context,5));
        paddingRight=mArray.getDimension(8,getResources().getDimension(R.dimen.bar_margin_right));
        paddingBottom=mArray.getDimension(9,ToastUtil.dpToPx(context,5));
        paddingLeft=mArray.getDimension(10,getResources().getDimension(R.dimen.bar_margin_left));
        leftMargin=mArray.getDimension(11,ToastUtil.dpToPx(context,15));
        // Recycled once all values are copied out; the array must not be read after this.
        mArray.recycle();

        applyAttributes();
    }

    public void applyAttributes() {
        // Inflation attaches the layout to this view, and binding must come before any use of
        // iv_icon, iv_clear or edittext below.
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.icon_edittext, this,true);
        ButterKnife.bind(this,view);
        edittext.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the clear button only if the field already holds non-blank
                // text; losing focus always hides it.
                if(hasFocus){
                    String text = ((EditText)v).getText().toString();
                    if(!CommonUtils.isBlank(text)){
                        iv_clear.setVisibility(View.VISIBLE);
                    }
                }else{
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });
        // Pixel dimensions are truncated to int, so 7.8px of padding becomes 7.
        setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);

        if(background!=null){
            setBackgroundDrawable(background);
        }else{
            setBackgroundColor(backgroundColor);
        }

        // The cast requires edittext to sit directly in a RelativeLayout; the attribute height and
        // margin override the layout's own values.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) edittext.getLayoutParams();
        params.height= (int) height;
        params.leftMargin=(int)leftMargin;
        edittext.setLayoutParams(params);
        // A stored size of 0 means no attribute was given, so 15sp is used; a positive value is
        // already in pixels.
        if(textSize<=0){
            edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        }else{
            edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        edittext.setTextColor(textColor);
        edittext.setHint(hint);
        edittext.setHintTextColor(getResources().getColor(R.color.placeholder));
        iv_icon.setImageDrawable(icon);

        //inputType
        if(inputType==1){
            // 1 gives masked password text, 2 digits, 3 a phone number; 0, the default, and any
            // other value keep the layout's input type.
            edittext.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else if(inputType==2){
            edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if(inputType==3){
            edittext.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        edittext.addTextChangedListener(textWatcher);
    }

    public EditText getEdittext(){
        return edittext;
    }

    @OnClick(R.id.clear)
    public void clearClick(){
        // Emptying the text fires the watcher, which hides the clear button.
        edittext.setText("");
    }

    /**
     * Returns the current text as typed, possibly empty and not trimmed.
     */
    public String getTextValue(){
        return edittext.getText().toString();
    }
}
