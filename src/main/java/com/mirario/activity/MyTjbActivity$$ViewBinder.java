/*
 * Connects MyTjbActivity to its layout for ButterKnife. bind looks up each view by id with
 * findRequiredView, which fails with an error if the id is missing. It casts each view to the
 * field's declared type and stores it in the activity. Four views also get debounced click
 * listeners that call the activity's info, buy, draw and question methods. unbind nulls the
 * fourteen view fields but leaves the listeners on the views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyTjbActivity$$ViewBinder<T extends com.mirario.activity.MyTjbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_amount, "field 'yesterday_amount'");
    target.yesterday_amount = finder.castView(view, R.id.tv_yesterday_amount, "field 'yesterday_amount'");
    view = finder.findRequiredView(source, R.id.tv_accumulate_amount, "field 'accumulate_amount'");
    target.accumulate_amount = finder.castView(view, R.id.tv_accumulate_amount, "field 'accumulate_amount'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'total_amount'");
    target.total_amount = finder.castView(view, R.id.tv_total_amount, "field 'total_amount'");
    view = finder.findRequiredView(source, R.id.tv_sd_amount, "field 'sd_amount'");
    target.sd_amount = finder.castView(view, R.id.tv_sd_amount, "field 'sd_amount'");
    view = finder.findRequiredView(source, R.id.tv_available_amount, "field 'available_amount'");
    target.available_amount = finder.castView(view, R.id.tv_available_amount, "field 'available_amount'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'current_amount'");
    target.current_amount = finder.castView(view, R.id.tv_current_amount, "field 'current_amount'");
    view = finder.findRequiredView(source, R.id.tv_max_buy_amount, "field 'max_buy_amount'");
    target.max_buy_amount = finder.castView(view, R.id.tv_max_buy_amount, "field 'max_buy_amount'");
    view = finder.findRequiredView(source, R.id.tv_rate_dsp, "field 'rate_dsp'");
    target.rate_dsp = finder.castView(view, R.id.tv_rate_dsp, "field 'rate_dsp'");
    view = finder.findRequiredView(source, R.id.tv_start_income, "field 'start_income'");
    target.start_income = finder.castView(view, R.id.tv_start_income, "field 'start_income'");
    // btn_info is both a field and a click target. The same looked-up view is cast into btnInfo
    // and then receives the listener that calls info.
    view = finder.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'info'");
    target.btnInfo = finder.castView(view, R.id.btn_info, "field 'btnInfo'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.info();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_parent, "field 'progress_parent'");
    target.progress_parent = finder.castView(view, R.id.progress_parent, "field 'progress_parent'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    // point is declared as a plain View, so the found view is stored without a cast.
    target.point = view;
    // btn_buy, btn_draw and question are only click targets. No fields hold them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_draw, "method 'draw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.draw();
      }
    });
    view = finder.findRequiredView(source, R.id.question, "method 'question'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.question();
      }
    });
  }

  /**
   * Drops the view references so the activity no longer holds them once it is unbound.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.yesterday_amount = null;
    target.accumulate_amount = null;
    target.total_amount = null;
    target.sd_amount = null;
    target.available_amount = null;
    target.current_amount = null;
    target.max_buy_amount = null;
    target.rate_dsp = null;
    target.start_income = null;
    target.btnInfo = null;
    target.progress_parent = null;
    target.progress = null;
    target.point = null;
  }
}
