/*
 * Sets the title, rate, cycle and surplus fields of the try-bid row holder from the row view. Each
 * view is required, and a missing one throws naming the field. Unbind sets all four to null.
 */
package com.mirario.adapter;

import butterknife.ButterKnife;

import com.mirario.R;

public class IndexFragmentListAdapter$TryBidViewHolder$$ViewBinder<T extends IndexFragmentListAdapter.TryBidViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.rate = finder.castView(finder.findRequiredView(source, R.id.tv_rate, "field 'rate'"), R.id.tv_rate, "field 'rate'");
    target.cycle = finder.castView(finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'"), R.id.tv_cycle, "field 'cycle'");
    target.surplus = finder.castView(finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'"), R.id.tv_surplus, "field 'surplus'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.rate = null;
    target.cycle = null;
    target.surplus = null;
  }
}
