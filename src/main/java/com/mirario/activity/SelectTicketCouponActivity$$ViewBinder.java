/*
 * Finds the swipe-refresh container, scene layout and list view by id on the given source, casts
 * each one and stores it in the matching field of the target activity. It then sends clicks on the
 * done button to the target's onClick. unbind clears only the three view fields and leaves the
 * button's listener attached.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.SceneLayout;

public class SelectTicketCouponActivity$$ViewBinder<T extends SelectTicketCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (BlueSwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = (SceneLayout) finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onClick'");
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on done should
    // not run the selection logic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.sceneLayout = null;
    target.listview = null;
  }
}
