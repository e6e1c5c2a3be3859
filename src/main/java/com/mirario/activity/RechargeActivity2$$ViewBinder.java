/*
 * Binds RechargeActivity2's page indicator and ViewPager by id into its fields; unbind nulls both,
 * so they are usable only between the two calls.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class RechargeActivity2$$ViewBinder<T extends com.mirario.activity.RechargeActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; a layout lacking either id makes binding fail with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.viewPager = null;
  }
}
