/*
 * Generated ButterKnife binder that fills MasterActivity's view fields from a layout source and
 * wires its click handlers. bind() looks up each id as a required view and casts it into the
 * matching field. It attaches a debouncing click listener that forwards to the activity method for
 * four views, and builds two view arrays in id order. unbind() nulls those fields again, so the
 * activity must not touch them after unbinding.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MasterActivity$$ViewBinder<T extends MasterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder and target are final because the anonymous listeners below capture the target and
   * call back into it on each click.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout,
    // so every id here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.iv_user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.tv_lvl_up_dsp, "field 'lvl_up_dsp'");
    target.lvl_up_dsp = finder.castView(view, R.id.tv_lvl_up_dsp, "field 'lvl_up_dsp'");
    view = finder.findRequiredView(source, R.id.tv_lvl, "field 'lvl'");
    target.lvl = finder.castView(view, R.id.tv_lvl, "field 'lvl'");
    view = finder.findRequiredView(source, R.id.tv_pre_month_income, "field 'pre_month_income'");
    target.pre_month_income = finder.castView(view, R.id.tv_pre_month_income, "field 'pre_month_income'");
    view = finder.findRequiredView(source, R.id.tv_finish_income, "field 'finish_income'");
    target.finish_income = finder.castView(view, R.id.tv_finish_income, "field 'finish_income'");
    view = finder.findRequiredView(source, R.id.tv_curren_will_income_total, "field 'curren_will_income_total'");
    target.curren_will_income_total = finder.castView(view, R.id.tv_curren_will_income_total, "field 'curren_will_income_total'");
    view = finder.findRequiredView(source, R.id.tv_pre_will_income_total, "field 'pre_will_income_total'");
    target.pre_will_income_total = finder.castView(view, R.id.tv_pre_will_income_total, "field 'pre_will_income_total'");
    // The click target uses a lookup as well but keeps no field; only the listener holds on to it,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.income, "method 'showIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showIncome();
      }
    });
    view = finder.findRequiredView(source, R.id.will_income, "method 'showWillIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWillIncome();
      }
    });
    // This listener and the one for the upgrade text both call showWeb with the clicked view, and
    // showWeb later dispatches on that view's id.
    view = finder.findRequiredView(source, R.id.ll_rule, "method 'showWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWeb(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upgrade, "method 'showWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showWeb(p0);
      }
    });
    // Array order follows id order, so tv_lvls[0] is level 1 and tv_lvls[4] is level 5;
    // MasterActivity indexes this array by level minus one.
    target.tv_lvls = ButterKnife.Finder.arrayOf(new TextView[] {
        finder.findRequiredView(source, R.id.tv_lvl1, "field 'tv_lvls'"), 
        finder.findRequiredView(source, R.id.tv_lvl2, "field 'tv_lvls'"), 
        finder.findRequiredView(source, R.id.tv_lvl3, "field 'tv_lvls'"), 
        finder.findRequiredView(source, R.id.tv_lvl4, "field 'tv_lvls'"), 
        finder.findRequiredView(source, R.id.tv_lvl5, "field 'tv_lvls'") 
    });
    // There are four connectors for five levels, one between each pair of neighbouring level
    // badges, again kept in id order.
    target.tv_lvl_lines = ButterKnife.Finder.arrayOf(new View[] {
        finder.findRequiredView(source, R.id.tv_lvl_line1, "field 'tv_lvl_lines'"), 
        finder.findRequiredView(source, R.id.tv_lvl_line2, "field 'tv_lvl_lines'"), 
        finder.findRequiredView(source, R.id.tv_lvl_line3, "field 'tv_lvl_lines'"), 
        finder.findRequiredView(source, R.id.tv_lvl_line4, "field 'tv_lvl_lines'") 
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.user_icon = null;
    target.lvl_up_dsp = null;
    target.lvl = null;
    target.pre_month_income = null;
    target.finish_income = null;
    target.curren_will_income_total = null;
    target.pre_will_income_total = null;
    target.tv_lvls = null;
    target.tv_lvl_lines = null;
  }
}
