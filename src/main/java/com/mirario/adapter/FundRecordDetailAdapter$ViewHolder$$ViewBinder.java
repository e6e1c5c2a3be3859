/*
 * Sets the tv_key and tv_value holder fields from the row view, throwing when either view is
 * missing, and clears both on unbind.
 */
package com.mirario.adapter;

import butterknife.ButterKnife;

import com.mirario.R;

public class FundRecordDetailAdapter$ViewHolder$$ViewBinder<T extends FundRecordDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tv_key = finder.castView(finder.findRequiredView(source, R.id.tv_key, "field 'tv_key'"), R.id.tv_key, "field 'tv_key'");
    target.tv_value = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'"), R.id.tv_value, "field 'tv_value'");
  }

  @Override public void unbind(T target) {
    target.tv_key = null;
    target.tv_value = null;
  }
}
