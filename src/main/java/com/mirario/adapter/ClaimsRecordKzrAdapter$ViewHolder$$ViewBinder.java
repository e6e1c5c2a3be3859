/*
 * Binds a ClaimsRecordKzrAdapter.ViewHolder to the views of one inflated row. bind looks up six
 * required views by id and stores them in the holder's fields, and unbind sets those same fields
 * back to null so the holder stops referencing the row.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mirario.R;

public class ClaimsRecordKzrAdapter$ViewHolder$$ViewBinder<T extends ClaimsRecordKzrAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row has no view with this
    // id, so every id looked up below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.block, "field 'block'");
    target.block = view;
    view = finder.findRequiredView(source, R.id.btn_transfer, "field 'btn_transfer'");
    // castView converts the found view to the field's declared type, here Button; block above is
    // stored as a plain View without a cast.
    target.btn_transfer = finder.castView(view, R.id.btn_transfer, "field 'btn_transfer'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_bankTag, "field 'bankTag'");
    target.bankTag = finder.castView(view, R.id.tv_bankTag, "field 'bankTag'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    target.block = null;
    target.btn_transfer = null;
    target.title = null;
    target.bankTag = null;
    target.date = null;
    target.amount = null;
  }
}
