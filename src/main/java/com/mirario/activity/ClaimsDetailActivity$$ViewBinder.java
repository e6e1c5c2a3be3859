/*
 * Connects the detail screen's layout to its activity with ButterKnife. bind looks up each view by
 * id in source, casts it to the type of the matching field on target and stores it there. Nine of
 * the views also get a click listener, and every one of those listeners forwards to the same
 * target.onClick(View), which tells them apart by id. unbind clears the 19 field references again,
 * so the views must not be used through target after it runs.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

/**
 * The type bound T is ClaimsDetailActivity or a subclass, so every field and onClick referenced
 * here must be visible from this package.
 */
public class ClaimsDetailActivity$$ViewBinder<T extends ClaimsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails through ButterKnife when the id is missing from source, and
   * the quoted description is what the failure message names. Views are assigned in layout-id
   * order, and clickable ones get their listener right after they are found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // castView converts to the declared field type, here BlueSwipeRefreshLayout, so a layout whose
    // view has another class fails at this point.
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_add_rate, "field 'add_rate'");
    target.add_rate = finder.castView(view, R.id.tv_add_rate, "field 'add_rate'");
    view = finder.findRequiredView(source, R.id.ll_add_rate_container, "field 'add_rate_container'");
    // The field is declared as a plain View, so the looked-up view is stored without a cast. The
    // same holds for ll_assure and rl_progress below.
    target.add_rate_container = view;
    view = finder.findRequiredView(source, R.id.tv_surplusAmount, "field 'surplusAmount'");
    target.surplusAmount = finder.castView(view, R.id.tv_surplusAmount, "field 'surplusAmount'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_transfer_price, "field 'transfer_price'");
    target.transfer_price = finder.castView(view, R.id.tv_transfer_price, "field 'transfer_price'");
    view = finder.findRequiredView(source, R.id.tv_transferAmount, "field 'transferAmount'");
    target.transferAmount = finder.castView(view, R.id.tv_transferAmount, "field 'transferAmount'");
    view = finder.findRequiredView(source, R.id.tv_nextTime, "field 'nextTime'");
    target.nextTime = finder.castView(view, R.id.tv_nextTime, "field 'nextTime'");
    view = finder.findRequiredView(source, R.id.tv_surplusTime, "field 'surplusTime'");
    target.surplusTime = finder.castView(view, R.id.tv_surplusTime, "field 'surplusTime'");
    // The description names both the field and the method, so a missing tv_pay_type is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'pay_type' and method 'onClick'");
    target.pay_type = finder.castView(view, R.id.tv_pay_type, "field 'pay_type'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a burst of clicks produces a
    // single onClick call. It passes the clicked view through, which lets onClick switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // target is a final parameter, which is what lets this anonymous listener capture it.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_assure, "field 'll_assure'");
    target.ll_assure = view;
    view = finder.findRequiredView(source, R.id.tv_assure, "field 'assure'");
    target.assure = finder.castView(view, R.id.tv_assure, "field 'assure'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_progress = view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    // btn_buy is both stored as btnBuy and wired to onClick, like tv_pay_type above.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bankBidTag, "field 'llBankBidTag'");
    target.llBankBidTag = finder.castView(view, R.id.ll_bankBidTag, "field 'llBankBidTag'");
    // pay_type_tip is only wired for clicks; no field keeps it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.pay_type_tip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The six row containers that follow are click-only too; each opens its own page from onClick
    // through the shared listener pattern.
    view = finder.findRequiredView(source, R.id.rl_bidDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_investment_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_riskControl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_information, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_repayPlan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.title = null;
    target.rate = null;
    target.add_rate = null;
    target.add_rate_container = null;
    target.surplusAmount = null;
    target.cycle = null;
    target.transfer_price = null;
    target.transferAmount = null;
    target.nextTime = null;
    target.surplusTime = null;
    target.pay_type = null;
    target.ll_assure = null;
    target.assure = null;
    target.rl_progress = null;
    target.progress = null;
    target.tv_progress = null;
    target.btnBuy = null;
    target.llBankBidTag = null;
  }
}
