/*
 * Binds the two text fields of a TjbViewHolder, rate and surplus, from the row view in source;
 * findRequiredView fails if either id is missing, and unbind nulls both fields again.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class RecommendListViewAdapter$TjbViewHolder$$ViewBinder<T extends RecommendListViewAdapter.TjbViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
  }

  @Override public void unbind(T target) {
    target.rate = null;
    target.surplus = null;
  }
}
