/*
 * Binds a ClaimsRecordSqzAdapter.ViewHolder to an inflated row. bind finds six required views by
 * id and casts each one, except block, to its field's type. unbind sets the same six fields back
 * to null.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mirario.R;

public class ClaimsRecordSqzAdapter$ViewHolder$$ViewBinder<T extends ClaimsRecordSqzAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.block, "field 'block'");
    target.block = view;
    view = finder.findRequiredView(source, R.id.btn_transfer, "field 'btn_transfer'");
    target.btn_transfer = finder.castView(view, R.id.btn_transfer, "field 'btn_transfer'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    // The depositTag field takes the view with id tv_bankTag, so any layout used with this holder
    // must contain that id, or findRequiredView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.tv_bankTag, "field 'depositTag'");
    target.depositTag = finder.castView(view, R.id.tv_bankTag, "field 'depositTag'");
  }

  @Override public void unbind(T target) {
    target.block = null;
    target.btn_transfer = null;
    target.title = null;
    target.date = null;
    target.amount = null;
    target.depositTag = null;
  }
}
