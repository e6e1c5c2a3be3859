/*
 * Binds the title, amount and status TextViews of MyTjbInfoProjectAdapter.ViewHolder to their ids
 * in a project row, and nulls them on unbind. Each lookup throws if the row lacks the id.
 */
package com.mirario.adapter;

import android.view.View;

import com.mirario.R;

public class MyTjbInfoProjectAdapter$ViewHolder$$ViewBinder<T extends com.mirario.adapter.MyTjbInfoProjectAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
  }

  @Override public void unbind(T target) {
    // Nulling the three fields drops the holder's references to the row views.
    target.title = null;
    target.amount = null;
    target.status = null;
  }
}
