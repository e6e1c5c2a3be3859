/*
 * Hosts a pager of child fragments with a tab indicator, building the adapter only when lazyLoad
 * runs. A tap on the sort text asks the current page to show its sort popup, and the calculator
 * button opens a calculator screen.
 */
package com.mirario.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.activity.CalculatorActivity;
import com.mirario.adapter.LazyFragmentPagerAdapter;
import com.mirario.base.BaseFragment;
import com.mirario.listener.OnSortChangedListener;
import com.mirario.util.AppHelper;
import com.mirario.widget.ViewPagerIndicator;

public class InvestmentFragment extends BaseFragment {

    @Bind(R.id.viewPager) ViewPager viewPager;
    @Bind(R.id.viewPagerIndicator) ViewPagerIndicator rl_viewPagerIndicator;

    LazyFragmentPagerAdapter pagerAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.investment_fragment, container, false);
        return layout;
    }

    @Override
    public void lazyLoad() {

        // The child fragment manager is used because the pages are fragments nested in this one.
        // pagerAdapter is set only here, so a sort tap depends on lazyLoad having run.
        pagerAdapter = new LazyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        rl_viewPagerIndicator.setViewPager(viewPager);
    }

    @OnClick({R.id.tv_sort, R.id.btn_calculator})
    public void sort(View v) {

        if (v.getId() == R.id.tv_sort) {

            // 排序
            Fragment currentFragment = pagerAdapter.getFragment(viewPager.getCurrentItem());

            // A page that doesn't implement OnSortChangedListener ignores the sort tap.
            if (currentFragment instanceof OnSortChangedListener) {

                ((OnSortChangedListener) currentFragment).showSortPopup();
            }
        } else if (v.getId() == R.id.btn_calculator) {

            // 计算器
            AppHelper.startActivity(getActivity(), CalculatorActivity.class, false);
        }
    }

}
