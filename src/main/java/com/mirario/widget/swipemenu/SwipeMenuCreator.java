package com.mirario.widget.swipemenu;

/**
 * 为列表的每一行创建侧滑菜单
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
