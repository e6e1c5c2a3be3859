/*
 * Binds the webview view of a WebViewActivity layout to its webview field by id, failing if the
 * layout lacks it, and clears that field on unbind.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.TjhfWebView;

@SuppressWarnings({"UnusedDeclaration", "NullableProblems"})
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
