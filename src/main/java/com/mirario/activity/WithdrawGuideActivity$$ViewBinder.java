/*
 * Binds the guide screen's single image view field to its layout view by id, and sets it back to
 * null on unbind.
 */
package com.mirario.activity;

import butterknife.ButterKnife;

import com.mirario.R;

public class WithdrawGuideActivity$$ViewBinder<T extends WithdrawGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv = finder.castView(finder.findRequiredView(source, R.id.iv, "field 'iv'"), R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
  }
}
