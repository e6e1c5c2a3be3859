/*
 * Binds a ClaimsRecordZrzAdapter.ViewHolder to its row. bind finds eight required views by id and
 * casts each one, except block, to its holder field's type: progress becomes a ProgressBar and the
 * others become TextViews. unbind nulls all eight fields.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mirario.R;

public class ClaimsRecordZrzAdapter$ViewHolder$$ViewBinder<T extends ClaimsRecordZrzAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.block, "field 'block'");
    target.block = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_endTimeStr, "field 'endTimeStr'");
    target.endTimeStr = finder.castView(view, R.id.tv_endTimeStr, "field 'endTimeStr'");
    // progress and progressStr use ids without the tv_ prefix, so the layout must use exactly
    // these ids or findRequiredView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    // castView fails with the quoted description if the view found under id progress cannot be
    // cast to ProgressBar.
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.progressStr, "field 'progressStr'");
    target.progressStr = finder.castView(view, R.id.progressStr, "field 'progressStr'");
    view = finder.findRequiredView(source, R.id.tv_bankTag, "field 'bankTag'");
    target.bankTag = finder.castView(view, R.id.tv_bankTag, "field 'bankTag'");
  }

  @Override public void unbind(T target) {
    target.block = null;
    target.title = null;
    target.date = null;
    target.amount = null;
    target.endTimeStr = null;
    target.progress = null;
    target.progressStr = null;
    target.bankTag = null;
  }
}
