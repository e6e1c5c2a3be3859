/*
 * Connects the four text fields of a TicketFundIncomeRecordAdapter record-row holder to views in
 * the inflated row. bind fetches each id with findRequiredView, which fails with the quoted field
 * name if the layout lacks it, then casts the view to the field's type. unbind nulls the same four
 * fields so the holder stops referencing the views.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class TicketFundIncomeRecordAdapter$ViewHolder$$ViewBinder<T extends TicketFundIncomeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.amount = null;
    target.date = null;
    target.status = null;
  }
}
