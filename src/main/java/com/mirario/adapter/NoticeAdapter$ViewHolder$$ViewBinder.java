/*
 * Fills the four view fields of a NoticeAdapter.ViewHolder from a notice row through ButterKnife's
 * Finder, and nulls them again on unbind.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the row layout, and the quoted field name
    // goes into that error; castView then checks the view against the field's type.
    target.cbx = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbx_select, "field 'cbx'"), R.id.cbx_select, "field 'cbx'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'time'"), R.id.tv_time, "field 'time'");
    target.content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'content'"), R.id.tv_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the holder stop pointing at the row's views after unbinding.
    target.cbx = null;
    target.title = null;
    target.time = null;
    target.content = null;
  }
}
