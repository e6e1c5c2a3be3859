/*
 * ButterKnife binder that assigns the two wheel views of a YearMonthPickerDialog from the source
 * and clears them again on unbind.
 */
package com.mirario.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class YearMonthPickerDialog$$ViewBinder<T extends com.mirario.widget.dialog.YearMonthPickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups: a missing view or a wrong type makes ButterKnife throw, naming the quoted
    // field in the message.
    view = finder.findRequiredView(source, R.id.wv_year, "field 'wv_year'");
    target.wv_year = finder.castView(view, R.id.wv_year, "field 'wv_year'");
    view = finder.findRequiredView(source, R.id.wv_month, "field 'wv_month'");
    target.wv_month = finder.castView(view, R.id.wv_month, "field 'wv_month'");
  }

  @Override public void unbind(T target) {
    target.wv_year = null;
    target.wv_month = null;
  }
}
