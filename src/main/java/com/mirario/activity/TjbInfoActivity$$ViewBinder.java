/*
 * Butter Knife binder for the info screen. bind looks up the pager and its indicator by id, in
 * that order, and casts each into the matching activity field. A missing view makes the required
 * lookup fail. unbind sets both fields back to null.
 */
package com.mirario.activity;

import android.view.View;

import com.mirario.R;

public class TjbInfoActivity$$ViewBinder<T extends com.mirario.activity.TjbInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
