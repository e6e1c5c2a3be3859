/*
 * Looks up the four child views of IconLayout's inflated layout by id and stores them in its
 * fields; unbind nulls them so the layout stops holding the views.
 */
package com.mirario.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class IconLayout$$ViewBinder<T extends IconLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.enter, "field 'iv_enter'");
    target.iv_enter = finder.castView(view, R.id.enter, "field 'iv_enter'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.iv_enter = null;
    target.tv = null;
    target.tv_right = null;
  }
}
