/*
 * Binds the title TextView of a TicketFundIncomeRecordAdapter section-title holder. bind looks up
 * tv_title in the source, requires it and casts it to the field's type. unbind clears the
 * reference.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class TicketFundIncomeRecordAdapter$TitleViewHolder$$ViewBinder<T extends TicketFundIncomeRecordAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
