/*
 * Wires RechargeActivity's four views to its fields and its next button to next(), looking each
 * view up by id in the source; unbind clears the fields again. bind must run before the activity
 * touches those fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class RechargeActivity$$ViewBinder<T extends com.mirario.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.tv_bankcard_info, "field 'bankcard_info'");
    target.bankcard_info = finder.castView(view, R.id.tv_bankcard_info, "field 'bankcard_info'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'limit'");
    target.limit = finder.castView(view, R.id.tv_limit, "field 'limit'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.tv_balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.et_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    // The debouncing listener drops rapid repeated clicks, so one burst of taps calls next() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bankcard_info = null;
    target.limit = null;
    target.balance = null;
    target.amount = null;
  }
}
