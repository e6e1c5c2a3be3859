/*
 * Binds the two text views of the real-name display screen onto the target by id, failing if
 * either view is missing, and clears both fields again in unbind.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class AccountRealnameActivity$$ViewBinder<T extends com.mirario.activity.AccountRealnameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_realName = finder.castView(finder.findRequiredView(source, R.id.tv_realName, "field 'tv_realName'"), R.id.tv_realName, "field 'tv_realName'");
    target.tv_idCardNo = finder.castView(finder.findRequiredView(source, R.id.tv_idCardNo, "field 'tv_idCardNo'"), R.id.tv_idCardNo, "field 'tv_idCardNo'");
  }

  @Override public void unbind(T target) {
    target.tv_realName = null;
    target.tv_idCardNo = null;
  }
}
