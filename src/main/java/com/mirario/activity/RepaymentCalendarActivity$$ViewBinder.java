/*
 * Binds the repayment calendar screen's calendar, year-month text, list, scene layout and
 * month-total text into the activity's fields. It also routes taps on the date-select area to
 * switchDate. Each view is required by id and cast to its field type, so a missing id fails during
 * bind. The date-select view gets no field; it is only given a click listener. unbind nulls the
 * five fields and leaves that click listener on the view.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.calendar.CalendarView;

public class RepaymentCalendarActivity$$ViewBinder<T extends RepaymentCalendarActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendarView'");
    target.calendarView = (CalendarView) finder.castView(view, R.id.calendar, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.tv_year_month, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv_year_month, "field 'tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = (SceneLayout) finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'monthTotal'");
    target.monthTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'monthTotal'");
    // ButterKnife's DebouncingOnClickListener ignores a tap while an earlier tap is still within
    // its debounce window. Rapid taps therefore call switchDate once, not once per tap.
    view = finder.findRequiredView(source, R.id.ll_date_select, "method 'switchDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchDate();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared; the date-select click listener stays on its view.
    target.calendarView = null;
    target.tv = null;
    target.listview = null;
    target.sceneLayout = null;
    target.monthTotal = null;
  }
}
