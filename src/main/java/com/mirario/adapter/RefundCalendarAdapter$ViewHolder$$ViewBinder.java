/*
 * Fills RefundCalendarAdapter.ViewHolder's four TextViews from a row view and clears them again.
 * ButterKnife.bind picks this class by its name when a holder is bound.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class RefundCalendarAdapter$ViewHolder$$ViewBinder<T extends RefundCalendarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, and
        // castView does the same if the view is not a TextView.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
        target.date = finder.castView(view, R.id.tv_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
        target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'type'");
        target.type = finder.castView(view, R.id.tv_type, "field 'type'");
    }
    
    @Override
    public void unbind(T target) {
        // Dropping all four references lets the holder let go of the row's views.
        target.date = null;
        target.amount = null;
        target.title = null;
        target.type = null;
    }
}
