/*
 * Looks up the pull-to-refresh container, the scene layout and the record list by resource ID in
 * the given source, casts each to its field's type and assigns it to the fragment. A lookup fails
 * with an error naming the field if the view is missing or of another type. unbind nulls those
 * three fields again.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyInvestmentRecordFragment$$ViewBinder<T extends com.mirario.fragment.MyInvestmentRecordFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
        target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.sceneLayout = null;
        target.listview = null;
    }
}
