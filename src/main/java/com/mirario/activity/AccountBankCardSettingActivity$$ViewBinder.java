/*
 * Binds the tip text view of an AccountBankCardSettingActivity and sets a debounced listener on
 * the add button that calls addCard; unbind nulls only tip.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountBankCardSettingActivity$$ViewBinder<T extends AccountBankCardSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.btn_add, "method 'addCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tip = null;
  }
}
