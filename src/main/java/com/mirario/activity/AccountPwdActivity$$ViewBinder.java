/*
 * Attaches debounced click listeners that send taps on the login, withdrawal and gesture password
 * rows to AccountPwdActivity.onClick.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPwdActivity$$ViewBinder<T extends AccountPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No fields are bound here. Each required view only gets a listener, and a missing id makes the
   * lookup throw.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gesture_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing to clear, because bind stores no view references on the target.
   */
  @Override public void unbind(T target) {
  }
}
