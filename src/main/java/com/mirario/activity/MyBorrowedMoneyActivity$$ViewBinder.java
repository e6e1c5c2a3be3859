/*
 * Binds MyBorrowedMoneyActivity's pager, its indicator and four summary text views to views found
 * by id; unbind resets all six fields to null.
 */
package com.mirario.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.ViewPagerIndicator;

public class MyBorrowedMoneyActivity$$ViewBinder<T extends com.mirario.activity.MyBorrowedMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name when an id is missing from the layout.
    // castView then checks that the view fits the field's declared type, such as ViewPager for
    // viewPager.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.tv_todayRecharge, "field 'tv_todayRecharge'");
    target.tv_todayRecharge = finder.castView(view, R.id.tv_todayRecharge, "field 'tv_todayRecharge'");
    view = finder.findRequiredView(source, R.id.tv_day7, "field 'tv_day7'");
    target.tv_day7 = finder.castView(view, R.id.tv_day7, "field 'tv_day7'");
    view = finder.findRequiredView(source, R.id.tv_day30, "field 'tv_day30'");
    target.tv_day30 = finder.castView(view, R.id.tv_day30, "field 'tv_day30'");
    view = finder.findRequiredView(source, R.id.tv_rechargeSum, "field 'tv_rechargeSum'");
    target.tv_rechargeSum = finder.castView(view, R.id.tv_rechargeSum, "field 'tv_rechargeSum'");
  }

  /**
   * Clearing the fields drops the activity's references to views of the discarded layout.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.tv_todayRecharge = null;
    target.tv_day7 = null;
    target.tv_day30 = null;
    target.tv_rechargeSum = null;
  }
}
