/*
 * Binds a SettingActivity to its layout. Seven views are stored in the target's fields, and ten
 * clickable views are wired to its single onClick method. findRequiredView throws an error naming
 * the quoted description when an id is absent, so every listed id must exist in the layout. Each
 * listener is a DebouncingOnClickListener that passes the tapped view on, so onClick can tell the
 * rows apart by view id. unbind later clears the stored fields but leaves the listeners on the
 * views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'cache_size'");
    // castView casts the found view to the field's declared type, here TextView, and names the
    // field in its error if the types do not match.
    target.cache_size = finder.castView(view, R.id.tv_cache_size, "field 'cache_size'");
    // btn_exit is both a field and a click target, so the one view that is found gets a field
    // assignment and a listener.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_realName, "field 'realName'");
    target.realName = finder.castView(view, R.id.tv_realName, "field 'realName'");
    view = finder.findRequiredView(source, R.id.tv_phoneNo, "field 'phoneNo'");
    target.phoneNo = finder.castView(view, R.id.tv_phoneNo, "field 'phoneNo'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'email'");
    target.email = finder.castView(view, R.id.tv_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.tv_bankCard, "field 'bankCard'");
    target.bankCard = finder.castView(view, R.id.tv_bankCard, "field 'bankCard'");
    view = finder.findRequiredView(source, R.id.help_center, "field 'help_center'");
    // help_center needs no cast because its field is a plain View. No listener is set here;
    // SettingActivity adds one only after the help URL has loaded.
    target.help_center = view;
    // From here on the views are only click targets and are not kept in fields, so the local
    // variable view is reused for each one.
    view = finder.findRequiredView(source, R.id.push_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idea_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.realname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_cards, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the seven stored fields so the target no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.cache_size = null;
    target.btnExit = null;
    target.realName = null;
    target.phoneNo = null;
    target.email = null;
    target.bankCard = null;
    target.help_center = null;
  }
}
