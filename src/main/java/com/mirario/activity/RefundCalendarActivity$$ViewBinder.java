/*
 * Binds the calendar, the year-month label, the list, the scene layout and the month-total text of
 * a RefundCalendarActivity to its fields. It also makes the date-select area call switchDate()
 * when tapped. Unbinding nulls those five fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class RefundCalendarActivity$$ViewBinder<T extends com.mirario.activity.RefundCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendar, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.tv_year_month, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv_year_month, "field 'tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'monthTotal'");
    target.monthTotal = finder.castView(view, R.id.tv_total, "field 'monthTotal'");
    // The date-select container is not stored in a field. It is used only to attach the debounced
    // click that opens the month picker.
    view = finder.findRequiredView(source, R.id.ll_date_select, "method 'switchDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.switchDate();
      }
    });
  }

  /**
   * The click listener on the date-select container is not removed here.
   */
  @Override public void unbind(T target) {
    target.calendarView = null;
    target.tv = null;
    target.listview = null;
    target.sceneLayout = null;
    target.monthTotal = null;
  }
}
