/*
 * Assigns the tip TextView of MyTicketFundInfoActivity from the source by id and nulls it in
 * unbind. bind fails with the quoted field name if the id is missing.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyTicketFundInfoActivity$$ViewBinder<T extends MyTicketFundInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  @Override
  public void unbind(T target) {
    target.tip = null;
  }
}
