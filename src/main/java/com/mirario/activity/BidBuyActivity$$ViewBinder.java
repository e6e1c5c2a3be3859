/*
 * Wires a BidBuyActivity to its inflated layout. bind looks up each required view by resource id
 * in the source, casts it to the field's declared type and stores it on the target. It then
 * attaches click listeners that forward to the target's single onclick handler. unbind clears the
 * same view fields, so the target no longer holds them; the click listeners set on the views stay
 * in place. bind has to run after the target's layout is set, because every lookup is required and
 * fails with the quoted field or method description when the id is absent.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

/**
 * The type parameter lets one binder serve BidBuyActivity and any subclass, since it only touches
 * fields and the onclick method that subclasses inherit.
 */
public class BidBuyActivity$$ViewBinder<T extends BidBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps: findRequiredView fetches the view or fails with the quoted
   * description, and castView converts it to the field's declared type, failing with the same
   * description on a type mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // swipeRefreshLayout is declared as BlueSwipeRefreshLayout, so the cast is to that subclass
    // and fails if the layout holds a plain SwipeRefreshLayout under this id.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_add_rate, "field 'add_rate'");
    target.add_rate = finder.castView(view, R.id.tv_add_rate, "field 'add_rate'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'surplus'");
    target.surplus = finder.castView(view, R.id.tv_surplus, "field 'surplus'");
    view = finder.findRequiredView(source, R.id.tv_user_balance, "field 'user_balance'");
    target.user_balance = finder.castView(view, R.id.tv_user_balance, "field 'user_balance'");
    // amount is the only EditText here; the activity reads its text for validation, ticket pickers
    // and the purchase request.
    view = finder.findRequiredView(source, R.id.et_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.et_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_ticket_account_select, "field 'ticket_account_select'");
    target.ticket_account_select = finder.castView(view, R.id.tv_ticket_account_select, "field 'ticket_account_select'");
    view = finder.findRequiredView(source, R.id.tv_ticket_return_count, "field 'ticket_return_count'");
    target.ticket_return_count = finder.castView(view, R.id.tv_ticket_return_count, "field 'ticket_return_count'");
    view = finder.findRequiredView(source, R.id.tv_ticket_return_select, "field 'ticket_return_select'");
    target.ticket_return_select = finder.castView(view, R.id.tv_ticket_return_select, "field 'ticket_return_select'");
    view = finder.findRequiredView(source, R.id.tv_ticket_coupon_count, "field 'ticket_coupon_count'");
    target.ticket_coupon_count = finder.castView(view, R.id.tv_ticket_coupon_count, "field 'ticket_coupon_count'");
    view = finder.findRequiredView(source, R.id.tv_ticket_coupon_select, "field 'ticket_coupon_select'");
    target.ticket_coupon_select = finder.castView(view, R.id.tv_ticket_coupon_select, "field 'ticket_coupon_select'");
    // agree is cast to CheckBox; the buy path refuses to submit unless it is checked.
    view = finder.findRequiredView(source, R.id.cbx_agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.cbx_agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.tv_real_amount, "field 'real_amount'");
    target.real_amount = finder.castView(view, R.id.tv_real_amount, "field 'real_amount'");
    // The container fields are declared as plain View, so the found view is assigned directly with
    // no cast; the activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.ll_vip_interest_income_container, "field 'll_vip_interest_income_container'");
    target.ll_vip_interest_income_container = view;
    view = finder.findRequiredView(source, R.id.tv_vip_interest, "field 'vip_interest'");
    target.vip_interest = finder.castView(view, R.id.tv_vip_interest, "field 'vip_interest'");
    view = finder.findRequiredView(source, R.id.tv_vip_income, "field 'vip_income'");
    target.vip_income = finder.castView(view, R.id.tv_vip_income, "field 'vip_income'");
    view = finder.findRequiredView(source, R.id.ll_ticket_account_container, "field 'ticket_account_container'");
    target.ticket_account_container = view;
    view = finder.findRequiredView(source, R.id.ll_ticket_return_container, "field 'ticket_return_container'");
    target.ticket_return_container = view;
    view = finder.findRequiredView(source, R.id.ll_ticket_coupon_container, "field 'ticket_coupon_container'");
    target.ticket_coupon_container = view;
    view = finder.findRequiredView(source, R.id.ll_add_rate_container, "field 'add_rate_container'");
    target.add_rate_container = view;
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tv_profit'");
    target.tv_profit = finder.castView(view, R.id.tv_profit, "field 'tv_profit'");
    view = finder.findRequiredView(source, R.id.key_remainderMoney, "field 'keyRemainderMoney'");
    target.keyRemainderMoney = finder.castView(view, R.id.key_remainderMoney, "field 'keyRemainderMoney'");
    view = finder.findRequiredView(source, R.id.tv_bankTag, "field 'tv_bankTag'");
    target.tv_bankTag = finder.castView(view, R.id.tv_bankTag, "field 'tv_bankTag'");
    // The five click bindings below all route to target.onclick, which tells them apart by view
    // id. DebouncingOnClickListener drops a click that follows another too closely, so a quick
    // double tap does not open two ticket pickers or send two purchases.
    view = finder.findRequiredView(source, R.id.ticket_return, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onclick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ticket_coupon, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onclick(clicked);
      }
    });
    // The buy button shares the same handler; the purchase path starts in the btn_buy case of
    // onclick.
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onclick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onclick(clicked);
      }
    });
    // The agreement link uses the same handler too and opens the bid's agreement URL from
    // bidDetail.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Sets every bound view field back to null, in the same order bind filled them. It does not
   * remove the click listeners, and it leaves the target's non-view state, such as bidDetail and
   * the selected tickets, untouched.
   */
  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.title = null;
    target.rate = null;
    target.cycle = null;
    target.add_rate = null;
    target.surplus = null;
    target.user_balance = null;
    target.amount = null;
    target.ticket_account_select = null;
    target.ticket_return_count = null;
    target.ticket_return_select = null;
    target.ticket_coupon_count = null;
    target.ticket_coupon_select = null;
    target.agree = null;
    target.real_amount = null;
    target.ll_vip_interest_income_container = null;
    target.vip_interest = null;
    target.vip_income = null;
    target.ticket_account_container = null;
    target.ticket_return_container = null;
    target.ticket_coupon_container = null;
    target.add_rate_container = null;
    target.tv_profit = null;
    target.keyRemainderMoney = null;
    target.tv_bankTag = null;
  }
}
