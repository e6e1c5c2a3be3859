/*
 * Binds the name and ID-number inputs of the real-name form onto the target and sends clicks on
 * the done button, which has no field, to save. unbind clears only the two input fields.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountRealnameSettingActivity$$ViewBinder<T extends com.mirario.activity.AccountRealnameSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.realName = finder.castView(finder.findRequiredView(source, R.id.et_realName, "field 'realName'"), R.id.et_realName, "field 'realName'");
    target.idCardNo = finder.castView(finder.findRequiredView(source, R.id.et_idCardNo, "field 'idCardNo'"), R.id.et_idCardNo, "field 'idCardNo'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_done, "method 'save'");
    // Debounced, so a quick double tap runs save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.realName = null;
    target.idCardNo = null;
  }
}
