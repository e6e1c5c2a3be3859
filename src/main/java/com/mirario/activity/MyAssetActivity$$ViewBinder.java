/*
 * Wires MyAssetActivity's refresh layout and six asset text fields to views by id, and routes
 * clicks on tv_fundRecord to the activity's click method.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;

public class MyAssetActivity$$ViewBinder<T extends com.mirario.activity.MyAssetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes binding fail, and the quoted field name appears
    // in the message.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'total'");
    target.total = finder.castView(view, R.id.tv_total, "field 'total'");
    view = finder.findRequiredView(source, R.id.tv_interests, "field 'interests'");
    target.interests = finder.castView(view, R.id.tv_interests, "field 'interests'");
    view = finder.findRequiredView(source, R.id.tv_capital, "field 'capital'");
    target.capital = finder.castView(view, R.id.tv_capital, "field 'capital'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.tv_balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.tv_freeze, "field 'freeze'");
    target.freeze = finder.castView(view, R.id.tv_freeze, "field 'freeze'");
    view = finder.findRequiredView(source, R.id.tv_allrepay, "field 'allrepay'");
    target.allrepay = finder.castView(view, R.id.tv_allrepay, "field 'allrepay'");
    // The fund-record view is looked up only to attach its listener and is not stored in a field,
    // so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_fundRecord, "method 'click'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap opens the fund record screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.total = null;
    target.interests = null;
    target.capital = null;
    target.balance = null;
    target.freeze = null;
    target.allrepay = null;
  }
}
