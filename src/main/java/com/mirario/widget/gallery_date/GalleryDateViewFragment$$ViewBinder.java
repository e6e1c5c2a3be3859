/*
 * ButterKnife binder for GalleryDateViewFragment: bind finds the required date and amount views in
 * the source and assigns them, throwing if one is missing or of the wrong type, and unbind clears
 * both fields.
 */
package com.mirario.widget.gallery_date;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class GalleryDateViewFragment$$ViewBinder<T extends com.mirario.widget.gallery_date.GalleryDateViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.amount = null;
  }
}
