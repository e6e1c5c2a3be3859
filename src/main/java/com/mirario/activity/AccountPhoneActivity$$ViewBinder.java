/*
 * Binds the phone number label and routes debounced clicks on the change button to next; unbind
 * clears the label field only.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountPhoneActivity$$ViewBinder<T extends AccountPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phoneNo, "field 'phoneNo'");
    target.phoneNo = finder.castView(view, R.id.tv_phoneNo, "field 'phoneNo'");
    // The change button has no field; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_change_phone, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneNo = null;
  }
}
