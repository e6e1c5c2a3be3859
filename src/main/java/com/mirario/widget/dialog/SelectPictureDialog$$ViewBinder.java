/*
 * Wires the camera and photo rows of a SelectPictureDialog to its camera and photo methods through
 * debouncing click listeners, and throws if either view is missing from the layout. No fields are
 * bound, so unbind has nothing to release.
 */
package com.mirario.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class SelectPictureDialog$$ViewBinder<T extends SelectPictureDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_camera, "method 'camera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.camera(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.photo(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
