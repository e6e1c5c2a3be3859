/*
 * Butter Knife binder for the help screen: bind finds the required tip view by id and casts it
 * into the activity's field, and unbind sets that field back to null.
 */
package com.mirario.activity;

import android.view.View;

import com.mirario.R;

public class TjbDrawHelpActivity$$ViewBinder<T extends com.mirario.activity.TjbDrawHelpActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.tip = null;
  }
}
