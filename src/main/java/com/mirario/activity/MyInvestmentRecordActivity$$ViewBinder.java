/*
 * Looks up the pager, its indicator and four summary text views of MyInvestmentRecordActivity, and
 * casts each into its target field. unbind nulls all six fields. Renaming a field in the activity
 * means changing it in both bind and unbind. No listeners are attached.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class MyInvestmentRecordActivity$$ViewBinder<T extends MyInvestmentRecordActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.viewPagerIndicator, "field 'viewPagerIndicator'");
    // View ids and field names differ: tv_will_income fills will_income, and the other three
    // summary fields follow the same tv_ prefix pattern.
    view = finder.findRequiredView(source, R.id.tv_will_income, "field 'will_income'");
    target.will_income = finder.castView(view, R.id.tv_will_income, "field 'will_income'");
    view = finder.findRequiredView(source, R.id.tv_already_income, "field 'already_income'");
    target.already_income = finder.castView(view, R.id.tv_already_income, "field 'already_income'");
    view = finder.findRequiredView(source, R.id.tv_investment_sum, "field 'investment_sum'");
    target.investment_sum = finder.castView(view, R.id.tv_investment_sum, "field 'investment_sum'");
    view = finder.findRequiredView(source, R.id.tv_will_income_sum, "field 'will_income_sum'");
    target.will_income_sum = finder.castView(view, R.id.tv_will_income_sum, "field 'will_income_sum'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.will_income = null;
    target.already_income = null;
    target.investment_sum = null;
    target.will_income_sum = null;
  }
}
