/*
 * Routes clicks on the four entry views of MyTicketActivity to its show method, passing the
 * clicked view so that show can branch on its id. Each listener is a DebouncingOnClickListener,
 * which drops clicks that arrive in quick succession. No fields are assigned, so unbind has
 * nothing to clear.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyTicketActivity$$ViewBinder<T extends MyTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All four ids must exist in the source layout, because a missing one makes findRequiredView
    // throw with a message naming method 'show'.
    view = finder.findRequiredView(source, R.id.ticket_coupon, "method 'show'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.show(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ticket_account, "method 'show'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.show(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ticket_fund, "method 'show'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.show(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ticket_return, "method 'show'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.show(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
