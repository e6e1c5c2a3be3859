/*
 * Attaches the five views that MyTicketAccountInfoActivity uses to the fields of a target
 * instance, and clears them again. bind looks up each id in the given source and casts the view to
 * the field's declared type, and unbind sets the same five fields to null.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyTicketAccountInfoActivity$$ViewBinder<T extends MyTicketAccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView raises when the id is
    // missing, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'totalAmount'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.listview = null;
    target.count = null;
    target.totalAmount = null;
  }
}
