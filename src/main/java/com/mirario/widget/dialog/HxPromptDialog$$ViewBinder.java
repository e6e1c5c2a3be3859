/*
 * Binds the four views of an HxPromptDialog, namely the close icon, title, message and confirm
 * button, by id into its fields, and nulls them in unbind. Unlike the CloseableDialog binder, it
 * attaches no click listeners, so this binder sends taps on the icon and the button nowhere.
 */
package com.mirario.widget.dialog;

import butterknife.ButterKnife;

import com.mirario.R;

public class HxPromptDialog$$ViewBinder<T extends HxPromptDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivClose = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
    target.btnOk = finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnOk = null;
  }
}
