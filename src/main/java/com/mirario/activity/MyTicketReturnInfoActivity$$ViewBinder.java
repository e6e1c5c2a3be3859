/*
 * Binds MyTicketReturnInfoActivity's tip text view from the layout through ButterKnife, failing if
 * the view is absent, and clears that field again on unbind.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyTicketReturnInfoActivity$$ViewBinder<T extends com.mirario.activity.MyTicketReturnInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.tip = null;
  }
}
