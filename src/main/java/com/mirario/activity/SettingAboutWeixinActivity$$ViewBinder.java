/*
 * Connects the tv_save_qr view in a SettingAboutWeixinActivity to its save_qr method, so that a
 * tap on that view calls save_qr through a debouncing click listener.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class SettingAboutWeixinActivity$$ViewBinder<T extends SettingAboutWeixinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_save_qr, "method 'save_qr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save_qr();
      }
    });
  }

  /**
   * There is nothing to clear here, because bind stores no view in a field of the target.
   */
  @Override public void unbind(T target) {
  }
}
