/*
 * Connects FindFragment's four view fields, the system-bar placeholder plus the refreshable list
 * views, to its layout and releases them again on unbind.
 */
package com.mirario.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source, cast to its field's type and assigned; a missing id makes
   * findRequiredView fail, reporting the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.system_bar_placeholder, "field 'system_bar_placeholder'");
    target.system_bar_placeholder = finder.castView(view, R.id.system_bar_placeholder, "field 'system_bar_placeholder'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Nulls every bound field so the fragment no longer refers to views from a discarded layout.
   */
  @Override public void unbind(T target) {
    target.system_bar_placeholder = null;
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.listview = null;
  }
}
