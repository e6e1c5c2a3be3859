/*
 * Binds the old-email label and routes debounced clicks on the change button to unBind; unbind
 * clears the label field only.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class AccountEmailActivity$$ViewBinder<T extends AccountEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_old_email, "field 'oldEmail'");
    target.oldEmail = finder.castView(view, R.id.tv_old_email, "field 'oldEmail'");
    // The button is looked up just to attach the listener, so it has no field and unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.btn_change_email, "method 'unBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.unBind();
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldEmail = null;
  }
}
