/*
 * Connects ClaimsRecordDetailYzrActivity to its layout through ButterKnife. bind looks up each
 * view by its resource id in the given source, casts it to the field's declared type, stores it in
 * the target, and then attaches a click listener to the detail row. unbind later clears every view
 * field that bind filled, so the activity no longer holds those views. bind must run before the
 * activity touches any of these fields, and the listener it installs calls back into the target's
 * showHideDetailInfo.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class ClaimsRecordDetailYzrActivity$$ViewBinder<T extends ClaimsRecordDetailYzrActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes bind fail with
   * the quoted field description instead of leaving a null field. castView then checks that the
   * found view matches the field's type, e.g. a TextView for tv_title.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.surplus = finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'"), R.id.tv_surplus, "field 'surplus'");
    target.progress_text = finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_text, "field 'progress_text'"), R.id.tv_progress_text, "field 'progress_text'");
    target.transfer_income = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_income, "field 'transfer_income'"), R.id.tv_transfer_income, "field 'transfer_income'");
    target.transfer_al_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_al_num, "field 'transfer_al_num'"), R.id.tv_transfer_al_num, "field 'transfer_al_num'");
    target.transfer_al_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_al_amount, "field 'transfer_al_amount'"), R.id.tv_transfer_al_amount, "field 'transfer_al_amount'");
    target.transfer_fee = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_fee, "field 'transfer_fee'"), R.id.tv_transfer_fee, "field 'transfer_fee'");
    target.interest = finder.castView((View) finder.findRequiredView(source, R.id.tv_interest, "field 'interest'"), R.id.tv_interest, "field 'interest'");
    target.lost_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_lost_amount, "field 'lost_amount'"), R.id.tv_lost_amount, "field 'lost_amount'");
    target.transfer_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_amount, "field 'transfer_amount'"), R.id.tv_transfer_amount, "field 'transfer_amount'");
    target.transfer_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_num, "field 'transfer_num'"), R.id.tv_transfer_num, "field 'transfer_num'");
    target.transfer_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_price, "field 'transfer_price'"), R.id.tv_transfer_price, "field 'transfer_price'");
    target.tv_bankTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_bankTag, "field 'tv_bankTag'"), R.id.tv_bankTag, "field 'tv_bankTag'");
    target.transfer_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_time, "field 'transfer_time'"), R.id.tv_transfer_time, "field 'transfer_time'");
    target.transfer_end_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_end_time, "field 'transfer_end_time'"), R.id.tv_transfer_end_time, "field 'transfer_end_time'");
    target.iv_up_down = finder.castView((View) finder.findRequiredView(source, R.id.iv_up_down, "field 'iv_up_down'"), R.id.iv_up_down, "field 'iv_up_down'");
    // ll_info is declared as a plain View, so the found view is assigned without a cast.
    target.ll_info = (View) finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    View view;
    // rl_detail has no field, and the view is only needed here to attach the listener.
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself, so a rapid double tap does not open the details and close them again.
    view = (View) finder.findRequiredView(source, R.id.rl_detail, "method 'showHideDetailInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showHideDetailInfo();
      }
    });
  }

  /**
   * Sets to null the same 18 fields that bind assigned. The click listener stays on the rl_detail
   * view, which the target does not hold.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.title = null;
    target.surplus = null;
    target.progress_text = null;
    target.transfer_income = null;
    target.transfer_al_num = null;
    target.transfer_al_amount = null;
    target.transfer_fee = null;
    target.interest = null;
    target.lost_amount = null;
    target.transfer_amount = null;
    target.transfer_num = null;
    target.transfer_price = null;
    target.tv_bankTag = null;
    target.transfer_time = null;
    target.transfer_end_time = null;
    target.iv_up_down = null;
    target.ll_info = null;
  }
}
