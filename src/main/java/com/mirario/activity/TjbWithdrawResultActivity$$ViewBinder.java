/*
 * Butter Knife binder for the withdrawal result screen. bind casts the time and amount text views
 * into fields and wires the done button to target.done().
 */
package com.mirario.activity;

import android.view.View;

import com.mirario.R;

public class TjbWithdrawResultActivity$$ViewBinder<T extends com.mirario.activity.TjbWithdrawResultActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'done'");
    // The listener is Butter Knife's debouncing one, which drops a further click that arrives
    // before the first has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.done();
      }
    });
  }

  /**
   * Only the two text fields are cleared here; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.amount = null;
  }
}
