/*
 * ButterKnife binder for TjhfWebView. bind looks up the container frame, the loading image and the
 * progress bar by id in the source and casts them into the target's fields, and unbind clears the
 * same three fields.
 */
package com.mirario.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.mirario.R;

public class TjhfWebView$$ViewBinder<T extends TjhfWebView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with an error naming the described field if the id is absent
        // from the inflated layout.
        view = finder.findRequiredView(source, R.id.webview_container, "field 'webview_container'");
        target.webview_container = finder.castView(view, R.id.webview_container, "field 'webview_container'");
        view = finder.findRequiredView(source, R.id.load_img, "field 'loadImg'");
        target.loadImg = finder.castView(view, R.id.load_img, "field 'loadImg'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    }

    @Override public void unbind(T target) {
        target.webview_container = null;
        target.loadImg = null;
        target.progress = null;
    }
}
