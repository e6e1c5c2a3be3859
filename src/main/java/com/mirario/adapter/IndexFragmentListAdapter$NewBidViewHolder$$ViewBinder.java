/*
 * Sets all eleven view fields of the new-bid row holder from their ids in the row view.
 * findRequiredView throws, naming the field, when an id is missing from the layout, and castView
 * casts the view to the field's type. Unbind sets all eleven fields back to null.
 */
package com.mirario.adapter;

import butterknife.ButterKnife;

import com.mirario.R;

public class IndexFragmentListAdapter$NewBidViewHolder$$ViewBinder<T extends IndexFragmentListAdapter.NewBidViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.preRate = finder.castView(finder.findRequiredView(source, R.id.pre_rate, "field 'preRate'"), R.id.pre_rate, "field 'preRate'");
    target.tvRate = finder.castView(finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'"), R.id.tv_rate, "field 'tvRate'");
    target.tvAddRate = finder.castView(finder.findRequiredView(source, R.id.tv_add_rate, "field 'tvAddRate'"), R.id.tv_add_rate, "field 'tvAddRate'");
    target.tvCycle = finder.castView(finder.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'"), R.id.tv_cycle, "field 'tvCycle'");
    target.tvSurplus = finder.castView(finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'"), R.id.tv_surplus, "field 'tvSurplus'");
    target.ivStatusImg = finder.castView(finder.findRequiredView(source, R.id.iv_status_img, "field 'ivStatusImg'"), R.id.iv_status_img, "field 'ivStatusImg'");
    target.waveLoadingView = finder.castView(finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'"), R.id.waveLoadingView, "field 'waveLoadingView'");
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'"), R.id.tv_endTime, "field 'tvEndTime'");
    target.llEntTime = finder.castView(finder.findRequiredView(source, R.id.ll_entTime, "field 'llEntTime'"), R.id.ll_entTime, "field 'llEntTime'");
    target.bankTip = finder.castView(finder.findRequiredView(source, R.id.tv_bankTip, "field 'bankTip'"), R.id.tv_bankTip, "field 'bankTip'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.preRate = null;
    target.tvRate = null;
    target.tvAddRate = null;
    target.tvCycle = null;
    target.tvSurplus = null;
    target.ivStatusImg = null;
    target.waveLoadingView = null;
    target.tvEndTime = null;
    target.llEntTime = null;
    target.bankTip = null;
  }
}
