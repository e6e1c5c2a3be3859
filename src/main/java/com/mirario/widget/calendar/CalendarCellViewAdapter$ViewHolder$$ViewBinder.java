/*
 * Fills a cell ViewHolder's date and dsp TextView fields from the inflated cell by id, failing
 * with the quoted field name if either view is missing, and clears both fields again in unbind.
 */
package com.mirario.widget.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class CalendarCellViewAdapter$ViewHolder$$ViewBinder<T extends CalendarCellViewAdapter.ViewHolder>
 implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.dsp, "field 'dsp'");
    target.dsp = finder.castView(view, R.id.dsp, "field 'dsp'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.dsp = null;
  }
}
