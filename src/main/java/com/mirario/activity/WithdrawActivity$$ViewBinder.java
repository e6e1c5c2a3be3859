/*
 * Connects the withdrawal screen's eight view fields to the views in its layout, and disconnects
 * them again. bind looks up each view by resource id in the source and casts it to the field's
 * type. The quoted "field '...'" text names the field in the error raised when a required view is
 * missing. unbind sets the same eight fields to null so the activity stops holding the views.
 */
package com.mirario.activity;

import butterknife.ButterKnife;

import com.mirario.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.bankcard_info = finder.castView(finder.findRequiredView(source, R.id.tv_bankcard_info, "field 'bankcard_info'"), R.id.tv_bankcard_info, "field 'bankcard_info'");
    target.wl_balance = finder.castView(finder.findRequiredView(source, R.id.tv_wl_balance, "field 'wl_balance'"), R.id.tv_wl_balance, "field 'wl_balance'");
    target.amount = finder.castView(finder.findRequiredView(source, R.id.et_amount, "field 'amount'"), R.id.et_amount, "field 'amount'");
    target.fee = finder.castView(finder.findRequiredView(source, R.id.tv_fee, "field 'fee'"), R.id.tv_fee, "field 'fee'");
    target.real_amount = finder.castView(finder.findRequiredView(source, R.id.tv_real_amount, "field 'real_amount'"), R.id.tv_real_amount, "field 'real_amount'");
    target.smsNo = finder.castView(finder.findRequiredView(source, R.id.et_smsNo, "field 'smsNo'"), R.id.et_smsNo, "field 'smsNo'");
    target.sendSms = finder.castView(finder.findRequiredView(source, R.id.btn_sendSms, "field 'sendSms'"), R.id.btn_sendSms, "field 'sendSms'");
    target.pwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'pwd'"), R.id.et_pwd, "field 'pwd'");
  }

  /**
   * Clears exactly the fields set in bind. Any field added to bind also needs a line here.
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
  }
}
