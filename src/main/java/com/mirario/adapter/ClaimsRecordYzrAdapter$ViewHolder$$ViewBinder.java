/*
 * Binds a ClaimsRecordYzrAdapter.ViewHolder to a row view. bind looks up six required views by id
 * and casts each one, except block, to its holder field's type. unbind nulls those fields so the
 * holder no longer references the row.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mirario.R;

public class ClaimsRecordYzrAdapter$ViewHolder$$ViewBinder<T extends ClaimsRecordYzrAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field description, so the row layout the
    // adapter inflates must contain each of these ids.
    view = finder.findRequiredView(source, R.id.block, "field 'block'");
    target.block = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_bankTag, "field 'bankTag'");
    target.bankTag = finder.castView(view, R.id.tv_bankTag, "field 'bankTag'");
  }

  @Override public void unbind(T target) {
    target.block = null;
    target.title = null;
    target.date = null;
    target.amount = null;
    target.status = null;
    target.bankTag = null;
  }
}
