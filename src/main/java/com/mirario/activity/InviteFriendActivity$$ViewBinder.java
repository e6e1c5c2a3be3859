/*
 * Connects InviteFriendActivity's views to its fields and click handlers. bind looks up each
 * required view in the source by resource id. It casts the ad image and the invite-code text into
 * the target's fields. It wires the code, share-link and invite-record views to showCode, share
 * and invite_record. unbind clears only the two fields; the click listeners stay on the views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_ad, "field 'ad'");
    target.ad = finder.castView(view, R.id.invite_ad, "field 'ad'");
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'inviteCode'");
    target.inviteCode = finder.castView(view, R.id.tv_invite_code, "field 'inviteCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "method 'showCode'");
    // DebouncingOnClickListener passes a click to doClick but collapses a burst of rapid taps, so
    // showCode runs once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shareUrl, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_record, "method 'invite_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.invite_record();
      }
    });
  }

  /**
   * Only the fields are nulled here; the three listeners keep their reference to the target until
   * the views go away.
   */
  @Override public void unbind(T target) {
    target.ad = null;
    target.inviteCode = null;
  }
}
