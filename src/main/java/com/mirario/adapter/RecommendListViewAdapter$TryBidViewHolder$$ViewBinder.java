/*
 * Binds the four text fields of a TryBidViewHolder (title, rate, cycle and surplus) from the row
 * view in source, using findRequiredView so that a missing id fails with the quoted field name.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class RecommendListViewAdapter$TryBidViewHolder$$ViewBinder<T extends RecommendListViewAdapter.TryBidViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
  }

  /**
   * Clears the same four fields that bind sets, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rate = null;
    target.cycle = null;
    target.surplus = null;
  }
}
