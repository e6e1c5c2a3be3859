/*
 * Binds the row views of one account ticket item into a TicketAccountAdapter.ViewHolder and
 * releases them again. bind looks up each view by its layout id in the given source, casts the
 * typed ones to the holder's field types, and stores them. unbind sets the same nine fields back
 * to null. These ids have to match the @Bind annotations on the holder and the ids in the inflated
 * row layout.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class TicketAccountAdapter$ViewHolder$$ViewBinder<T extends TicketAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // If the id is absent from the source, findRequiredView fails with a message that includes the
    // quoted field description. A layout lacking any of these ids therefore breaks binding rather
    // than leaving a null field.
    target.base = finder.findRequiredView(source, R.id.rl_base, "field 'base'");
    target.info = finder.findRequiredView(source, R.id.ll_info, "field 'info'");
    target.up_down = finder.castView(finder.findRequiredView(source, R.id.iv_up_down, "field 'up_down'"), R.id.iv_up_down, "field 'up_down'");
    target.tv_amount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'"), R.id.tv_amount, "field 'tv_amount'");
    target.tv_getDate = finder.castView(finder.findRequiredView(source, R.id.tv_getDate, "field 'tv_getDate'"), R.id.tv_getDate, "field 'tv_getDate'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.tv_expire = finder.castView(finder.findRequiredView(source, R.id.tv_expire, "field 'tv_expire'"), R.id.tv_expire, "field 'tv_expire'");
    target.tv_usedAmount = finder.castView(finder.findRequiredView(source, R.id.tv_usedAmount, "field 'tv_usedAmount'"), R.id.tv_usedAmount, "field 'tv_usedAmount'");
    target.tv_source = finder.castView(finder.findRequiredView(source, R.id.tv_source, "field 'tv_source'"), R.id.tv_source, "field 'tv_source'");
  }

  @Override public void unbind(T target) {
    // After unbind, each field reads null until the holder is bound again.
    target.base = null;
    target.info = null;
    target.up_down = null;
    target.tv_amount = null;
    target.tv_getDate = null;
    target.tv_status = null;
    target.tv_expire = null;
    target.tv_usedAmount = null;
    target.tv_source = null;
  }
}
