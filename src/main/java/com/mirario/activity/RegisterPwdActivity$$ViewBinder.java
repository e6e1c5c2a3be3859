/*
 * Binds RegisterPwdActivity's two password inputs by id and wires the done button, through a
 * debounced listener, to register(); unbind clears only the two fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class RegisterPwdActivity$$ViewBinder<T extends com.mirario.activity.RegisterPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing pwd, rePwd or btn_done id makes bind fail with the quoted description.
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.rePwd, "field 'rePwd'");
    target.rePwd = finder.castView(view, R.id.rePwd, "field 'rePwd'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pwd = null;
    target.rePwd = null;
  }
}
