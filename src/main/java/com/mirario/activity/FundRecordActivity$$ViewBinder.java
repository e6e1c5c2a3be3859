/*
 * Binds a FundRecordActivity's view fields and click handlers to views found in a source object,
 * and clears those fields again on unbind. bind looks up each required view by id and casts it
 * into the matching field. It also attaches debounced click listeners that call showChooseType and
 * showChooseDate. unbind nulls the seven stored fields so the activity no longer holds its views.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class FundRecordActivity$$ViewBinder<T extends FundRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
    target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
    // The type selector view is stored as a plain View and gets a click listener, so it needs no
    // castView.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'choose_type' and method 'showChooseType'");
    target.choose_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.showChooseType();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'");
    view = finder.findRequiredView(source, R.id.tv_expense, "field 'tv_expense'");
    target.tv_expense = finder.castView(view, R.id.tv_expense, "field 'tv_expense'");
    // The date row is looked up only to attach its click listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_date, "method 'showChooseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.showChooseDate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.sceneLayout = null;
    target.choose_type = null;
    target.tv_date = null;
    target.tv_balance = null;
    target.tv_income = null;
    target.tv_expense = null;
  }
}
