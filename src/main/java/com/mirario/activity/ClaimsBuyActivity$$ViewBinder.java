/*
 * Binds the views of a ClaimsBuyActivity layout to the activity's fields, wires five clickable
 * views to its click method, and clears those fields again. bind looks up each id in source, casts
 * the view to the field's declared type, and stores it on the target. The three container fields
 * are kept as plain View. unbind nulls every field that bind assigned, but it leaves the click
 * listeners on the views. The activity's view fields are therefore usable only between the two
 * calls.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;
import com.mirario.widget.BlueSwipeRefreshLayout;

/**
 * Generic over T, so the same binder serves ClaimsBuyActivity and any subclass of it, and the
 * fields are reached directly on target.
 */
public class ClaimsBuyActivity$$ViewBinder<T extends ClaimsBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source, and the quoted text names
   * the field or method in that failure. So every id listed here must exist in the layout that is
   * searched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, and each lookup's result is used right
    // away. That makes the order of the lookups irrelevant to the outcome.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<BlueSwipeRefreshLayout>castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.<TextView>castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_surplusNum, "field 'surplusNum'");
    target.surplusNum = finder.<TextView>castView(view, R.id.tv_surplusNum, "field 'surplusNum'");
    view = finder.findRequiredView(source, R.id.tv_surplusCycle, "field 'surplusCycle'");
    target.surplusCycle = finder.<TextView>castView(view, R.id.tv_surplusCycle, "field 'surplusCycle'");
    view = finder.findRequiredView(source, R.id.tv_user_balance, "field 'user_balance'");
    target.user_balance = finder.<TextView>castView(view, R.id.tv_user_balance, "field 'user_balance'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'num'");
    target.num = finder.<EditText>castView(view, R.id.et_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.tv_capital, "field 'capital'");
    target.capital = finder.<TextView>castView(view, R.id.tv_capital, "field 'capital'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'interest'");
    target.interest = finder.<TextView>castView(view, R.id.tv_interest, "field 'interest'");
    view = finder.findRequiredView(source, R.id.tv_ticket_account_select, "field 'ticket_account_select'");
    target.ticket_account_select = finder.<TextView>castView(view, R.id.tv_ticket_account_select, "field 'ticket_account_select'");
    view = finder.findRequiredView(source, R.id.tv_ticket_return_count, "field 'ticket_return_count'");
    target.ticket_return_count = finder.<TextView>castView(view, R.id.tv_ticket_return_count, "field 'ticket_return_count'");
    view = finder.findRequiredView(source, R.id.tv_ticket_return_select, "field 'ticket_return_select'");
    target.ticket_return_select = finder.<TextView>castView(view, R.id.tv_ticket_return_select, "field 'ticket_return_select'");
    view = finder.findRequiredView(source, R.id.tv_ticket_coupon_count, "field 'ticket_coupon_count'");
    target.ticket_coupon_count = finder.<TextView>castView(view, R.id.tv_ticket_coupon_count, "field 'ticket_coupon_count'");
    view = finder.findRequiredView(source, R.id.tv_ticket_coupon_select, "field 'ticket_coupon_select'");
    target.ticket_coupon_select = finder.<TextView>castView(view, R.id.tv_ticket_coupon_select, "field 'ticket_coupon_select'");
    view = finder.findRequiredView(source, R.id.cbx_agree, "field 'agree'");
    target.agree = finder.<CheckBox>castView(view, R.id.cbx_agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.tv_real_amount, "field 'real_amount'");
    target.real_amount = finder.<TextView>castView(view, R.id.tv_real_amount, "field 'real_amount'");
    view = finder.findRequiredView(source, R.id.tv_remainMoneyName, "field 'tvRemainMoneyName'");
    target.tvRemainMoneyName = finder.<TextView>castView(view, R.id.tv_remainMoneyName, "field 'tvRemainMoneyName'");
    // The three ticket containers are stored without a cast because their fields are declared as
    // View. Only their visibility is changed later.
    view = finder.findRequiredView(source, R.id.ll_ticket_account_container, "field 'ticket_account_container'");
    target.ticket_account_container = view;
    view = finder.findRequiredView(source, R.id.ll_ticket_return_container, "field 'ticket_return_container'");
    target.ticket_return_container = view;
    view = finder.findRequiredView(source, R.id.ll_ticket_coupon_container, "field 'ticket_coupon_container'");
    target.ticket_coupon_container = view;
    view = finder.findRequiredView(source, R.id.tv_bankTag, "field 'tv_bankTag'");
    target.tv_bankTag = finder.<TextView>castView(view, R.id.tv_bankTag, "field 'tv_bankTag'");
    // The five ids from here on (ticket_return, ticket_coupon, btn_buy, btn_recharge and
    // tv_agreement) all call the same target.click. That method tells them apart by the id of the
    // view it receives.
    view = finder.findRequiredView(source, R.id.ticket_return, "method 'click'");
    // The debouncing listener ignores a tap that arrives right after a handled one, so a quick
    // double tap does not run click twice. The overridden doClick forwards the tapped view
    // unchanged.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ticket_coupon, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.click(clicked);
        }
      });
  }

  /**
   * Nulls the same twenty-one fields that bind filled. Any code that reads these fields after this
   * call sees null. The listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.title = null;
    target.rate = null;
    target.surplusNum = null;
    target.surplusCycle = null;
    target.user_balance = null;
    target.num = null;
    target.capital = null;
    target.interest = null;
    target.ticket_account_select = null;
    target.ticket_return_count = null;
    target.ticket_return_select = null;
    target.ticket_coupon_count = null;
    target.ticket_coupon_select = null;
    target.agree = null;
    target.real_amount = null;
    target.tvRemainMoneyName = null;
    target.ticket_account_container = null;
    target.ticket_return_container = null;
    target.ticket_coupon_container = null;
    target.tv_bankTag = null;
  }
}
