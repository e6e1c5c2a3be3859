/*
 * Connects a TjbBuyActivity to its layout. It finds eight views by id and casts each into its
 * matching field. The buy button, the recharge button and the agreement label share one handler,
 * buy(View), which tells them apart by view id. unbind nulls the eight fields but leaves the click
 * listeners on their views.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;

public class TjbBuyActivity$$ViewBinder<T extends TjbBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text when the id is not in the layout, so
    // a missing view stops binding at that point.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_rate_dsp, "field 'rate_dsp'");
    target.rate_dsp = finder.castView(view, R.id.tv_rate_dsp, "field 'rate_dsp'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
    view = finder.findRequiredView(source, R.id.tv_user_limit, "field 'user_limit'");
    target.user_limit = finder.castView(view, R.id.tv_user_limit, "field 'user_limit'");
    view = finder.findRequiredView(source, R.id.tv_user_balance, "field 'user_balance'");
    target.user_balance = finder.castView(view, R.id.tv_user_balance, "field 'user_balance'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.et_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.cbx_agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.cbx_agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.tv_real_amount, "field 'real_amount'");
    target.real_amount = finder.castView(view, R.id.tv_real_amount, "field 'real_amount'");
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'buy'");
    // All three listeners are debouncing, so a quick double tap on a button reaches buy(View) once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.buy(v);
      }
    });
    // The description names method 'buy' because the recharge button shares that handler.
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.buy(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.buy(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.rate_dsp = null;
    target.surplus = null;
    target.user_limit = null;
    target.user_balance = null;
    target.amount = null;
    target.agree = null;
    target.real_amount = null;
  }
}
