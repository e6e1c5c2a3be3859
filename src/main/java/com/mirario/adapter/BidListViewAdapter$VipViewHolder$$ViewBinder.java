/*
 * Binds the single image view of a VIP bid row into BidListViewAdapter.VipViewHolder.img, throwing
 * with the field name if the id is missing; unbind clears it to null.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class BidListViewAdapter$VipViewHolder$$ViewBinder<T extends com.mirario.adapter.BidListViewAdapter.VipViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_img, "field 'img'");
		target.img = finder.castView(view, R.id.iv_img, "field 'img'");
	}

	@Override
	public void unbind(T target) {
		target.img = null;
	}
}
