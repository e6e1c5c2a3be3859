/*
 * Binds the views of a RechargeResultActivity to its fields and hooks the done button to pay(),
 * then clears those fields on unbind. Each view is looked up by id in the source as a required
 * view, and castView converts it to the field's declared type. The button itself is never stored.
 * Only its click listener holds a reference to the target.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class RechargeResultActivity$$ViewBinder<T extends com.mirario.activity.RechargeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_recharge_result, "field 'tv_result'");
    target.tv_result = finder.castView(view, R.id.tv_recharge_result, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.tv_recharge_result_dsp, "field 'tv_result_dsp'");
    target.tv_result_dsp = finder.castView(view, R.id.tv_recharge_result_dsp, "field 'tv_result_dsp'");
    // No castView is needed here because the recharge_info field is a plain View.
    view = finder.findRequiredView(source, R.id.ll_rechare_info, "field 'recharge_info'");
    target.recharge_info = view;
    view = finder.findRequiredView(source, R.id.tv_recharge_type, "field 'tv_recharge_type'");
    target.tv_recharge_type = finder.castView(view, R.id.tv_recharge_type, "field 'tv_recharge_type'");
    view = finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'tv_recharge_amount'");
    target.tv_recharge_amount = finder.castView(view, R.id.tv_recharge_amount, "field 'tv_recharge_amount'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    // The done button is not kept in any field. The debouncing listener drops rapid repeat taps,
    // so pay() is not triggered twice by one quick double tap.
    view = finder.findRequiredView(source, R.id.btn_done, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.pay();
      }
    });
  }

  /**
   * Only the seven bound fields are cleared. The listener set on the done button is left in place.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.tv_result = null;
    target.tv_result_dsp = null;
    target.recharge_info = null;
    target.tv_recharge_type = null;
    target.tv_recharge_amount = null;
    target.tv_balance = null;
  }
}
