/*
 * Attaches the detail screen's views and clicks to the activity. Six views are looked up by id and
 * cast onto fields, and seven clickable views get a debouncing listener that forwards the clicked
 * view to the target's single onClick, which branches on the view's id. Two of the clickable views
 * are also stored as fields; the other five are wired for clicks only. Every lookup is required,
 * so a layout missing any of these ids fails the bind.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class TjbDetailActivity$$ViewBinder<T extends com.mirario.activity.TjbDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_rate_dsp, "field 'rate_dsp'");
    target.rate_dsp = finder.castView(view, R.id.tv_rate_dsp, "field 'rate_dsp'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_surplusAmount, "field 'surplusAmount'");
    target.surplusAmount = finder.castView(view, R.id.tv_surplusAmount, "field 'surplusAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'total_amount'");
    target.total_amount = finder.castView(view, R.id.tv_total_amount, "field 'total_amount'");
    view = finder.findRequiredView(source, R.id.tv_limit_amount, "field 'limit_amount'");
    target.limit_amount = finder.castView(view, R.id.tv_limit_amount, "field 'limit_amount'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'pay_type' and method 'onClick'");
    target.pay_type = finder.castView(view, R.id.tv_pay_type, "field 'pay_type'");
    // The same view just cast onto pay_type receives this listener, so the field and its clicks
    // share one view. The debouncing wrapper drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on each view is looked up only for its click; the message names just the method,
    // and no field keeps a reference.
    view = finder.findRequiredView(source, R.id.pay_type_tip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bidDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_investment_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_problem, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight view fields are cleared. The click listeners set in bind stay on the views and
   * still capture the target.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.rate_dsp = null;
    target.rate = null;
    target.surplusAmount = null;
    target.total_amount = null;
    target.limit_amount = null;
    target.pay_type = null;
    target.btnBuy = null;
  }
}
