/*
 * Binds the bank-account opening screen's name and ID inputs, its go button and its phone label
 * onto the target. Clicks on the go button go through a debouncing listener to onClick, and unbind
 * clears all four fields.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AuthenticateActivity$$ViewBinder<T extends com.mirario.activity.AuthenticateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etUsername = finder.castView(finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
    target.etIdCardNo = finder.castView(finder.findRequiredView(source, R.id.et_idCardNo, "field 'etIdCardNo'"), R.id.et_idCardNo, "field 'etIdCardNo'");
    // The go button is both a stored field and a click source, so one lookup serves both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
  }

  @Override public void unbind(T target) {
    target.etUsername = null;
    target.etIdCardNo = null;
    target.btnGo = null;
    target.tvTel = null;
  }
}
