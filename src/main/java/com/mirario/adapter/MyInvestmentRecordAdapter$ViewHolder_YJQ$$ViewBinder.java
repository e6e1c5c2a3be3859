/*
 * Connects the eight TextView fields of MyInvestmentRecordAdapter.ViewHolder_YJQ to views in an
 * inflated yjq row, and clears them again on unbind. ButterKnife.bind finds this class through the
 * holder's class name plus the $$ViewBinder suffix. The holder's fields must stay non-private so
 * this same-package class can assign them.
 */
package com.mirario.adapter;

import android.view.View;

import com.mirario.R;

public class MyInvestmentRecordAdapter$ViewHolder_YJQ$$ViewBinder<T extends com.mirario.adapter.MyInvestmentRecordAdapter.ViewHolder_YJQ> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the row, quoting the field description.
    // The yjq layout therefore needs tv_clear_time and tv_income_amount besides the shared tag
    // views.
    view = finder.findRequiredView(source, R.id.tv_banktag, "field 'bank'");
    // castView requires each found view to be a TextView, matching the field type.
    target.bank = finder.castView(view, R.id.tv_banktag, "field 'bank'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'vip'");
    target.vip = finder.castView(view, R.id.tv_vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.tv_newPersion, "field 'newPersion'");
    target.newPersion = finder.castView(view, R.id.tv_newPersion, "field 'newPersion'");
    view = finder.findRequiredView(source, R.id.tv_zr, "field 'zr'");
    target.zr = finder.castView(view, R.id.tv_zr, "field 'zr'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_clear_time, "field 'clear_time'");
    target.clear_time = finder.castView(view, R.id.tv_clear_time, "field 'clear_time'");
    view = finder.findRequiredView(source, R.id.tv_income_amount, "field 'income_amount'");
    target.income_amount = finder.castView(view, R.id.tv_income_amount, "field 'income_amount'");
  }

  @Override public void unbind(T target) {
    // Setting all eight fields to null releases the holder's hold on the row's views.
    target.bank = null;
    target.title = null;
    target.vip = null;
    target.newPersion = null;
    target.zr = null;
    target.amount = null;
    target.clear_time = null;
    target.income_amount = null;
  }
}
