/*
 * Binds the three views of BidBuyRecordActivity: the swipe refresh container, the scene layout and
 * the paging list.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

public class BidBuyRecordActivity$$ViewBinder<T extends com.mirario.activity.BidBuyRecordActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is looked up by id and then cast to its field type. A missing view or a wrong type
     * fails with an exception that carries the quoted field description.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.swipeRefreshLayout = (BlueSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");

        target.sceneLayout = (SceneLayout) finder.castView((View) finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'"), R.id.sceneLayout, "field 'sceneLayout'");

        target.listview = (RefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");

    }

    /**
     * Clears the same three fields bind set, so the activity no longer holds the views once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;

        target.sceneLayout = null;

        target.listview = null;

    }
}
