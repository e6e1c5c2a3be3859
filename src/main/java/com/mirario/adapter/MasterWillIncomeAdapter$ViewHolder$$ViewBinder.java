/*
 * Connects ten views of a MasterWillIncomeAdapter.ViewHolder to their ids in the expandable row
 * layout. The three fields declared as plain View (base, info, iv_container) take the found view
 * directly. The ImageView and the six TextView fields go through castView. Every lookup is
 * required, so a layout lacking any id stops binding, and unbind resets all ten fields to null.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class MasterWillIncomeAdapter$ViewHolder$$ViewBinder<T extends MasterWillIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rl_base, ll_info and iv_container need no cast because their target fields are typed View.
    view = finder.findRequiredView(source, R.id.rl_base, "field 'base'");
    target.base = view;
    view = finder.findRequiredView(source, R.id.ll_info, "field 'info'");
    target.info = view;
    view = finder.findRequiredView(source, R.id.iv_container, "field 'iv_container'");
    target.iv_container = view;
    // up_down is cast to ImageView so the adapter can swap its arrow drawable.
    view = finder.findRequiredView(source, R.id.iv_up_down, "field 'up_down'");
    target.up_down = finder.castView(view, R.id.iv_up_down, "field 'up_down'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'username'");
    target.username = finder.castView(view, R.id.tv_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_next_date, "field 'next_date'");
    target.next_date = finder.castView(view, R.id.tv_next_date, "field 'next_date'");
    view = finder.findRequiredView(source, R.id.tv_investment_count, "field 'investment_count'");
    target.investment_count = finder.castView(view, R.id.tv_investment_count, "field 'investment_count'");
    view = finder.findRequiredView(source, R.id.tv_phoneNo, "field 'phoneNo'");
    target.phoneNo = finder.castView(view, R.id.tv_phoneNo, "field 'phoneNo'");
    view = finder.findRequiredView(source, R.id.tv_register_date, "field 'register_date'");
    target.register_date = finder.castView(view, R.id.tv_register_date, "field 'register_date'");
  }

  @Override public void unbind(T target) {
    target.base = null;
    target.info = null;
    target.iv_container = null;
    target.up_down = null;
    target.username = null;
    target.amount = null;
    target.next_date = null;
    target.investment_count = null;
    target.phoneNo = null;
    target.register_date = null;
  }
}
