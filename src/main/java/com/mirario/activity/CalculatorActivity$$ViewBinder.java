/*
 * Binds the twelve views of CalculatorActivity by id. The pay type row and the calculate button
 * also get click listeners that forward to the activity's single onClick method.
 */
package com.mirario.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class CalculatorActivity$$ViewBinder<T extends com.mirario.activity.CalculatorActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * The fields are assigned in the layout's order. Each lookup fails with an exception naming the
   * field if the view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the two views that need both a field and a listener, so the found view is cast
    // once and then wired up.
    View view;
    target.etInvestNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_investNum, "field 'etInvestNum'"), R.id.et_investNum, "field 'etInvestNum'");

    target.tvPayType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_payType, "field 'tvPayType'"), R.id.tv_payType, "field 'tvPayType'");

    // The description names both the field and the method, so a missing row reports both bindings
    // that depend on it.
    view = (View) finder.findRequiredView(source, R.id.rl_payType, "field 'rlPayType' and method 'onClick'");
    target.rlPayType = (RelativeLayout) finder.castView(view, R.id.rl_payType, "field 'rlPayType'");
    // The tapped view is passed through, so CalculatorActivity.onClick can tell its two sources
    // apart by id. The debouncing listener ignores repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.etInvestDuration = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_investDuration, "field 'etInvestDuration'"), R.id.et_investDuration, "field 'etInvestDuration'");

    target.tv4Unit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv4_unit, "field 'tv4Unit'"), R.id.tv4_unit, "field 'tv4Unit'");

    target.etYearRate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_yearRate, "field 'etYearRate'"), R.id.et_yearRate, "field 'etYearRate'");

    // The same field-plus-listener pattern as the pay type row; taps reach the onClick case for
    // btn_calculate.
    view = (View) finder.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onClick'");
    target.btnCalculate = (Button) finder.castView(view, R.id.btn_calculate, "field 'btnCalculate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvLendNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lendNum, "field 'tvLendNum'"), R.id.tv_lendNum, "field 'tvLendNum'");

    target.tvProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'"), R.id.tv_profit, "field 'tvProfit'");

    // The result list; CalculatorActivity sets its layout manager and adapter after binding.
    target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");

    // The result panel that CalculatorActivity hides when a request starts and shows on success.
    target.llResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_result, "field 'llResult'"), R.id.ll_result, "field 'llResult'");

    // The duration unit label, which CalculatorActivity switches when a pay type is chosen.
    target.tv3Unit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv3_unit, "field 'tv3Unit'"), R.id.tv3_unit, "field 'tv3Unit'");

  }

  /**
   * Every bound field is set back to null, but the two click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.etInvestNum = null;

    target.tvPayType = null;

    target.rlPayType = null;

    target.etInvestDuration = null;

    target.tv4Unit = null;

    target.etYearRate = null;

    target.btnCalculate = null;

    target.tvLendNum = null;

    target.tvProfit = null;

    target.recycleView = null;

    target.llResult = null;

    target.tv3Unit = null;

  }
}
