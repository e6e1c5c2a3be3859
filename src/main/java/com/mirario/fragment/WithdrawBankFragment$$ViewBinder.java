/*
 * Connects the fragment's layout to its fields and click handler. bind looks up each required view
 * in source by id, casts it to the field's type and stores it on target. For each clickable view
 * it installs a listener that forwards to target.onClick, so one switch in the fragment handles
 * every tap. unbind clears the same ten fields when the views go away. bind needs the layout to be
 * already inflated, because every lookup is required.
 */
package com.mirario.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class WithdrawBankFragment$$ViewBinder<T extends com.mirario.fragment.WithdrawBankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the lookup is
    // done only once.
    View view;
    // The description string only feeds the error message if the id is absent from source; a
    // required lookup fails instead of returning null.
    view = finder.findRequiredView(source, R.id.btn_newBankAccount, "field 'btnNewBankAccount' and method 'onClick'");
    target.btnNewBankAccount = finder.castView(view, R.id.btn_newBankAccount, "field 'btnNewBankAccount'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFirst = finder.castView(finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'"), R.id.ll_first, "field 'llFirst'");
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.btn_authenticateY, "field 'btnAuthenticateY' and method 'onClick'");
    target.btnAuthenticateY = finder.castView(view, R.id.btn_authenticateY, "field 'btnAuthenticateY'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_authenticateN, "field 'btnAuthenticateN' and method 'onClick'");
    target.btnAuthenticateN = finder.castView(view, R.id.btn_authenticateN, "field 'btnAuthenticateN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSecond = finder.castView(finder.findRequiredView(source, R.id.ll_second, "field 'llSecond'"), R.id.ll_second, "field 'llSecond'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llThird is declared as a plain View, so no cast is needed.
    target.llThird = finder.findRequiredView(source, R.id.ll_third, "field 'llThird'");
    target.tvRemainderNum = finder.castView(finder.findRequiredView(source, R.id.tv_remainderNum, "field 'tvRemainderNum'"), R.id.tv_remainderNum, "field 'tvRemainderNum'");
    target.etWithdrawNum = finder.castView(finder.findRequiredView(source, R.id.et_withdrawNum, "field 'etWithdrawNum'"), R.id.et_withdrawNum, "field 'etWithdrawNum'");
    // This view and the next two get a listener but no field, so the fragment reaches them only
    // through the id switch in onClick.
    view = finder.findRequiredView(source, R.id.tv_withdraw_guide, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_downloadApk, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawGuide, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the ten fields that bind assigned. The listener-only views have no field to
   * clear, and their listeners are left in place.
   */
  @Override
  public void unbind(T target) {
    target.btnNewBankAccount = null;
    target.llFirst = null;
    target.ivHead = null;
    target.btnAuthenticateY = null;
    target.btnAuthenticateN = null;
    target.llSecond = null;
    target.btnCommit = null;
    target.llThird = null;
    target.tvRemainderNum = null;
    target.etWithdrawNum = null;
  }
}
