/*
 * Connects a StartActivity to its layout. It finds the ad image and the skip label by id, stores
 * them in the activity's fields and sends clicks on the skip label to skip(). unbind clears both
 * fields.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad, "field 'ad'");
    target.ad = finder.castView(view, R.id.ad, "field 'ad'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'skip' and method 'skip'");
    target.skip = finder.castView(view, R.id.tv_skip, "field 'skip'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap on skip
    // calls skip() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.skip();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ad = null;
    target.skip = null;
  }
}
