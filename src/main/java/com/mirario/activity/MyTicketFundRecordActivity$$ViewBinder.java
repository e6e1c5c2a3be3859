/*
 * Attaches six views of MyTicketFundRecordActivity to its fields: the refresh layout, the scene
 * layout, the pinned-section list and three income TextViews. unbind nulls the same six fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyTicketFundRecordActivity$$ViewBinder<T extends MyTicketFundRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent, so the source layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    // The list field is bound from R.id.pinnedSectionListView, not R.id.listview, while the error
    // text still names the field 'listview'.
    view = finder.findRequiredView(source, R.id.pinnedSectionListView, "field 'listview'");
    target.listview = finder.castView(view, R.id.pinnedSectionListView, "field 'listview'");
    // The three income views are found by ids with a tv_ prefix but are stored in fields without
    // that prefix.
    view = finder.findRequiredView(source, R.id.tv_today_income, "field 'todayIncome'");
    target.todayIncome = finder.castView(view, R.id.tv_today_income, "field 'todayIncome'");
    view = finder.findRequiredView(source, R.id.tv_total_income, "field 'totalIncome'");
    target.totalIncome = finder.castView(view, R.id.tv_total_income, "field 'totalIncome'");
    view = finder.findRequiredView(source, R.id.tv_expire_income, "field 'expireIncome'");
    target.expireIncome = finder.castView(view, R.id.tv_expire_income, "field 'expireIncome'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.listview = null;
    target.todayIncome = null;
    target.totalIncome = null;
    target.expireIncome = null;
  }
}
