/*
 * Sets the title, date and amount fields of the fund record row holder from tv_title, tv_date and
 * tv_amount. Each lookup throws, naming the field, when its view is missing. Unbind clears all
 * three.
 */
package com.mirario.adapter;

import butterknife.ButterKnife;

import com.mirario.R;

public class FundRecordAdapter$ViewHolder$$ViewBinder<T extends FundRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'date'"), R.id.tv_date, "field 'date'");
    target.amount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'amount'"), R.id.tv_amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.amount = null;
  }
}
