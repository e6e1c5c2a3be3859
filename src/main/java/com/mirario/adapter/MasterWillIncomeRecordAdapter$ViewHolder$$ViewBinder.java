/*
 * Binds the username and amount TextViews of a MasterWillIncomeRecordAdapter.ViewHolder to
 * required ids in the row layout, and unbind nulls both fields.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class MasterWillIncomeRecordAdapter$ViewHolder$$ViewBinder<T extends MasterWillIncomeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'username'");
    target.username = finder.castView(view, R.id.tv_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.amount = null;
  }
}
