/*
 * Binds MyCoinActivity's views. The pager, its indicator and the two coin text views go into
 * fields, while the rule row and the exchange and lottery buttons are each wired to the single
 * showRule handler. Those three views get no fields, so unbind clears only the four stored ones.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyCoinActivity$$ViewBinder<T extends MyCoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.tv_coin_num, "field 'coinNum'");
    target.coinNum = finder.castView(view, R.id.tv_coin_num, "field 'coinNum'");
    view = finder.findRequiredView(source, R.id.tv_coin_expire, "field 'coinExpire'");
    target.coinExpire = finder.castView(view, R.id.tv_coin_expire, "field 'coinExpire'");
    // Each listener passes the clicked view itself to showRule, which tells the three apart by id.
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself.
    view = finder.findRequiredView(source, R.id.ll_rule, "method 'showRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showRule(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'showRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showRule(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_lottery, "method 'showRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showRule(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.coinNum = null;
    target.coinExpire = null;
  }
}
