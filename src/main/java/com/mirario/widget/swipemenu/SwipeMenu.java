package com.mirario.widget.swipemenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单，由若干菜单项组成
 */
public class SwipeMenu {

    private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
