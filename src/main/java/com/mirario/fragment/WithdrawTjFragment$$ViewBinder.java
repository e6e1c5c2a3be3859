/*
 * Attaches WithdrawTjFragment's annotated fields and click handlers to the views of an inflated
 * layout, and later clears those fields. bind looks up each id as a required view, casts it to the
 * field's declared type and assigns it. The send-code, add-card and next buttons also get
 * debounced listeners that call the fragment's sendSms, onClick and next. The quoted descriptions
 * only go into ButterKnife's error message when an id cannot be found.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class WithdrawTjFragment$$ViewBinder<T extends WithdrawTjFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail instead of leaving a field null, so the source layout
   * must contain all fourteen ids looked up here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bankcard_info, "field 'bankcard_info'");
    target.bankcard_info = finder.castView(view, R.id.tv_bankcard_info, "field 'bankcard_info'");
    view = finder.findRequiredView(source, R.id.tv_wl_balance, "field 'wl_balance'");
    target.wl_balance = finder.castView(view, R.id.tv_wl_balance, "field 'wl_balance'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.et_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'fee'");
    target.fee = finder.castView(view, R.id.tv_fee, "field 'fee'");
    view = finder.findRequiredView(source, R.id.tv_real_amount, "field 'real_amount'");
    target.real_amount = finder.castView(view, R.id.tv_real_amount, "field 'real_amount'");
    view = finder.findRequiredView(source, R.id.et_smsNo, "field 'smsNo'");
    target.smsNo = finder.castView(view, R.id.et_smsNo, "field 'smsNo'");
    // btn_sendSms is both stored in a field and wired to a click handler; the listener below is
    // set on the same view object.
    view = finder.findRequiredView(source, R.id.btn_sendSms, "field 'sendSms' and method 'sendSms'");
    target.sendSms = finder.castView(view, R.id.btn_sendSms, "field 'sendSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.et_pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.btn_addcard, "field 'btnAddcard' and method 'onClick'");
    target.btnAddcard = finder.castView(view, R.id.btn_addcard, "field 'btnAddcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tip_bandcard, "field 'tipBandcard'");
    target.tipBandcard = finder.castView(view, R.id.tip_bandcard, "field 'tipBandcard'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.viewTwo, "field 'viewTwo'");
    // viewTwo and viewFirst are assigned without a cast because their fields are declared as plain
    // View.
    target.viewTwo = view;
    view = finder.findRequiredView(source, R.id.viewFirst, "field 'viewFirst'");
    target.viewFirst = view;
    // btn_next has no field, so it is looked up only to attach the listener, and unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Nulls each of the thirteen fields set by bind so the fragment no longer refers to the old
   * views; the listeners attached in bind stay on those views.
   */
  @Override public void unbind(T target) {
    target.bankcard_info = null;
    target.wl_balance = null;
    target.amount = null;
    target.fee = null;
    target.real_amount = null;
    target.smsNo = null;
    target.sendSms = null;
    target.pwd = null;
    target.btnAddcard = null;
    target.tipBandcard = null;
    target.tv_msg = null;
    target.viewTwo = null;
    target.viewFirst = null;
  }
}
