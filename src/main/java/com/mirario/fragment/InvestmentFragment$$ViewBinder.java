/*
 * Wires InvestmentFragment's pager and indicator fields, and routes clicks on the sort text and
 * the calculator button to its sort method, which tells them apart by view id.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class InvestmentFragment$$ViewBinder<T extends com.mirario.fragment.InvestmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'rl_viewPagerIndicator'");
    target.rl_viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'rl_viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.tv_sort, "method 'sort'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread's next
    // frame, so a fast double tap calls sort once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.sort(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_calculator, "method 'sort'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.sort(clicked);
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.rl_viewPagerIndicator = null;
  }
}
