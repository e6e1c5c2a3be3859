/*
 * Binds AccountPhoneSettingActivity's annotated fields to views looked up by id. It attaches click
 * listeners that call sendSms for btn_sendSms and onclick for btn_next and btn_done, and unbind
 * clears the view fields again.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPhoneSettingActivity$$ViewBinder<T extends AccountPhoneSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView lookup must succeed, or ButterKnife throws an error naming the quoted
   * field or method. castView then narrows the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phonNo, "field 'phoneNo'");
    target.phoneNo = finder.castView(view, R.id.et_phonNo, "field 'phoneNo'");
    view = finder.findRequiredView(source, R.id.first, "field 'first'");
    target.first = view;
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = view;
    view = finder.findRequiredView(source, R.id.tv_sendSms_phoneNo, "field 'sendSms_phoneNo'");
    target.sendSms_phoneNo = finder.castView(view, R.id.tv_sendSms_phoneNo, "field 'sendSms_phoneNo'");
    view = finder.findRequiredView(source, R.id.btn_sendSms, "field 'sendSms' and method 'sendSms'");
    target.sendSms = finder.castView(view, R.id.btn_sendSms, "field 'sendSms'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.et_smsNo, "field 'smsNo'");
    target.smsNo = finder.castView(view, R.id.et_smsNo, "field 'smsNo'");
    // btn_next and btn_done have no fields; they only feed onclick, which branches on the id of
    // the view passed in.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the view references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.phoneNo = null;
    target.first = null;
    target.second = null;
    target.sendSms_phoneNo = null;
    target.sendSms = null;
    target.smsNo = null;
  }
}
