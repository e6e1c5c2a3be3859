/*
 * Tab host that switches fragments by MainTab name and puts the ME tab behind login, taking its
 * Activity from getContext. With no user set, ME reselects the last index and opens LoginActivity
 * with request code 0; otherwise the chosen indicator's image and text are set selected and every
 * other one cleared.
 */
package com.mirario.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mirario.R;
import com.mirario.activity.LoginActivity;
import com.mirario.enums.MainTab;
import com.mirario.util.AppHelper;

public class MyFragmentTabHost extends android.support.v4.app.FragmentTabHost {

    /**
     * Ordinal of the last tab allowed to open, 0 at start; restores the selection when ME is
     * refused.
     */
    private int selectedIndex = 0;

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onTabChanged(String tabId) {
        MainTab tabEnum = Enum.valueOf(MainTab.class, tabId);

        //先判断是否是“我的”Tab
        if (tabEnum == MainTab.ME
                && AppHelper.currentUser == null) {
            //保持原Tab选中
            setCurrentTab(selectedIndex);
            // getContext must be an Activity here or the cast fails.
            AppHelper.startActivityForResult((Activity) getContext(), LoginActivity.class, null, 0);
            return;
        }

        // The loop compares position i with the i-th constant, so tabs must be added in enum
        // order.
        selectedIndex = tabEnum.ordinal();

        //处理图片着色问题
        for (int i = 0; i < MainTab.values().length; i++) {
            View it = getTabWidget().getChildAt(i);
            if (it != null) {
                if (MainTab.values()[i] == tabEnum) {
                    //选中状态
                    it.findViewById(R.id.tab_img).setSelected(true);
                    it.findViewById(R.id.tab_text).setSelected(true);
                } else {
                    it.findViewById(R.id.tab_img).setSelected(false);
                    it.findViewById(R.id.tab_text).setSelected(false);
                }
            }
        }
        super.onTabChanged(tabId);
    }
}
