/*
 * Binds the pager and indicator fields of MyTicketFundActivity, and sends clicks on the info view
 * to showInfo and clicks on the time view to record, through listeners that drop rapid repeats.
 * unbind clears only the two fields, and the click listeners stay on their views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyTicketFundActivity$$ViewBinder<T extends MyTicketFundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the source, or findRequiredView throws with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    // Neither handler receives the clicked view, because showInfo and record take no arguments.
    view = finder.findRequiredView(source, R.id.info, "method 'showInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.time, "method 'record'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.record();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
