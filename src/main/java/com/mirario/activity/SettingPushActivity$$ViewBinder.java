/*
 * Binds a SettingPushActivity to its layout by storing the four switch views sb_investment,
 * sb_activity, sb_sms and sb_email in the matching fields. No click handlers are set here; the
 * activity attaches its own change listener to each switch.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class SettingPushActivity$$ViewBinder<T extends SettingPushActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is not declared final here because no listener refers to it.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sb_investment, "field 'sb_investment'");
    target.sb_investment = finder.castView(view, R.id.sb_investment, "field 'sb_investment'");
    view = finder.findRequiredView(source, R.id.sb_activity, "field 'sb_activity'");
    target.sb_activity = finder.castView(view, R.id.sb_activity, "field 'sb_activity'");
    view = finder.findRequiredView(source, R.id.sb_sms, "field 'sb_sms'");
    target.sb_sms = finder.castView(view, R.id.sb_sms, "field 'sb_sms'");
    view = finder.findRequiredView(source, R.id.sb_email, "field 'sb_email'");
    target.sb_email = finder.castView(view, R.id.sb_email, "field 'sb_email'");
  }

  /**
   * Clears all four switch fields so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.sb_investment = null;
    target.sb_activity = null;
    target.sb_sms = null;
    target.sb_email = null;
  }
}
