/*
 * Connects the title and four text views of a repayment row to CalculatorAdapter.MyHolder. bind
 * looks up each one by id in the source, throws with the quoted field name if one is missing, and
 * casts it into its field. unbind sets all five fields back to null, so the holder keeps no view
 * references.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class CalculatorAdapter$MyHolder$$ViewBinder<T extends com.mirario.adapter.CalculatorAdapter.MyHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
		target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
		view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
		target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
		view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
		target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
		view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
		target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
	}

	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.tv1 = null;
		target.tv2 = null;
		target.tv3 = null;
		target.tv4 = null;
	}
}
