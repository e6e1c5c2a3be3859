/*
 * Connects the views of a TryBidDetailActivity layout to the activity's fields and its click
 * handler. bind looks up each view by id in source, casts it to the field's type and stores it.
 * Taps on btn_buy and rl_bidDetail both go to the one onClick method, through a
 * DebouncingOnClickListener that suppresses rapid repeated taps. unbind clears the fields again.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;

@SuppressWarnings({"UnusedDeclaration", "NullableProblems"})
public class TryBidDetailActivity$$ViewBinder<T extends TryBidDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is absent
    // from source, so a layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'total_amount'");
    target.total_amount = finder.castView(view, R.id.tv_total_amount, "field 'total_amount'");
    view = finder.findRequiredView(source, R.id.tv_persion_count, "field 'persion_count'");
    target.persion_count = finder.castView(view, R.id.tv_persion_count, "field 'persion_count'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
    view = finder.findRequiredView(source, R.id.tv_rate_type, "field 'rate_type'");
    target.rate_type = finder.castView(view, R.id.tv_rate_type, "field 'rate_type'");
    view = finder.findRequiredView(source, R.id.tv_refund_type, "field 'refund_type'");
    target.refund_type = finder.castView(view, R.id.tv_refund_type, "field 'refund_type'");
    // The description names both the field and the method because this one view serves both: it is
    // stored in btnBuy and also receives the click listener.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // rl_bidDetail has no field, so only its click is wired and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_bidDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  // Only the fields are nulled; the click listeners set in bind remain on their views.
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.rate = null;
    target.cycle = null;
    target.total_amount = null;
    target.persion_count = null;
    target.surplus = null;
    target.rate_type = null;
    target.refund_type = null;
    target.btnBuy = null;
  }
}
