/*
 * Binds the share popup's inflated layout to the window. bind looks up four required text views
 * and stores them in the target's fields, then gives the share and close buttons each a debounced
 * listener that forwards to the target's click method. unbind clears only the four text fields;
 * the button listeners stay attached.
 */
package com.mirario.popWindow;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class RedPacketShareWindow$$ViewBinder<T extends com.mirario.popWindow.RedPacketShareWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error that findRequiredView raises when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_desc1, "field 'tv_desc1'");
    target.tv_desc1 = finder.castView(view, R.id.tv_desc1, "field 'tv_desc1'");
    view = finder.findRequiredView(source, R.id.tv_desc2, "field 'tv_desc2'");
    target.tv_desc2 = finder.castView(view, R.id.tv_desc2, "field 'tv_desc2'");
    view = finder.findRequiredView(source, R.id.tv_totalFace, "field 'tv_totalFace'");
    target.tv_totalFace = finder.castView(view, R.id.tv_totalFace, "field 'tv_totalFace'");
    view = finder.findRequiredView(source, R.id.bt_share, "method 'click'");
    // Both buttons call the same click method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_totalFace = null;
  }
}
