/*
 * Binds the four TextView fields of an InviteRecordAdapter.ViewHolder to the matching ids in a row
 * layout through ButterKnife's Finder, and unbind sets the same four fields back to null.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class InviteRecordAdapter$ViewHolder$$ViewBinder<T extends InviteRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the id is absent from the source;
    // castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_realName, "field 'realName'");
    target.realName = finder.castView(view, R.id.tv_realName, "field 'realName'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_registerTime, "field 'registerTime'");
    target.registerTime = finder.castView(view, R.id.tv_registerTime, "field 'registerTime'");
    view = finder.findRequiredView(source, R.id.tv_isInvite, "field 'isInvite'");
    target.isInvite = finder.castView(view, R.id.tv_isInvite, "field 'isInvite'");
  }

  @Override public void unbind(T target) {
    target.realName = null;
    target.userName = null;
    target.registerTime = null;
    target.isInvite = null;
  }
}
