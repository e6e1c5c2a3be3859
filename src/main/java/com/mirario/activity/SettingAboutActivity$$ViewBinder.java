/*
 * Looks up the app name, version and tip text views by id on the source and stores them in the
 * target's fields. It then attaches a debouncing click listener to each of four entries (comment,
 * about us, follow, check upgrade), and every one of them calls the same target onClick. unbind
 * clears the three text view fields but leaves the listeners attached.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class SettingAboutActivity$$ViewBinder<T extends SettingAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appName, "field 'appName'");
    target.appName = (TextView) finder.castView(view, R.id.appName, "field 'appName'");
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = (TextView) finder.castView(view, R.id.versionName, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = (TextView) finder.castView(view, R.id.tip, "field 'tip'");
    // All four listeners pass the clicked view to the single onClick, which tells the entries
    // apart by view id.
    view = finder.findRequiredView(source, R.id.comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.follow_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.check_upgrade, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.appName = null;
    target.versionName = null;
    target.tip = null;
  }
}
