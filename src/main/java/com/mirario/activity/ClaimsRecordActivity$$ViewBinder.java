/*
 * Connects the claim record layout to its activity. The view pager and its indicator are fetched
 * by id and cast into the activity's fields, and the question view gets a debounced listener that
 * calls question(). unbind clears only the two fields, and the question view keeps its listener.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class ClaimsRecordActivity$$ViewBinder<T extends ClaimsRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    // The question view has no field, so it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.question, "method 'question'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.question();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
