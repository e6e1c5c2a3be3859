/*
 * Binds the email input, the send-code button and the code input, and routes debounced clicks on
 * the send button and done button to sendSms and bind. The send button is both a field and a click
 * target, so it is cast into target.sendSms before its listener is set. unbind clears the three
 * fields and leaves the listeners on the views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountEmailSettingActivity$$ViewBinder<T extends AccountEmailSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'email'");
    target.email = finder.castView(view, R.id.et_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.btn_sendSms, "field 'sendSms' and method 'sendSms'");
    target.sendSms = finder.castView(view, R.id.btn_sendSms, "field 'sendSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.et_smsNo, "field 'smsNo'");
    target.smsNo = finder.castView(view, R.id.et_smsNo, "field 'smsNo'");
    // The done button has no field; it is looked up only to attach the bind listener.
    view = finder.findRequiredView(source, R.id.btn_done, "method 'bind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bind();
      }
    });
  }

  @Override public void unbind(T target) {
    target.email = null;
    target.sendSms = null;
    target.smsNo = null;
  }
}
