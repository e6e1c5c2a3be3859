/*
 * Binds the title, date, status and amount TextViews of a MasterIncomeAdapter.ViewHolder to their
 * ids in the row layout. Each lookup is required, so a layout missing any of these ids stops
 * binding.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class MasterIncomeAdapter$ViewHolder$$ViewBinder<T extends MasterIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
  }

  /**
   * Clearing every field lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.status = null;
    target.amount = null;
  }
}
