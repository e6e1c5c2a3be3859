/*
 * Binds GestureLockActivity's indicator, tip text, gesture container and reset text fields by id.
 * It also routes clicks on the reset text to the activity's onClick. unbind nulls all four fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class GestureLockActivity$$ViewBinder<T extends GestureLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lock_indicator, "field 'mLockIndicator'");
    target.mLockIndicator = finder.castView(view, R.id.lock_indicator, "field 'mLockIndicator'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
    view = finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'");
    target.mGestureContainer = finder.castView(view, R.id.gesture_container, "field 'mGestureContainer'");
    // The reset text is both stored in a field and wired for clicks. The clicked view is passed on
    // so the activity's onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.text_show, "field 'mTextReset' and method 'onClick'");
    target.mTextReset = finder.castView(view, R.id.text_show, "field 'mTextReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLockIndicator = null;
    target.mTextTip = null;
    target.mGestureContainer = null;
    target.mTextReset = null;
  }
}
