/*
 * Connects a BidViewHolder to the views of one inflated bid row, and releases them again.
 * ButterKnife.bind in the holder's constructor reaches this class by its name. bind looks up each
 * id in source with findRequiredView, whose quoted text names the field in the library's error
 * when the id is absent, and castView converts the result to the field's declared type. unbind
 * nulls the same thirteen fields, so the holder stops referring to the row's views.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class RecommendListViewAdapter$BidViewHolder$$ViewBinder<T extends RecommendListViewAdapter.BidViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, because the local view variable is reused only until its
   * field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_isNewPerson, "field 'isNewPerson'");
    target.isNewPerson = finder.castView(view, R.id.tv_isNewPerson, "field 'isNewPerson'");
    view = finder.findRequiredView(source, R.id.tv_haveAward, "field 'haveAward'");
    target.haveAward = finder.castView(view, R.id.tv_haveAward, "field 'haveAward'");
    view = finder.findRequiredView(source, R.id.tv_transferTip, "field 'transferTip'");
    target.transferTip = finder.castView(view, R.id.tv_transferTip, "field 'transferTip'");
    view = finder.findRequiredView(source, R.id.tv_vipTip, "field 'vipTip'");
    target.vipTip = finder.castView(view, R.id.tv_vipTip, "field 'vipTip'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_add_rate, "field 'add_rate'");
    target.add_rate = finder.castView(view, R.id.tv_add_rate, "field 'add_rate'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
    // ll_entTime is declared as a plain View, so the found view is stored directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.ll_entTime, "field 'll_entTime'");
    target.ll_entTime = view;
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.tv_endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.waveLoadingView, "field 'waveView'");
    view = finder.findRequiredView(source, R.id.iv_status_img, "field 'status_img'");
    target.status_img = finder.castView(view, R.id.iv_status_img, "field 'status_img'");
  }

  /**
   * This has to name the same fields that bind fills, or a left-out field would keep its view
   * reference after unbind.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.isNewPerson = null;
    target.haveAward = null;
    target.transferTip = null;
    target.vipTip = null;
    target.rate = null;
    target.add_rate = null;
    target.cycle = null;
    target.surplus = null;
    target.ll_entTime = null;
    target.endTime = null;
    target.waveView = null;
    target.status_img = null;
  }
}
