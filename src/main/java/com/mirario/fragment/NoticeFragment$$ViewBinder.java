/*
 * Assigns listview, swipeRefreshLayout and sceneLayout on NoticeFragment from the inflated layout
 * by id and casts each to its field type. A missing id is an error naming the field. unbind nulls
 * all three fields so the fragment keeps no view after unbinding.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.sceneLayout = finder.castView((View) finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'"), R.id.sceneLayout, "field 'sceneLayout'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
  }
}
