/*
 * Connects a BidFragment to its inflated layout. bind looks up the swipe-refresh layout, the scene
 * layout and the list view by id in source and stores each in the matching target field; unbind
 * clears those same three fields.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

// Generated code from Butter Knife. Do not modify!
public class BidFragment$$ViewBinder<T extends com.mirario.fragment.BidFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field in the given description, when the id is absent from
   * source. castView then casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Setting the three fields to null drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.listview = null;
  }
}
