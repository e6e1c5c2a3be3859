/*
 * Connects MyBorrowedMoneyDetailActivity to its layout. bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and hooks the plan button's click to
 * target.onClick. unbind clears those same fields. bind must run after the layout is in place,
 * since every lookup is required and fails when its id is missing.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyBorrowedMoneyDetailActivity$$ViewBinder<T extends MyBorrowedMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when the id is not found, and castView throws when the view is
   * not of the field's type. The quoted description only names the field or method in that error
   * message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_tvTitle, "field 'barTvTitle'");
    target.barTvTitle = finder.castView(view, R.id.bar_tvTitle, "field 'barTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'");
    target.tvCycle = finder.castView(view, R.id.tv_cycle, "field 'tvCycle'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'");
    target.tvRepaymentAmount = finder.castView(view, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'");
    view = finder.findRequiredView(source, R.id.tv_repayment_detail, "field 'tvRepaymentDetail'");
    target.tvRepaymentDetail = finder.castView(view, R.id.tv_repayment_detail, "field 'tvRepaymentDetail'");
    view = finder.findRequiredView(source, R.id.tv_bottow_amount, "field 'tvBottowAmount'");
    target.tvBottowAmount = finder.castView(view, R.id.tv_bottow_amount, "field 'tvBottowAmount'");
    view = finder.findRequiredView(source, R.id.tv_repayment_date, "field 'tvRepaymentDate'");
    target.tvRepaymentDate = finder.castView(view, R.id.tv_repayment_date, "field 'tvRepaymentDate'");
    view = finder.findRequiredView(source, R.id.tv_hasRepayed, "field 'tvHasRepayed'");
    target.tvHasRepayed = finder.castView(view, R.id.tv_hasRepayed, "field 'tvHasRepayed'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // One lookup serves both the btnShowPlan field and the click hook, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_showPlan, "field 'btnShowPlan' and method 'onClick'");
    target.btnShowPlan = finder.castView(view, R.id.btn_showPlan, "field 'btnShowPlan'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls every field that bind set, fourteen in all, so the target holds no view references after
   * teardown.
   */
  @Override public void unbind(T target) {
    target.barTvTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvCycle = null;
    target.tvRate = null;
    target.tvPeriod = null;
    target.tvRepaymentAmount = null;
    target.tvRepaymentDetail = null;
    target.tvBottowAmount = null;
    target.tvRepaymentDate = null;
    target.tvHasRepayed = null;
    target.swipeRefreshLayout = null;
    target.btnShowPlan = null;
  }
}
