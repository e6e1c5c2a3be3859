/*
 * Binds the password field of a GestureLoginPwdVerifyDialog from its layout by id, throwing if the
 * view is missing, and clears the field again on unbind.
 */
package com.mirario.widget.dialog;

import butterknife.ButterKnife;

import com.mirario.R;

public class GestureLoginPwdVerifyDialog$$ViewBinder<T extends GestureLoginPwdVerifyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.login_pwd = finder.castView(finder.findRequiredView(source, R.id.et_login_pwd, "field 'login_pwd'"), R.id.et_login_pwd, "field 'login_pwd'");
  }

  @Override public void unbind(T target) {
    target.login_pwd = null;
  }
}
