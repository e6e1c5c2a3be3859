package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class GestureVerifyActivity$$ViewBinder<T extends GestureVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.iv_user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.ll_login_model_foot, "field 'loginModelFoot'");
    target.loginModelFoot = view;
    view = finder.findRequiredView(source, R.id.ll_modify_model_foot, "field 'modifyModelFoot'");
    target.modifyModelFoot = view;
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tvUserName, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'");
    target.mGestureContainer = finder.castView(view, R.id.gesture_container, "field 'mGestureContainer'");
    view = finder.findRequiredView(source, R.id.text_forget_gesture, "field 'mTextForget' and method 'onClick'");
    target.mTextForget = finder.castView(view, R.id.text_forget_gesture, "field 'mTextForget'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_other_account, "field 'mTextOther' and method 'onClick'");
    target.mTextOther = finder.castView(view, R.id.text_other_account, "field 'mTextOther'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_verify_login_pwd, "field 'verifyLoginPwd' and method 'onClick'");
    target.verifyLoginPwd = finder.castView(view, R.id.text_verify_login_pwd, "field 'verifyLoginPwd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.user_icon = null;
    target.loginModelFoot = null;
    target.modifyModelFoot = null;
    target.mTextTip = null;
    target.mUserName = null;
    target.mGestureContainer = null;
    target.mTextForget = null;
    target.mTextOther = null;
    target.verifyLoginPwd = null;
  }
}
