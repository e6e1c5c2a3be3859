/*
 * Connects the views of a recharge-bank layout to a `RechargeBankFragment`: `bind` looks each view
 * up by id, stores six of them in the fragment's fields, and routes taps on seven views to the
 * fragment's single `onClick`. `unbind` later clears those six fields again. The fragment calls
 * `bind` only after its content view exists and calls `unbind` when that view is torn down.
 */
package com.mirario.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class RechargeBankFragment$$ViewBinder<T extends com.mirario.fragment.RechargeBankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws if the id is absent from the inflated layout, and the quoted
    // description names the field in that error, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_newBankAccount, "field 'llNewBankAccount'");
    target.llNewBankAccount = finder.castView(view, R.id.ll_newBankAccount, "field 'llNewBankAccount'");
    view = finder.findRequiredView(source, R.id.tv_remainMoney, "field 'tvRemainMoney'");
    target.tvRemainMoney = finder.castView(view, R.id.tv_remainMoney, "field 'tvRemainMoney'");
    view = finder.findRequiredView(source, R.id.et_chargeMoney, "field 'etChargeMoney'");
    target.etChargeMoney = finder.castView(view, R.id.et_chargeMoney, "field 'etChargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_eaccount, "field 'tvEaccount'");
    target.tvEaccount = finder.castView(view, R.id.tv_eaccount, "field 'tvEaccount'");
    // This view is both stored in a field and wired to `onClick`, so its description names both
    // uses.
    view = finder.findRequiredView(source, R.id.ll_rechargeBank, "field 'llRechargeBank' and method 'onClick'");
    target.llRechargeBank = finder.castView(view, R.id.ll_rechargeBank, "field 'llRechargeBank'");
    // `DebouncingOnClickListener` ignores a click that arrives right after another, which keeps a
    // double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_bindCard, "field 'layBindCard'");
    target.layBindCard = finder.castView(view, R.id.lay_bindCard, "field 'layBindCard'");
    // From here on, the views are only wired for clicks and never stored, so `unbind` has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_showRechargeStep, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showGuide1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showGuide2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_newBankAccount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bindCard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six stored fields are nulled. The click listeners stay attached to their views,
    // which are discarded together with the view hierarchy.
    target.llNewBankAccount = null;
    target.tvRemainMoney = null;
    target.etChargeMoney = null;
    target.tvEaccount = null;
    target.llRechargeBank = null;
    target.layBindCard = null;
  }
}
