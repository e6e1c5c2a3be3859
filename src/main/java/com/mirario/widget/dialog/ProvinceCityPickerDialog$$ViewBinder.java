/*
 * Binds the province and city wheels of a ProvinceCityPickerDialog by id into wv_province and
 * wv_city, throwing if either is missing from the layout, and nulls both fields again on unbind.
 */
package com.mirario.widget.dialog;

import butterknife.ButterKnife;

import com.mirario.R;

public class ProvinceCityPickerDialog$$ViewBinder<T extends ProvinceCityPickerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.wv_province = finder.castView(finder.findRequiredView(source, R.id.wv_province, "field 'wv_province'"), R.id.wv_province, "field 'wv_province'");
    target.wv_city = finder.castView(finder.findRequiredView(source, R.id.wv_city, "field 'wv_city'"), R.id.wv_city, "field 'wv_city'");
  }

  @Override public void unbind(T target) {
    target.wv_province = null;
    target.wv_city = null;
  }
}
