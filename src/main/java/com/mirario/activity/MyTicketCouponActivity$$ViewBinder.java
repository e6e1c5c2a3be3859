/*
 * Assigns the ViewPager and its indicator to the fields of MyTicketCouponActivity by looking up
 * each id in the source and casting it to the field's type. unbind nulls both fields. A missing id
 * makes bind fail with the quoted field name.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyTicketCouponActivity$$ViewBinder<T extends MyTicketCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
