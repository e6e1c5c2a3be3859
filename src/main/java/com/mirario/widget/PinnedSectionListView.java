package com.mirario.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * 分组标题悬停的下拉刷新列表。
 * 适配器实现 PinnedSection，标题行所属的类型返回true；滚动时当前分组的标题绘制在列表顶部，
 * 下一个标题到达时把它向上推出。
 */
public class PinnedSectionListView extends RefreshListView {

    private ListAdapter sectionAdapter;
    /**
     * 悬停的标题视图及其在适配器中的位置(-1为无)
     */
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionAdapter = adapter;
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        updatePinnedView(firstVisibleItem - getHeaderViewsCount());
    }

    private boolean isPinned(int position) {
        return ((PinnedSection) sectionAdapter).isItemPinned(sectionAdapter.getItemViewType(position));
    }

    private void updatePinnedView(int first) {
        if (!(sectionAdapter instanceof PinnedSection) || first < 0 || first >= sectionAdapter.getCount()) {
            pinnedPosition = -1;
            return;
        }
        // 向上查找第一个可见行所属分组的标题
        int section = first;
        while (section >= 0 && !isPinned(section)) {
            section--;
        }
        if (section < 0) {
            pinnedPosition = -1;
            return;
        }
        // 每次重新绑定，数据变化后标题内容也随之更新
        pinnedView = sectionAdapter.getView(section, pinnedView, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        pinnedPosition = section;
        // 下一个标题顶上来时把悬停标题推上去
        pinnedOffset = 0;
        int pinnedHeight = pinnedView.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position >= sectionAdapter.getCount()) {
                break;
            }
            View child = getChildAt(i);
            if (child.getTop() - getPaddingTop() >= pinnedHeight) {
                break;
            }
            if (isPinned(position)) {
                pinnedOffset = child.getTop() - getPaddingTop() - pinnedHeight;
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null && pinnedPosition >= 0) {
            canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight());
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 由适配器实现，指出哪种类型的行是需要悬停的分组标题
     */
    public interface PinnedSection {
        boolean isItemPinned(int viewType);
    }
}
