/*
 * Binds a CoinAdapter.ViewHolder to its row. bind finds three required views by id and casts them
 * to the holder's TextView fields, and unbind sets those fields back to null.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mirario.R;

public class CoinAdapter$ViewHolder$$ViewBinder<T extends CoinAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.tv_num, "field 'num'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.num = null;
  }
}
