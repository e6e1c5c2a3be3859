/*
 * Binds the detail page's title, amount and list view fields from a source by id, and nulls them
 * again on unbind.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class FundRecordDetailActivity$$ViewBinder<T extends FundRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.amount = null;
    target.listview = null;
  }
}
