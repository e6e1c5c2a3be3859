/*
 * Wires the withdrawal-password screen's views for ButterKnife. bind looks up the SMS button,
 * three text fields and the done button in the given source, and stores the first four on the
 * target. It routes clicks on both buttons to the target's sendSms and done methods, and unbind
 * clears the stored fields.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPwdWithDrawSettingActivity$$ViewBinder<T extends com.mirario.activity.AccountPwdWithDrawSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_sendSms, "field 'sendSms' and method 'sendSms'");
    target.sendSms = finder.castView(view, R.id.btn_sendSms, "field 'sendSms'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendSms();
      }
    });
    target.smsNo = finder.castView(finder.findRequiredView(source, R.id.et_smsNo, "field 'smsNo'"), R.id.et_smsNo, "field 'smsNo'");
    target.pwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'pwd'"), R.id.et_pwd, "field 'pwd'");
    target.rePwd = finder.castView(finder.findRequiredView(source, R.id.et_re_pwd, "field 'rePwd'"), R.id.et_re_pwd, "field 'rePwd'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override public void unbind(T target) {
    target.sendSms = null;
    target.smsNo = null;
    target.pwd = null;
    target.rePwd = null;
  }
}
