/*
 * Binds the title, description and date text views of one repayment-plan row into a ViewHolder,
 * and nulls them on unbind. Each view is looked up as required by id and cast to TextView. The row
 * layout must contain tv_title, tv_dsp and tv_date for bind to succeed.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;

public class RepayMoneyPlanActivity$MyAdapter$ViewHolder$$ViewBinder<T extends RepayMoneyPlanActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_dsp, "field 'dsp'");
    target.dsp = (TextView) finder.castView(view, R.id.tv_dsp, "field 'dsp'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.tv_date, "field 'date'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.dsp = null;
    target.date = null;
  }
}
