/*
 * Connects the view fields of MyInvestmentDetailActivity to the views in its content layout, and
 * later detaches them. bind looks up each id in source through the ButterKnife Finder, narrows the
 * view to the field's declared type where needed, and stores it on target. Four ids also get a
 * DebouncingOnClickListener that forwards to target.click. unbind nulls every field that bind
 * wrote. bind can only run once the layout holding all these ids is in place, because
 * findRequiredView is the required-view lookup and a missing id makes bind fail.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

/**
 * T is bounded by the activity, so the same binder serves the activity and any subclass that
 * inherits these package-visible fields.
 */
public class MyInvestmentDetailActivity$$ViewBinder<T extends com.mirario.activity.MyInvestmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and target receives them. Each description string
   * names the field or method, so a lookup or cast failure can say which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView narrows the found View to the field's declared type, here BlueSwipeRefreshLayout.
    // If the layout holds a different widget under this id, the failure is reported with the
    // description string.
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // Container fields declared as plain View need only the cast on the lookup result, with no
    // castView step.
    target.ll_hkz_container = (View) finder.findRequiredView(source, R.id.ll_hkz_container, "field 'll_hkz_container'");
    target.hkz_investment_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_investment_amount, "field 'hkz_investment_amount'"), R.id.tv_hkz_investment_amount, "field 'hkz_investment_amount'");
    target.hkz_trans_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_trans_amount, "field 'hkz_trans_amount'"), R.id.tv_hkz_trans_amount, "field 'hkz_trans_amount'");
    target.hkz_investment_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_investment_date, "field 'hkz_investment_date'"), R.id.tv_hkz_investment_date, "field 'hkz_investment_date'");
    target.hkz_return_term = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_return_term, "field 'hkz_return_term'"), R.id.tv_hkz_return_term, "field 'hkz_return_term'");
    target.hkz_next_refund_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_next_refund_date, "field 'hkz_next_refund_date'"), R.id.tv_hkz_next_refund_date, "field 'hkz_next_refund_date'");
    target.hkz_next_refund_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_next_refund_amount, "field 'hkz_next_refund_amount'"), R.id.tv_hkz_next_refund_amount, "field 'hkz_next_refund_amount'");
    target.hkz_will_income_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_will_income_amount, "field 'hkz_will_income_amount'"), R.id.tv_hkz_will_income_amount, "field 'hkz_will_income_amount'");
    target.hkz_begin_rate_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_begin_rate_date, "field 'hkz_begin_rate_date'"), R.id.tv_hkz_begin_rate_date, "field 'hkz_begin_rate_date'");
    target.hkz_end_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_hkz_end_date, "field 'hkz_end_date'"), R.id.tv_hkz_end_date, "field 'hkz_end_date'");
    target.ll_tbz_container = (View) finder.findRequiredView(source, R.id.ll_tbz_container, "field 'll_tbz_container'");
    target.tbz_investment_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_tbz_investment_amount, "field 'tbz_investment_amount'"), R.id.tv_tbz_investment_amount, "field 'tbz_investment_amount'");
    target.tbz_investment_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_tbz_investment_date, "field 'tbz_investment_date'"), R.id.tv_tbz_investment_date, "field 'tbz_investment_date'");
    // The three section containers and rl_tbz_progress are kept as View because the activity only
    // toggles their visibility.
    target.ll_yjq_container = (View) finder.findRequiredView(source, R.id.ll_yjq_container, "field 'll_yjq_container'");
    target.yjq_total_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_yjq_total_amount, "field 'yjq_total_amount'"), R.id.tv_yjq_total_amount, "field 'yjq_total_amount'");
    target.yjq_investment_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_yjq_investment_amount, "field 'yjq_investment_amount'"), R.id.tv_yjq_investment_amount, "field 'yjq_investment_amount'");
    target.yjq_trans_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_yjq_trans_amount, "field 'yjq_trans_amount'"), R.id.tv_yjq_trans_amount, "field 'yjq_trans_amount'");
    target.yjq_investment_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_yjq_investment_date, "field 'yjq_investment_date'"), R.id.tv_yjq_investment_date, "field 'yjq_investment_date'");
    target.yjq_begin_rate_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_yjq_begin_rate_date, "field 'yjq_begin_rate_date'"), R.id.tv_yjq_begin_rate_date, "field 'yjq_begin_rate_date'");
    target.yjq_end_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_yjq_end_date, "field 'yjq_end_date'"), R.id.tv_yjq_end_date, "field 'yjq_end_date'");
    target.rl_tbz_progress = (View) finder.findRequiredView(source, R.id.rl_tbz_progress, "field 'rl_tbz_progress'");
    // progress is narrowed to ProgressBar so the activity can call setProgress on it.
    target.progress = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.tv_progress = finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'"), R.id.tv_progress, "field 'tv_progress'");
    target.remain_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_remain_amount, "field 'remain_amount'"), R.id.tv_remain_amount, "field 'remain_amount'");
    // The field name vip_container differs from the id ll_vip_container, and the description
    // string uses the field name.
    target.vip_container = (View) finder.findRequiredView(source, R.id.ll_vip_container, "field 'vip_container'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.tv_bankTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_bankTag, "field 'tv_bankTag'"), R.id.tv_bankTag, "field 'tv_bankTag'");
    target.status = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'status'"), R.id.tv_status, "field 'status'");
    target.cycle = finder.castView((View) finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'"), R.id.tv_cycle, "field 'cycle'");
    target.rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_rate, "field 'rate'"), R.id.tv_rate, "field 'rate'");
    target.vip_rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_rate, "field 'vip_rate'"), R.id.tv_vip_rate, "field 'vip_rate'");
    target.ticket_return = finder.castView((View) finder.findRequiredView(source, R.id.tv_ticket_return, "field 'ticket_return'"), R.id.tv_ticket_return, "field 'ticket_return'");
    target.ticket_coupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_ticket_coupon, "field 'ticket_coupon'"), R.id.tv_ticket_coupon, "field 'ticket_coupon'");
    target.ticket_account = finder.castView((View) finder.findRequiredView(source, R.id.tv_ticket_account, "field 'ticket_account'"), R.id.tv_ticket_account, "field 'ticket_account'");
    // A single local is reused for every view that needs a click listener, and it is reassigned
    // before each one.
    View view;
    // The description names both field and method because this id supplies btnInvestment and also
    // receives a click listener.
    view = (View) finder.findRequiredView(source, R.id.btn_investment, "field 'btnInvestment' and method 'click'");
    target.btnInvestment = finder.castView(view, R.id.btn_investment, "field 'btnInvestment'");
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // quick double tap does not call click twice and open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The view is passed through because target.click switches on v.getId() to decide what to
        // do.
        target.click(v);
      }
    });
    // Each lookup is independent, so rl_show can sit between the listener bindings without
    // affecting them.
    target.rl_show = finder.castView((View) finder.findRequiredView(source, R.id.rl_show, "field 'rl_show'"), R.id.rl_show, "field 'rl_show'");
    // show_record, btn_share and btn_close get a listener but no field, so unbind has nothing of
    // theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.show_record, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_share, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_close, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * unbind clears the same fields that bind assigned, leaving the activity with no view
   * references. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.ll_hkz_container = null;
    target.hkz_investment_amount = null;
    target.hkz_trans_amount = null;
    target.hkz_investment_date = null;
    target.hkz_return_term = null;
    target.hkz_next_refund_date = null;
    target.hkz_next_refund_amount = null;
    target.hkz_will_income_amount = null;
    target.hkz_begin_rate_date = null;
    target.hkz_end_date = null;
    target.ll_tbz_container = null;
    target.tbz_investment_amount = null;
    target.tbz_investment_date = null;
    target.ll_yjq_container = null;
    target.yjq_total_amount = null;
    target.yjq_investment_amount = null;
    target.yjq_trans_amount = null;
    target.yjq_investment_date = null;
    target.yjq_begin_rate_date = null;
    target.yjq_end_date = null;
    target.rl_tbz_progress = null;
    target.progress = null;
    target.tv_progress = null;
    target.remain_amount = null;
    target.vip_container = null;
    target.title = null;
    target.tv_bankTag = null;
    target.status = null;
    target.cycle = null;
    target.rate = null;
    target.vip_rate = null;
    target.ticket_return = null;
    target.ticket_coupon = null;
    target.ticket_account = null;
    // btnInvestment and rl_show are bound among the listener code, but they are cleared here
    // together with the other fields.
    target.btnInvestment = null;
    target.rl_show = null;
  }
}
