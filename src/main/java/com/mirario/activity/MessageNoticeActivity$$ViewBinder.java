/*
 * Binds the message screen's tabs, container, edit controls and back view to the target's fields.
 * It routes tab, edit-toggle, select-all and delete clicks to the matching target methods. Both
 * tab views share tabSwitch, which receives the clicked view so it can tell them apart. The edit,
 * select-all and delete handlers take a TextView, so the clicked view is cast before the call.
 * unbind nulls every bound field.
 */
package com.mirario.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class MessageNoticeActivity$$ViewBinder<T extends MessageNoticeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// This view is needed as both a field and a click source, hence the combined description.
		view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'tabSwitch'");
		target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tabSwitch(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice' and method 'tabSwitch'");
		target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tabSwitch(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.container, "field 'container'");
		// The field is declared as a plain View, so no cast is needed.
		target.container = view;
		view = finder.findRequiredView(source, R.id.btn_delete, "field 'batch_delete' and method 'batchDelete'");
		target.batch_delete = finder.castView(view, R.id.btn_delete, "field 'batch_delete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// castParam casts the clicked view to TextView for batchDelete's parameter.
				// btn_delete is declared as a Button, which is a TextView subclass.
				target.batchDelete((TextView) finder.castParam(p0, "doClick", 0, "batchDelete", 0));
			}
		});
		view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'switchEditStatus'");
		target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.switchEditStatus((TextView) finder.castParam(p0, "doClick", 0, "switchEditStatus", 0));
			}
		});
		view = finder.findRequiredView(source, R.id.tv_selectAll, "field 'tv_selectAll' and method 'selectAll'");
		target.tv_selectAll = finder.castView(view, R.id.tv_selectAll, "field 'tv_selectAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectAll((TextView) finder.castParam(p0, "doClick", 0, "selectAll", 0));
			}
		});
		view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
		target.goback = view;
	}

	@Override
	public void unbind(T target) {
		target.tv_message = null;
		target.tv_notice = null;
		target.container = null;
		target.batch_delete = null;
		target.tv_status = null;
		target.tv_selectAll = null;
		target.goback = null;
	}
}
