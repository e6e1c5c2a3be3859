/*
 * Generated ButterKnife binder for MasterIncomeActivity: bind() looks up four required views,
 * including the date gallery stored from the viewPager id, and casts them into the activity's
 * fields. unbind() nulls the same four fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MasterIncomeActivity$$ViewBinder<T extends MasterIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails the required lookup with the quoted field description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'galleryDateView'");
    target.galleryDateView = finder.castView(view, R.id.viewPager, "field 'galleryDateView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.galleryDateView = null;
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.listview = null;
  }
}
