/*
 * Assigns the sceneLayout and the RefreshListView listview of MyTjbInfoProjectFragment from the
 * inflated layout by id, failing with the field's name on a missing view. unbind nulls both fields
 * again.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyTjbInfoProjectFragment$$ViewBinder<T extends MyTjbInfoProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.sceneLayout = finder.castView((View) finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'"), R.id.sceneLayout, "field 'sceneLayout'");
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.sceneLayout = null;
    target.listview = null;
  }
}
