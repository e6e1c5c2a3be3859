/*
 * Attaches the four views of a TjbBuyRecordAdapter row holder: the user icon image and the user
 * name, date and amount texts. bind requires each id and casts it to the field's type, failing
 * with the field name if it is absent. unbind releases all four references.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class TjbBuyRecordAdapter$ViewHolder$$ViewBinder<T extends TjbBuyRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.iv_user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'username'");
    target.username = finder.castView(view, R.id.tv_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    target.user_icon = null;
    target.username = null;
    target.date = null;
    target.amount = null;
  }
}
