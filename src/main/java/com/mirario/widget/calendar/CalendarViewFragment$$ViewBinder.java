/*
 * Puts the fragment's required gridview into its field, failing with the quoted field name if the
 * layout lacks it, and clears the field in unbind.
 */
package com.mirario.widget.calendar;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.mirario.R;

public class CalendarViewFragment$$ViewBinder<T extends CalendarViewFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
  }
}
