/*
 * Finds the tv_content text view on the source, casts it and stores it in the target's content
 * field; unbind sets that field back to null.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class SettingAboutUsActivity$$ViewBinder<T extends SettingAboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.tv_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.content = null;
  }
}
