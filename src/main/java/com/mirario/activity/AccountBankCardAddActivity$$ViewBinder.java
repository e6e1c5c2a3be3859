/*
 * Wires the add-card screen's views and clicks onto an AccountBankCardAddActivity. bind finds each
 * required view by id in source, casts it to the type of its target field, and installs debounced
 * click listeners: the done button calls firstNext and the address row calls selectAddress. unbind
 * nulls the six view fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountBankCardAddActivity$$ViewBinder<T extends AccountBankCardAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_realName, "field 'realName'");
    target.realName = finder.castView(view, R.id.et_realName, "field 'realName'");
    view = finder.findRequiredView(source, R.id.et_idCardNo, "field 'idCardNo'");
    target.idCardNo = finder.castView(view, R.id.et_idCardNo, "field 'idCardNo'");
    view = finder.findRequiredView(source, R.id.et_cardNo, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.et_cardNo, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.ll_sub, "field 'll_sub'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.ll_sub = view;
    view = finder.findRequiredView(source, R.id.et_sub, "field 'sub'");
    target.sub = finder.castView(view, R.id.et_sub, "field 'sub'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'firstNext'");
    // DebouncingOnClickListener is the click wrapper ButterKnife uses to ignore rapid repeat taps,
    // so each tap forwards to the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.firstNext();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'selectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.realName = null;
    target.idCardNo = null;
    target.cardNo = null;
    target.ll_sub = null;
    target.sub = null;
    target.address = null;
  }
}
