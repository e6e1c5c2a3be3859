/*
 * Fills the holder's img field from the row view's iv_img view, which must exist, and sets it back
 * to null on unbind.
 */
package com.mirario.adapter;

import butterknife.ButterKnife;

import com.mirario.R;

public class FindAdapter$ViewHolder$$ViewBinder<T extends FindAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.img = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'img'"), R.id.iv_img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
