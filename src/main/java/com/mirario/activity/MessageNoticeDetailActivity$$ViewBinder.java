/*
 * Connects MessageNoticeDetailActivity's three text fields to views in the inflated layout: bind
 * looks up each required id and casts it to the field's type, and unbind clears the same three
 * fields.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class MessageNoticeDetailActivity$$ViewBinder<T extends com.mirario.activity.MessageNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.time = null;
    target.content = null;
  }
}
