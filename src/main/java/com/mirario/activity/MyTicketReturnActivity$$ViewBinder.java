/*
 * Wires a MyTicketReturnActivity to its layout for ButterKnife. bind looks up the pager and its
 * indicator by id, casts them into the activity's fields, and puts a debounced click listener on
 * the info view that calls showInfo. unbind later clears the two fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyTicketReturnActivity$$ViewBinder<T extends com.mirario.activity.MyTicketReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent, so the layout must contain all
    // three views.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.info, "method \'showInfo\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
