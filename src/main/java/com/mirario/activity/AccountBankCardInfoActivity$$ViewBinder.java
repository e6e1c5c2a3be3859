/*
 * Binds the two limit text views of an AccountBankCardInfoActivity by id, casting each to its
 * field type, and nulls both fields on unbind. No click handlers are set.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class AccountBankCardInfoActivity$$ViewBinder<T extends AccountBankCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_day_limit, "field 'day_limit'");
    target.day_limit = finder.castView(view, R.id.tv_day_limit, "field 'day_limit'");
    view = finder.findRequiredView(source, R.id.tv_single_limit, "field 'single_limit'");
    target.single_limit = finder.castView(view, R.id.tv_single_limit, "field 'single_limit'");
  }

  @Override public void unbind(T target) {
    target.day_limit = null;
    target.single_limit = null;
  }
}
