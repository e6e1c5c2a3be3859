/*
 * Defines the main screen's four tabs, each with a title, a drawable icon and the Fragment class
 * shown for it.
 */
package com.mirario.enums;

import android.support.v4.app.Fragment;

import com.mirario.R;
import com.mirario.fragment.FindFragment2;
import com.mirario.fragment.IndexFragment;
import com.mirario.fragment.InvestmentFragment;
import com.mirario.fragment.MeFragment;

public enum MainTab {
    /**
     * values() returns the tabs in this declaration order, from INDEX to ME.
     */
    INDEX("首页", R.drawable.home_home_selector, IndexFragment.class),
    INVESTMENT("投资", R.drawable.home_invest_selector, InvestmentFragment.class),
    FIND("发现", R.drawable.home_discover_selector, FindFragment2.class),
    ME("我的", R.drawable.home_my_selector, MeFragment.class);

    private String title;
    private int iconRes;
    /**
     * Only the class is stored; the enum creates no fragment.
     */
    private Class<? extends Fragment> fragmentClass;

    MainTab(String title, int iconRes, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
}
