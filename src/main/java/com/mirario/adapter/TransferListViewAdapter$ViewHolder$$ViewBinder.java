/*
 * Binds the thirteen row widgets of a TransferListViewAdapter.ViewHolder through ButterKnife's
 * Finder and clears them again in unbind. bind looks up each id in the source view with
 * findRequiredView, which fails when the id is absent, and then castView converts the view to the
 * field's declared type. The description string names the field in any failure message. unbind
 * nulls every field, so the holder stops referencing the row's views.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class TransferListViewAdapter$ViewHolder$$ViewBinder<T extends TransferListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up one id and casts it, so the ids and field types here must match the
    // holder's fields and the row layout; renaming either one means updating both places.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_isNewPerson, "field 'isNewPerson'");
    target.isNewPerson = finder.castView(view, R.id.tv_isNewPerson, "field 'isNewPerson'");
    view = finder.findRequiredView(source, R.id.tv_haveAward, "field 'haveAward'");
    target.haveAward = finder.castView(view, R.id.tv_haveAward, "field 'haveAward'");
    view = finder.findRequiredView(source, R.id.tv_transferTip, "field 'transferTip'");
    target.transferTip = finder.castView(view, R.id.tv_transferTip, "field 'transferTip'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.tv_discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.tv_bankTip, "field 'bankTip'");
    target.bankTip = finder.castView(view, R.id.tv_bankTip, "field 'bankTip'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_add_rate, "field 'add_rate'");
    target.add_rate = finder.castView(view, R.id.tv_add_rate, "field 'add_rate'");
    view = finder.findRequiredView(source, R.id.tv_add_rate_1, "field 'add_rate_1'");
    target.add_rate_1 = finder.castView(view, R.id.tv_add_rate_1, "field 'add_rate_1'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
    // waveLoadingView is cast to the WaveLoadingView type of the waveView field, so the layout
    // must declare that widget class at this id.
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.waveLoadingView, "field 'waveView'");
    view = finder.findRequiredView(source, R.id.iv_status_img, "field 'status_img'");
    target.status_img = finder.castView(view, R.id.iv_status_img, "field 'status_img'");
  }

  /**
   * Clears the same thirteen fields that bind sets; nothing else on the holder is touched.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.isNewPerson = null;
    target.haveAward = null;
    target.transferTip = null;
    target.discount = null;
    target.bankTip = null;
    target.rate = null;
    target.add_rate = null;
    target.add_rate_1 = null;
    target.cycle = null;
    target.surplus = null;
    target.waveView = null;
    target.status_img = null;
  }
}
