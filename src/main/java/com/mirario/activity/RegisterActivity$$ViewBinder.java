/*
 * Connects RegisterActivity's annotated fields and click handlers to the views of the inflated
 * layout. bind looks up each required view by id in the source, casts it to the field's declared
 * type and assigns it. It then attaches debounced click listeners that forward to login,
 * refreshVerify, sendSms and next. unbind clears the view fields again so the activity stops
 * holding them, but the click listeners stay on the views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class RegisterActivity$$ViewBinder<T extends com.mirario.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id listed here must exist in the register layout.
    view = finder.findRequiredView(source, R.id.iv_register_ad, "field 'iv_register_ad'");
    target.iv_register_ad = finder.castView(view, R.id.iv_register_ad, "field 'iv_register_ad'");
    view = finder.findRequiredView(source, R.id.iv_verify, "field 'iv_verify'");
    target.iv_verify = finder.castView(view, R.id.iv_verify, "field 'iv_verify'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'agreement'");
    target.agreement = finder.castView(view, R.id.tv_agreement, "field 'agreement'");
    view = finder.findRequiredView(source, R.id.phoneNo, "field 'phoneNo'");
    target.phoneNo = finder.castView(view, R.id.phoneNo, "field 'phoneNo'");
    view = finder.findRequiredView(source, R.id.verifyNo, "field 'verifyNo'");
    target.verifyNo = finder.castView(view, R.id.verifyNo, "field 'verifyNo'");
    // The layout id verifyPhoneNo fills the field smsNo, and the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.verifyPhoneNo, "field 'smsNo'");
    target.smsNo = finder.castView(view, R.id.verifyPhoneNo, "field 'smsNo'");
    view = finder.findRequiredView(source, R.id.inviteNo, "field 'inviteNo'");
    target.inviteNo = finder.castView(view, R.id.inviteNo, "field 'inviteNo'");
    view = finder.findRequiredView(source, R.id.txt_sendSms, "field 'sendSms'");
    target.sendSms = finder.castView(view, R.id.txt_sendSms, "field 'sendSms'");
    view = finder.findRequiredView(source, R.id.cbx_agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.cbx_agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.tv_login, "method 'login'");
    // A debounced listener drops a repeat click that arrives before the previous one has been
    // processed, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verify, "method 'refreshVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refreshVerify();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verify_phone, "method 'sendSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Only the view fields are cleared here, and the listeners set in bind remain attached.
   */
  @Override public void unbind(T target) {
    target.iv_register_ad = null;
    target.iv_verify = null;
    target.agreement = null;
    target.phoneNo = null;
    target.verifyNo = null;
    target.smsNo = null;
    target.inviteNo = null;
    target.sendSms = null;
    target.agree = null;
  }
}
