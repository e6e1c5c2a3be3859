/*
 * Looks up the record screen's views in the source, casts them into the target activity's fields,
 * and routes clicks on the calendar icon to target.showChooseDate(). unbind later nulls those
 * fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MasterWillIncomeRecordActivity$$ViewBinder<T extends MasterWillIncomeRecordActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
		target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
		view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
		target.listview = finder.castView(view, R.id.listview, "field 'listview'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
		target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
		// The quoted text names the target field, not the id, because the two differ here.
		view = finder.findRequiredView(source, R.id.tv_willcome_total_amount, "field 'willcome_total_amount'");
		target.willcome_total_amount = finder.castView(view, R.id.tv_willcome_total_amount,
				"field 'willcome_total_amount'");
		view = finder.findRequiredView(source, R.id.iv_calendar, "method 'showChooseDate'");
		// DebouncingOnClickListener ignores rapid repeat taps, which helps avoid opening the month
		// picker twice in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showChooseDate();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.swipeRefreshLayout = null;
		target.sceneLayout = null;
		target.listview = null;
		target.tv_date = null;
		target.willcome_total_amount = null;
	}
}
