/*
 * Connects BidDetailActivity's annotated fields and click handler to the views in its layout. bind
 * looks up each required id in the given source, casts it to the field's declared type where that
 * type is narrower than View, and stores it on the target. Views listed in the activity's @OnClick
 * get a DebouncingOnClickListener that forwards to the single target.onClick, which then
 * dispatches on the view id. unbind clears the same fields afterwards, so the activity's views
 * must be bound before any field is read.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

// Generated code from Butter Knife. Do not modify!
public class BidDetailActivity$$ViewBinder<T extends BidDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step assigns `view` from findRequiredView and then either stores it, casts it, or
   * attaches a listener. A missing id makes Butter Knife throw, with the quoted description in the
   * error text, so a layout that drops any of these ids fails here rather than later with a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `castView` converts the found View to the field's type, here the custom swipe layout, and
    // the id and description are passed only for the error message if the cast fails.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // This field is declared as plain View, so no cast is needed. The same view object then also
    // gets the click listener, as the description string records.
    view = finder.findRequiredView(source, R.id.ll_activity_container, "field 'activity_container' and method 'onClick'");
    target.activity_container = view;
    // Every listener here forwards to target.onClick(v), and the activity tells the sources apart
    // by v.getId(). The debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container rows such as this one are only shown or hidden by the activity, so they are kept
    // as View.
    view = finder.findRequiredView(source, R.id.ll_bankDeposit, "field 'lay_bankDeposit'");
    target.lay_bankDeposit = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.tv_add_rate, "field 'add_rate'");
    target.add_rate = finder.castView(view, R.id.tv_add_rate, "field 'add_rate'");
    view = finder.findRequiredView(source, R.id.ll_add_rate_container, "field 'add_rate_container'");
    target.add_rate_container = view;
    view = finder.findRequiredView(source, R.id.tv_x_amount_label, "field 'x_amount_label'");
    target.x_amount_label = finder.castView(view, R.id.tv_x_amount_label, "field 'x_amount_label'");
    view = finder.findRequiredView(source, R.id.tv_x_amount, "field 'x_amount'");
    target.x_amount = finder.castView(view, R.id.tv_x_amount, "field 'x_amount'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'cycle'");
    target.cycle = finder.castView(view, R.id.tv_cycle, "field 'cycle'");
    view = finder.findRequiredView(source, R.id.tv_borrow_amount, "field 'borrow_amount'");
    target.borrow_amount = finder.castView(view, R.id.tv_borrow_amount, "field 'borrow_amount'");
    view = finder.findRequiredView(source, R.id.ll_thirtyday, "field 'thirtyday'");
    target.thirtyday = view;
    view = finder.findRequiredView(source, R.id.tv_pushTime, "field 'pushTime'");
    target.pushTime = finder.castView(view, R.id.tv_pushTime, "field 'pushTime'");
    view = finder.findRequiredView(source, R.id.ll_completeTime_container, "field 'completeTime_container'");
    target.completeTime_container = view;
    view = finder.findRequiredView(source, R.id.tv_completeTime, "field 'completeTime'");
    target.completeTime = finder.castView(view, R.id.tv_completeTime, "field 'completeTime'");
    view = finder.findRequiredView(source, R.id.ll_surplusTime_container, "field 'surplusTime_container'");
    target.surplusTime_container = view;
    view = finder.findRequiredView(source, R.id.tv_surplusTime, "field 'surplusTime'");
    target.surplusTime = finder.castView(view, R.id.tv_surplusTime, "field 'surplusTime'");
    // pay_type is both a bound TextView and a click source. The cast result goes into the field,
    // while the listener is attached through the same `view` reference.
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'pay_type' and method 'onClick'");
    target.pay_type = finder.castView(view, R.id.tv_pay_type, "field 'pay_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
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
    view = finder.findRequiredView(source, R.id.ll_vip_add_rate, "field 'll_vip_add_rate'");
    target.ll_vip_add_rate = view;
    view = finder.findRequiredView(source, R.id.tv_vip_add_rate, "field 'vip_add_rate'");
    target.vip_add_rate = finder.castView(view, R.id.tv_vip_add_rate, "field 'vip_add_rate'");
    // The buy button is cast to Button for text changes and is also a click source. The activity
    // ignores its taps unless the bid is in TBZ status.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip_add_rate_dsp, "field 'll_vip_add_rate_dsp'");
    target.ll_vip_add_rate_dsp = view;
    // The vip expand and collapse row is bound as View and clickable. The activity toggles
    // ll_vip_dsp_item and iv_up_down from its click.
    view = finder.findRequiredView(source, R.id.ll_vip_dsp_control, "field 'll_vip_dsp_control' and method 'onClick'");
    target.ll_vip_dsp_control = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_dsp_rate, "field 'vip_dsp_rate'");
    target.vip_dsp_rate = finder.castView(view, R.id.tv_vip_dsp_rate, "field 'vip_dsp_rate'");
    view = finder.findRequiredView(source, R.id.iv_up_down, "field 'iv_up_down'");
    target.iv_up_down = finder.castView(view, R.id.iv_up_down, "field 'iv_up_down'");
    view = finder.findRequiredView(source, R.id.ll_vip_dsp_item, "field 'll_vip_dsp_item'");
    target.ll_vip_dsp_item = view;
    view = finder.findRequiredView(source, R.id.tv_vip_item1, "field 'vip_item1'");
    target.vip_item1 = finder.castView(view, R.id.tv_vip_item1, "field 'vip_item1'");
    view = finder.findRequiredView(source, R.id.tv_vip_item2, "field 'vip_item2'");
    target.vip_item2 = finder.castView(view, R.id.tv_vip_item2, "field 'vip_item2'");
    view = finder.findRequiredView(source, R.id.tv_vip_item3, "field 'vip_item3'");
    target.vip_item3 = finder.castView(view, R.id.tv_vip_item3, "field 'vip_item3'");
    view = finder.findRequiredView(source, R.id.tv_vip_item4, "field 'vip_item4'");
    target.vip_item4 = finder.castView(view, R.id.tv_vip_item4, "field 'vip_item4'");
    // From here on the ids have a click handler but no field. The found view only receives a
    // listener, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pay_type_tip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bidDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_repayPlan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_information, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_investment_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_riskControl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu button is looked up in the same source as the rest, so it has to exist in the
    // activity's own view hierarchy. The activity uses its tap to share the bid.
    view = finder.findRequiredView(source, R.id.bar_btnMenu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. Listeners already attached to the
   * views are left on them, and the click-only views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.activity_container = null;
    target.lay_bankDeposit = null;
    target.title = null;
    target.rate = null;
    target.add_rate = null;
    target.add_rate_container = null;
    target.x_amount_label = null;
    target.x_amount = null;
    target.cycle = null;
    target.borrow_amount = null;
    target.thirtyday = null;
    target.pushTime = null;
    target.completeTime_container = null;
    target.completeTime = null;
    target.surplusTime_container = null;
    target.surplusTime = null;
    target.pay_type = null;
    target.ll_assure = null;
    target.assure = null;
    target.rl_progress = null;
    target.progress = null;
    target.tv_progress = null;
    target.ll_vip_add_rate = null;
    target.vip_add_rate = null;
    target.btnBuy = null;
    target.ll_vip_add_rate_dsp = null;
    target.ll_vip_dsp_control = null;
    target.vip_dsp_rate = null;
    target.iv_up_down = null;
    target.ll_vip_dsp_item = null;
    target.vip_item1 = null;
    target.vip_item2 = null;
    target.vip_item3 = null;
    target.vip_item4 = null;
  }
}
