/*
 * Binds the seven widgets of a VipBidListViewAdapter.ViewHolder through ButterKnife's Finder and
 * nulls them in unbind. Each id is required, so a missing view makes bind fail with the field name
 * in the message.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class VipBidListViewAdapter$ViewHolder$$ViewBinder<T extends VipBidListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.ll_add_rate, "field 'll_add_rate'");
    // ll_add_rate is declared as a plain View, so the found view is assigned without a cast.
    target.ll_add_rate = view;
    view = finder.findRequiredView(source, R.id.tv_add_rate, "field 'add_rate'");
    target.add_rate = finder.castView(view, R.id.tv_add_rate, "field 'add_rate'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
    // The btn_buy view must be a Button for the cast into btnBuy to succeed.
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.rate = null;
    target.ll_add_rate = null;
    target.add_rate = null;
    target.cycle = null;
    target.surplus = null;
    target.btnBuy = null;
  }
}
