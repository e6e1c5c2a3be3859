/*
 * Connects a ClaimsViewHolder to the views of one inflated transfer row, and releases them again.
 * ButterKnife.bind in the holder's constructor reaches this class by its name. bind finds each id
 * in source with findRequiredView and converts it with castView to the field's type; the quoted
 * text names the field in the library's error if the id is absent. unbind nulls the same eleven
 * fields.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class RecommendListViewAdapter$ClaimsViewHolder$$ViewBinder<T extends RecommendListViewAdapter.ClaimsViewHolder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_add_rate, "field 'add_rate'");
    target.add_rate = finder.castView(view, R.id.tv_add_rate, "field 'add_rate'");
    // add_rate_1 exists only in this holder, so the claims layout must contain tv_add_rate_1 or
    // binding fails.
    view = finder.findRequiredView(source, R.id.tv_add_rate_1, "field 'add_rate_1'");
    target.add_rate_1 = finder.castView(view, R.id.tv_add_rate_1, "field 'add_rate_1'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.waveLoadingView, "field 'waveView'");
    view = finder.findRequiredView(source, R.id.iv_status_img, "field 'status_img'");
    target.status_img = finder.castView(view, R.id.iv_status_img, "field 'status_img'");
  }

  /**
   * Mirrors bind field for field, including add_rate_1, so the holder keeps no view references
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.isNewPerson = null;
    target.haveAward = null;
    target.transferTip = null;
    target.rate = null;
    target.add_rate = null;
    target.add_rate_1 = null;
    target.cycle = null;
    target.surplus = null;
    target.waveView = null;
    target.status_img = null;
  }
}
