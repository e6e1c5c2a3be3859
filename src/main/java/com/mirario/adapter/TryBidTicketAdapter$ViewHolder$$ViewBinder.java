/*
 * Binds the ViewHolder's single amount field to the tv_amount view through ButterKnife's Finder,
 * failing if that id is absent, and clears the field again in unbind.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class TryBidTicketAdapter$ViewHolder$$ViewBinder<T extends TryBidTicketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    target.amount = null;
  }
}
