/*
 * Generated ButterKnife binder for MasterNotActivity: bind() fills the avatar field and sends
 * debounced clicks on the show button to show(). unbind() clears only the avatar field.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MasterNotActivity$$ViewBinder<T extends MasterNotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.iv_user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.btn_show, "method 'show'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.show();
      }
    });
  }

  @Override public void unbind(T target) {
    target.user_icon = null;
  }
}
