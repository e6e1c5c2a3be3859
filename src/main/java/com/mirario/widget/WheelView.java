package com.mirario.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器。
 * 列表首尾各补 offset 个空项，使选中项停在中间一行；回调的 selectedIndex 含这个偏移，
 * 即第一个真实项为 offset(1)。setSeletion 的参数是不含偏移的下标。
 */
public class WheelView extends ScrollView {

    private static final int OFF_SET_DEFAULT = 1;

    /**
     * 首尾补空项的个数
     */
    private int offset = OFF_SET_DEFAULT;
    private int displayItemCount = offset * 2 + 1;
    private List<String> items = new ArrayList<String>();
    private int selectedIndex = OFF_SET_DEFAULT;
    private int itemHeight = 0;

    private LinearLayout views;
    private Paint linePaint;

    private int initialY;
    private Runnable scrollerTask;
    private static final int NEW_CHECK = 50;

    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);

        linePaint = new Paint();
        linePaint.setColor(0xff83cde6);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);

        // 滚动停止后对齐到最近的一项
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                if (initialY != newY) {
                    initialY = newY;
                    postDelayed(scrollerTask, NEW_CHECK);
                    return;
                }
                if (itemHeight == 0) {
                    return;
                }
                int remainder = initialY % itemHeight;
                int divided = initialY / itemHeight;
                if (remainder == 0) {
                    selectedIndex = divided + offset;
                } else if (remainder > itemHeight / 2) {
                    smoothScrollTo(0, initialY - remainder + itemHeight);
                    selectedIndex = divided + offset + 1;
                } else {
                    smoothScrollTo(0, initialY - remainder);
                    selectedIndex = divided + offset;
                }
                onSelectedCallBack();
            }
        };
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        refreshItemView(getScrollY());
        requestLayout();
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为显示的行数
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /**
     * 中间一行高亮
     */
    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        int position = y / itemHeight + offset;
        if (y % itemHeight > itemHeight / 2) {
            position++;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            itemView.setTextColor(i == position ? 0xff0288ce : 0xffbbbbbb);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 选中区域上下两条线，随滚动位置固定在中间
        int top = getScrollY() + itemHeight * offset;
        int bottom = getScrollY() + itemHeight * (offset + 1);
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, NEW_CHECK);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // 减慢惯性滚动
        super.fling(velocityY / 3);
    }

    private void onSelectedCallBack() {
        if (onWheelViewListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * 选中第 position 项(从0开始，不含偏移)
     */
    public void setSeletion(int position) {
        final int p = position;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, p * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
