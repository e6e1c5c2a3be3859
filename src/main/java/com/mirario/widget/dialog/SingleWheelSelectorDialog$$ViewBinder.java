/*
 * Binds the single wheel of a SingleWheelSelectorDialog by id into mWheelView, throwing if the
 * layout lacks it, and clears that field on unbind.
 */
package com.mirario.widget.dialog;

import butterknife.ButterKnife;

import com.mirario.R;

public class SingleWheelSelectorDialog$$ViewBinder<T extends SingleWheelSelectorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWheelView = finder.castView(finder.findRequiredView(source, R.id.wv_one, "field 'mWheelView'"), R.id.wv_one, "field 'mWheelView'");
  }

  @Override public void unbind(T target) {
    target.mWheelView = null;
  }
}
