/*
 * Wires MyEAccountActivity's views. bind looks up each required view in source, casts it into the
 * matching target field, and attaches debouncing click listeners that pass btn_seeSum and btn_copy
 * taps to target.onClick. unbind clears the three fields. bind must run after the layout is set,
 * because findRequiredView fails on any id missing from it.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MyEAccountActivity$$ViewBinder<T extends MyEAccountActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_eaccount, "field 'tvEaccount'");
    target.tvEaccount = finder.castView(view, R.id.tv_eaccount, "field 'tvEaccount'");
    // One lookup serves both the field and the click handler, so the listener is attached to this
    // view before the variable is reused.
    view = finder.findRequiredView(source, R.id.btn_seeSum, "field 'btnSeeSum' and method 'onClick'");
    target.btnSeeSum = finder.castView(view, R.id.btn_seeSum, "field 'btnSeeSum'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_eaccountStatus, "field 'tvEaccountStatus'");
    target.tvEaccountStatus = finder.castView(view, R.id.tv_eaccountStatus, "field 'tvEaccountStatus'");
    // btn_copy has no field and is looked up only to get a click listener, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.tvEaccount = null;
    target.btnSeeSum = null;
    target.tvEaccountStatus = null;
  }
}
