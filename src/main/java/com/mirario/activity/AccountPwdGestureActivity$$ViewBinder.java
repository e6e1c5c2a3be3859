/*
 * Binds the gesture switch and the modify container to AccountPwdGestureActivity's fields, and
 * routes taps on the modify row to its onClick through a debounced listener.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPwdGestureActivity$$ViewBinder<T extends AccountPwdGestureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sb_gesture, "field 'gesture'");
    target.gesture = finder.castView(view, R.id.sb_gesture, "field 'gesture'");
    view = finder.findRequiredView(source, R.id.ll_modify_container, "field 'll_modify_container'");
    target.ll_modify_container = view;
    view = finder.findRequiredView(source, R.id.modify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the two view fields; the listener on the modify row stays in place.
   */
  @Override public void unbind(T target) {
    target.gesture = null;
    target.ll_modify_container = null;
  }
}
