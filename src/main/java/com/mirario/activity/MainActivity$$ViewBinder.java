/*
 * Binds MainActivity's MyFragmentTabHost field to the view with id nav_host, failing if the layout
 * lacks it, and clears the field in unbind.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_host, "field 'fragmentTabHost'");
    target.fragmentTabHost = finder.castView(view, R.id.nav_host, "field 'fragmentTabHost'");
  }

  @Override public void unbind(T target) {
    target.fragmentTabHost = null;
  }
}
