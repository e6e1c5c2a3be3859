/*
 * Binds the record screen's swipe-refresh wrapper, scene layout and list view from the source by
 * id onto the activity's fields, and clears those three fields again on unbind. Each lookup is
 * required, so a layout lacking any of these ids fails during bind rather than leaving a null
 * field.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class TjbBuyRecordActivity$$ViewBinder<T extends com.mirario.activity.TjbBuyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.listview = null;
  }
}
