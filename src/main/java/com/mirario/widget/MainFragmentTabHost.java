/*
 * Tab host whose tab ids are names of MainTab constants. Choosing ME with no current user keeps
 * the previous tab and starts LoginActivity instead; any other choice records its index and marks
 * the chosen indicator's image and text selected and the rest unselected, before the normal
 * fragment switch.
 */
package com.mirario.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;

import com.mirario.R;
import com.mirario.activity.LoginActivity;
import com.mirario.enums.MainTab;
import com.mirario.util.AppHelper;

/**
 * 应用的底部的TabHost，与Fragment绑定在一起
 */
@Deprecated
public class MainFragmentTabHost extends FragmentTabHost {

    /**
     * Cast to Activity when starting login, so this view must be created with an Activity context.
     */
    private Context context;

    private int selectedIndex = 0;

    public MainFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void onTabChanged(String tabId) {
        // Throws if tabId is not the name of a MainTab constant.
        MainTab tabEnum = Enum.valueOf(MainTab.class, tabId);

        //先判断是否是“我的”Tab
        if (tabEnum == MainTab.ME
                && AppHelper.currentUser == null) {
            //保持原Tab选中
            setCurrentTab(selectedIndex);
            AppHelper.startActivityForResult((Activity) context, LoginActivity.class, null, 0);
            // Returning before super.onTabChanged leaves the current fragment in place.
            return;
        }

        // Assumes tab positions match enum ordinals; null children are skipped when there are
        // fewer tabs than constants.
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
