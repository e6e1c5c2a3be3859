/*
 * Connects FindFragment2's progress bar, web view, scene layout and refresh button to its layout
 * and clears them again on unbind.
 */
package com.mirario.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.NavButton;
import com.mirario.widget.SceneLayout;

public class FindFragment2$$ViewBinder<T extends FindFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each required view by id in source and casts it to its field type; an absent id fails
   * with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The scene id fills the field named sceneLayout; the id and the field name differ.
    view = finder.findRequiredView(source, R.id.scene, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.scene, "field 'sceneLayout'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
  }

  @Override public void unbind(T target) {
    target.progress = null;
    target.webView = null;
    target.sceneLayout = null;
    target.btnRefresh = null;
  }
}
