/*
 * Binds GuideFragment's image and done button to its layout and routes taps on the button to done.
 */
package com.mirario.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'img'");
    target.img = finder.castView(view, R.id.iv_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'done'");
    target.btn_done = finder.castView(view, R.id.btn_done, "field 'btn_done'");
    // DebouncingOnClickListener ignores taps that arrive right after one it handled, so a quick
    // double tap calls done once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.done(clicked);
      }
    });
  }

  /**
   * Clears both fields; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.btn_done = null;
  }
}
