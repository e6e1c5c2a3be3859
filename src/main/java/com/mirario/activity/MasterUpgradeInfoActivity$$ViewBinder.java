/*
 * Generated ButterKnife binder that fills and later clears the single tip text field of
 * MasterUpgradeInfoActivity; the tip id must exist in its layout.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MasterUpgradeInfoActivity$$ViewBinder<T extends MasterUpgradeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.tip = null;
  }
}
