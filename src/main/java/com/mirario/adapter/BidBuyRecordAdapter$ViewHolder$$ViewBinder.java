/*
 * Connects the four row views of a bid record item to the fields of BidBuyRecordAdapter.ViewHolder
 * and releases them again. bind looks up each id in the source view, throws with the quoted field
 * name when one is absent, and casts the view into its field; unbind sets the same four fields
 * back to null.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class BidBuyRecordAdapter$ViewHolder$$ViewBinder<T extends com.mirario.adapter.BidBuyRecordAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target,
                     Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'user_icon'");
		target.user_icon = finder.castView(view, R.id.iv_user_icon, "field 'user_icon'");
		view = finder.findRequiredView(source, R.id.tv_username, "field 'username'");
		target.username = finder.castView(view, R.id.tv_username, "field 'username'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
		target.date = finder.castView(view, R.id.tv_date, "field 'date'");
		view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
		target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the fields bind set, so the holder keeps no view references after
		// unbinding.
		target.user_icon = null;
		target.username = null;
		target.date = null;
		target.amount = null;
	}
}
