/*
 * Looks up each view the will-income screen needs in the source, casts it, and stores it on the
 * matching field of the target activity. It also routes clicks on the time view to target.time().
 * unbind later clears those fields.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MasterWillIncomeActivity$$ViewBinder<T extends MasterWillIncomeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is paired with a cast into the target field's declared type. The quoted text
		// names the field for error messages if the id is absent or the cast fails.
		view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.sceneLayout, "field 'sceneLayout'");
		target.sceneLayout = finder.castView(view, R.id.sceneLayout, "field 'sceneLayout'");
		view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
		target.listview = finder.castView(view, R.id.listview, "field 'listview'");
		view = finder.findRequiredView(source, R.id.tv_current_date, "field 'current_date'");
		target.current_date = finder.castView(view, R.id.tv_current_date, "field 'current_date'");
		view = finder.findRequiredView(source, R.id.tv_curren_will_income_total, "field 'curren_will_income_total'");
		target.curren_will_income_total = finder.castView(view, R.id.tv_curren_will_income_total,
				"field 'curren_will_income_total'");
		view = finder.findRequiredView(source, R.id.time, "method 'time'");
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// opens the record screen only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.time();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.swipeRefreshLayout = null;
		target.sceneLayout = null;
		target.listview = null;
		target.current_date = null;
		target.curren_will_income_total = null;
	}
}
