package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class InviteCodeActivity$$ViewBinder<T extends InviteCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_code, "field 'code'");
    target.code = finder.castView(view, R.id.iv_code, "field 'code'");
  }

  @Override public void unbind(T target) {
    target.code = null;
  }
}
