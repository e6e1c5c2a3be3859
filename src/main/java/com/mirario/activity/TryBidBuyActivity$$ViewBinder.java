/*
 * Butter Knife binder for the try-bid purchase screen. bind casts five required views into the
 * activity's fields: the refresh layout, the scene layout, the grid, and the two total text views.
 * It then attaches a debouncing click listener to the buy button.
 */
package com.mirario.activity;

import android.view.View;

import com.mirario.R;

public class TryBidBuyActivity$$ViewBinder<T extends com.mirario.activity.TryBidBuyActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'total_amount'");
    target.total_amount = finder.castView(view, R.id.tv_total_amount, "field 'total_amount'");
    view = finder.findRequiredView(source, R.id.tv_will_income, "field 'will_income'");
    target.will_income = finder.castView(view, R.id.tv_will_income, "field 'will_income'");
    // The buy button is looked up as required only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'buy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        // The clicked view is passed on because buy switches on its id.
        target.buy(clickedView);
      }
    });
  }

  /**
   * Only the five view fields are nulled; the listener set on the buy button is not removed.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.gridview = null;
    target.total_amount = null;
    target.will_income = null;
  }
}
