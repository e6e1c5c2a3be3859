/*
 * Binds LoginActivity's avatar image and the two IconEditText inputs for user name and password to
 * the target's fields. It also wires the register, forgot-password and login views to their
 * methods through debouncing listeners, so a burst of taps runs a handler once. unbind clears the
 * three fields but leaves the click listeners attached.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.iv_user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.forgetPwd();
      }
    });
    // The login view's listener calls login, which checks both inputs before any network request
    // is made.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.login();
      }
    });
  }

  @Override public void unbind(T target) {
    target.user_icon = null;
    target.username = null;
    target.password = null;
  }
}
