/*
 * Looks up the refresh layout and five text views of MyTicketAccountActivity, and casts each into
 * its target field. It attaches a debouncing click listener to btn_detail that calls
 * target.showInfo. unbind nulls the six fields, and any id missing from the layout makes bind fail
 * at that lookup.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyTicketAccountActivity$$ViewBinder<T extends MyTicketAccountActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.tv_balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.tv_usedAmount, "field 'usedAmount'");
    target.usedAmount = finder.castView(view, R.id.tv_usedAmount, "field 'usedAmount'");
    view = finder.findRequiredView(source, R.id.tv_pastAmount, "field 'pastAmount'");
    target.pastAmount = finder.castView(view, R.id.tv_pastAmount, "field 'pastAmount'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tv_tip, "field 'tip'");
    // btn_detail is bound only for its click and has no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'showInfo'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showInfo();
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.balance = null;
    target.usedAmount = null;
    target.pastAmount = null;
    target.totalAmount = null;
    target.tip = null;
  }
}
