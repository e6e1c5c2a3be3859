/*
 * Connects the bank card page's views to the activity's fields and click handlers, and clears
 * those fields again. bind looks up each required view by id in source and casts it into the
 * matching target field. It wraps clicks on the address row and the done button in
 * DebouncingOnClickListener so they call selectAddress and updateCard. unbind nulls the six view
 * fields only; the listeners stay attached to the views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountBankCardSupplementActivity$$ViewBinder<T extends AccountBankCardSupplementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent, so every id listed
   * here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_icon, "field 'bank_icon'");
    target.bank_icon = finder.castView(view, R.id.bank_icon, "field 'bank_icon'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
    view = finder.findRequiredView(source, R.id.bank_type, "field 'bank_type'");
    target.bank_type = finder.castView(view, R.id.bank_type, "field 'bank_type'");
    view = finder.findRequiredView(source, R.id.bank_no, "field 'bank_no'");
    target.bank_no = finder.castView(view, R.id.bank_no, "field 'bank_no'");
    view = finder.findRequiredView(source, R.id.et_sub, "field 'sub'");
    target.sub = finder.castView(view, R.id.et_sub, "field 'sub'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    // The address row and done button are looked up only to attach listeners, so no field holds
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'selectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_done, "method 'updateCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateCard();
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; after this the activity must not touch those views.
   */
  @Override public void unbind(T target) {
    target.bank_icon = null;
    target.bank_name = null;
    target.bank_type = null;
    target.bank_no = null;
    target.sub = null;
    target.address = null;
  }
}
