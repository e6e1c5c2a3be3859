/*
 * Binds the nickname input and routes debounced clicks on the done button to save; unbind clears
 * the nickname field only.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountNicknameActivity$$ViewBinder<T extends AccountNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    // The done button has no field; it is looked up only to attach the save listener.
    view = finder.findRequiredView(source, R.id.btn_done, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nickName = null;
  }
}
