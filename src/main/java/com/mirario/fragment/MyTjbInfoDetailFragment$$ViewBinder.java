/*
 * Connects each TextView field of MyTjbInfoDetailFragment to the view with the matching id inside
 * the inflated layout, and clears those fields again. bind resolves all eight amount and count
 * labels from source, so it has to run after the layout exists and before the fragment writes any
 * text into them. unbind sets the same eight fields back to null.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyTjbInfoDetailFragment$$ViewBinder<T extends MyTjbInfoDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with an error naming the quoted field when the
   * id is absent; castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.total_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_amount, "field 'total_amount'"), R.id.tv_total_amount, "field 'total_amount'");
    target.sd_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_sd_amount, "field 'sd_amount'"), R.id.tv_sd_amount, "field 'sd_amount'");
    target.fund_hold_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_fund_hold_amount, "field 'fund_hold_amount'"), R.id.tv_fund_hold_amount, "field 'fund_hold_amount'");
    target.project_hold_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_hold_amount, "field 'project_hold_amount'"), R.id.tv_project_hold_amount, "field 'project_hold_amount'");
    target.project_total_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_project_total_amount, "field 'project_total_amount'"), R.id.tv_project_total_amount, "field 'project_total_amount'");
    target.surplus_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus_amount, "field 'surplus_amount'"), R.id.tv_surplus_amount, "field 'surplus_amount'");
    target.join_persion = finder.castView((View) finder.findRequiredView(source, R.id.tv_join_persion, "field 'join_persion'"), R.id.tv_join_persion, "field 'join_persion'");
    target.total_gain_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_gain_amount, "field 'total_gain_amount'"), R.id.tv_total_gain_amount, "field 'total_gain_amount'");
  }

  /**
   * Drops every view reference, so the fragment no longer holds the detached view tree and any
   * later setText on these fields would fail.
   */
  @Override public void unbind(T target) {
    target.total_amount = null;
    target.sd_amount = null;
    target.fund_hold_amount = null;
    target.project_hold_amount = null;
    target.project_total_amount = null;
    target.surplus_amount = null;
    target.join_persion = null;
    target.total_gain_amount = null;
  }
}
