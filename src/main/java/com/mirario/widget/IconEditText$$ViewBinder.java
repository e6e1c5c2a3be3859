/*
 * Binds the three child views of IconEditText's inflated layout into its fields and routes taps on
 * the clear view to clearClick; unbind drops those references again.
 */
package com.mirario.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class IconEditText$$ViewBinder<T extends IconEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.clear, "field 'iv_clear' and method 'clearClick'");
    target.iv_clear = finder.castView(view, R.id.clear, "field 'iv_clear'");
    // The debouncing listener drops clicks that arrive in rapid succession, so one tap clears the
    // text once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = finder.castView(view, R.id.edittext, "field 'edittext'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.iv_clear = null;
    target.edittext = null;
  }
}
