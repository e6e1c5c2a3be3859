/*
 * Connects the claims transfer screen's views and click handlers to a ClaimsTransferActivity
 * instance. bind looks up each required view by id and casts it into the matching field of the
 * target. It routes clicks on the transfer button and on the agreement text to the same target.buy
 * method. unbind clears those view fields again, so bind must run before the activity reads any of
 * them.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class ClaimsTransferActivity$$ViewBinder<T extends com.mirario.activity.ClaimsTransferActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description of the field or method it serves, and findRequiredView fails
   * with that description when the layout lacks the id, so every id listed here must exist in the
   * loaded layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The castView result is assigned to the field's declared type, such as BlueSwipeRefreshLayout
    // or TextView, so a layout view of another class would fail at this assignment.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_get_interest, "field 'get_interest'");
    target.get_interest = finder.castView(view, R.id.tv_get_interest, "field 'get_interest'");
    view = finder.findRequiredView(source, R.id.tv_ticket_amount, "field 'ticket_amount'");
    target.ticket_amount = finder.castView(view, R.id.tv_ticket_amount, "field 'ticket_amount'");
    view = finder.findRequiredView(source, R.id.tv_transfer_num, "field 'transfer_num'");
    target.transfer_num = finder.castView(view, R.id.tv_transfer_num, "field 'transfer_num'");
    view = finder.findRequiredView(source, R.id.tv_transfer_num_dsp, "field 'transfer_num_dsp'");
    target.transfer_num_dsp = finder.castView(view, R.id.tv_transfer_num_dsp, "field 'transfer_num_dsp'");
    // The two editable inputs, the share count here and the price below, are the fields the
    // activity later attaches text watchers to.
    view = finder.findRequiredView(source, R.id.et_num, "field 'num'");
    target.num = finder.castView(view, R.id.et_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.tv_transfer_price, "field 'transfer_price'");
    target.transfer_price = finder.castView(view, R.id.tv_transfer_price, "field 'transfer_price'");
    view = finder.findRequiredView(source, R.id.tv_count_interest, "field 'count_interest'");
    target.count_interest = finder.castView(view, R.id.tv_count_interest, "field 'count_interest'");
    view = finder.findRequiredView(source, R.id.tv_should_price, "field 'should_price'");
    target.should_price = finder.castView(view, R.id.tv_should_price, "field 'should_price'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'price'");
    target.price = finder.castView(view, R.id.et_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_expense, "field 'expense'");
    target.expense = finder.castView(view, R.id.tv_expense, "field 'expense'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'income'");
    target.income = finder.castView(view, R.id.tv_income, "field 'income'");
    view = finder.findRequiredView(source, R.id.cbx_agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.cbx_agree, "field 'agree'");
    // The debouncing listener drops clicks that arrive in quick succession, which keeps one tap
    // from starting two transfer submissions.
    view = finder.findRequiredView(source, R.id.btn_transfer, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.buy(p0);
      }
    });
    // The agreement text shares the buy handler, and buy tells the two apart by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.buy(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.title = null;
    target.rate = null;
    target.cycle = null;
    target.get_interest = null;
    target.ticket_amount = null;
    target.transfer_num = null;
    target.transfer_num_dsp = null;
    target.num = null;
    target.transfer_price = null;
    target.count_interest = null;
    target.should_price = null;
    target.price = null;
    target.expense = null;
    target.income = null;
    target.agree = null;
  }
}
