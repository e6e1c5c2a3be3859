/*
 * Binds the selection CheckBox and the title, time and content TextViews of a
 * MessageAdapter.ViewHolder to required ids in the row layout, and unbind clears all four fields.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // cbx_select is cast to CheckBox so the adapter can set its checked state and visibility.
    view = finder.findRequiredView(source, R.id.cbx_select, "field 'cbx'");
    target.cbx = finder.castView(view, R.id.cbx_select, "field 'cbx'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.cbx = null;
    target.title = null;
    target.time = null;
    target.content = null;
  }
}
