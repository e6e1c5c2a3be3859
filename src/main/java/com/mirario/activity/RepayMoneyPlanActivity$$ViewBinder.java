/*
 * Binds the repayment-plan screen's list, swipe-refresh container and scene layout into the
 * activity's fields, and clears them again. bind looks up each view by resource id as a required
 * view and casts it to the field's type. ButterKnife then fails at bind time if an id is absent
 * from the layout. unbind sets the same three fields back to null, so they must not be used after
 * it runs.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

public class RepayMoneyPlanActivity$$ViewBinder<T extends RepayMoneyPlanActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (RefreshListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (BlueSwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = (SceneLayout) finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order as bind assigns them; only these three fields are
    // touched.
    target.listview = null;
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
  }
}
