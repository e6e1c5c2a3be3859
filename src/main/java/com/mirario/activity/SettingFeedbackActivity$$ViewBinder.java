/*
 * Binds a SettingFeedbackActivity to its layout. The et_content and et_phone views go into the
 * content and phone fields, and a tap on btn_submit calls submit through a debouncing click
 * listener. Each id must exist in the layout, or findRequiredView throws.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class SettingFeedbackActivity$$ViewBinder<T extends SettingFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'content'");
    target.content = finder.castView(view, R.id.et_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.et_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Clears both edit-text fields. The submit listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.phone = null;
  }
}
