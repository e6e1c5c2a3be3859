/*
 * Binds the tab image and tab text views of a nav item into NavItemHolder's fields, throwing if
 * either id is missing, and nulls them on unbind.
 */
package com.mirario.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class NavItemHolder$$ViewBinder<T extends NavItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.tab_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tab_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.tab_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
