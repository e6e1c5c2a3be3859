/*
 * Looks up the message list, the pull-to-refresh container and the scene layout by resource ID in
 * the given source, casts each to its field's type and stores it on the fragment. Each lookup
 * fails with an error naming the field if the view is absent or of another type. unbind clears all
 * three fields so the fragment no longer holds the views.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MessageFragment$$ViewBinder<T extends com.mirario.fragment.MessageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
        target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.swipeRefreshLayout = null;
        target.sceneLayout = null;
    }
}
