/*
 * Binds the withdrawal result screen's three text views and wires its done button to target.pay().
 * The button is not kept in a field, so unbind clears only the three text fields. The click
 * listener stays on the button view.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class WithdrawResultActivity$$ViewBinder<T extends WithdrawResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.withdraw_type = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_type, "field 'withdraw_type'"), R.id.tv_withdraw_type, "field 'withdraw_type'");
    target.withdraw_amount = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_amount, "field 'withdraw_amount'"), R.id.tv_withdraw_amount, "field 'withdraw_amount'");
    target.balance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'balance'"), R.id.tv_balance, "field 'balance'");
    View view = finder.findRequiredView(source, R.id.btn_done, "method 'pay'");
    // The debouncing listener filters out repeated clicks in quick succession, so a double tap
    // calls pay() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.pay();
      }
    });
  }

  @Override public void unbind(T target) {
    target.withdraw_type = null;
    target.withdraw_amount = null;
    target.balance = null;
  }
}
