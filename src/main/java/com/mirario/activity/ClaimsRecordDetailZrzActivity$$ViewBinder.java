/*
 * Connects ClaimsRecordDetailZrzActivity's view fields to its layout and wires its cancel button.
 * bind looks up each view by resource id inside source, casts it to the field's type, stores it on
 * target, and sends clicks on the cancel button to the activity's cancel method. unbind clears
 * those same fields, so it belongs after the views are no longer needed.
 */
package com.mirario.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirario.R;

public class ClaimsRecordDetailZrzActivity$$ViewBinder<T extends com.mirario.activity.ClaimsRecordDetailZrzActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, and each result is cast and assigned before the
        // next lookup overwrites it.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // source, so every id below must exist in the layout.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'");
        view = finder.findRequiredView(source, R.id.tv_title, "field \'title\'");
        target.title = finder.castView(view, R.id.tv_title, "field \'title\'");
        view = finder.findRequiredView(source, R.id.tv_surplus, "field \'surplus\'");
        target.surplus = finder.castView(view, R.id.tv_surplus, "field \'surplus\'");
        view = finder.findRequiredView(source, R.id.tv_progress_text, "field \'progress_text\'");
        target.progress_text = finder.castView(view, R.id.tv_progress_text, "field \'progress_text\'");
        view = finder.findRequiredView(source, R.id.tv_transfer_amount, "field \'transfer_amount\'");
        target.transfer_amount = finder.castView(view, R.id.tv_transfer_amount, "field \'transfer_amount\'");
        view = finder.findRequiredView(source, R.id.tv_transfer_num, "field \'transfer_num\'");
        target.transfer_num = finder.castView(view, R.id.tv_transfer_num, "field \'transfer_num\'");
        view = finder.findRequiredView(source, R.id.tv_interest, "field \'interest\'");
        target.interest = finder.castView(view, R.id.tv_interest, "field \'interest\'");
        view = finder.findRequiredView(source, R.id.tv_transfer_price, "field \'transfer_price\'");
        target.transfer_price = finder.castView(view, R.id.tv_transfer_price, "field \'transfer_price\'");
        view = finder.findRequiredView(source, R.id.tv_lost_amount, "field \'lost_amount\'");
        target.lost_amount = finder.castView(view, R.id.tv_lost_amount, "field \'lost_amount\'");
        view = finder.findRequiredView(source, R.id.tv_transfer_fee, "field \'transfer_fee\'");
        target.transfer_fee = finder.castView(view, R.id.tv_transfer_fee, "field \'transfer_fee\'");
        view = finder.findRequiredView(source, R.id.tv_transfer_time, "field \'transfer_time\'");
        target.transfer_time = finder.castView(view, R.id.tv_transfer_time, "field \'transfer_time\'");
        view = finder.findRequiredView(source, R.id.tv_bankTag, "field \'tv_bankTag\'");
        target.tv_bankTag = finder.castView(view, R.id.tv_bankTag, "field \'tv_bankTag\'");
        // The description names both the field and the click method because this one view feeds
        // both, and an error would report both.
        view = finder.findRequiredView(source, R.id.btn_cancel, "field \'btnCancel\' and method \'cancel\'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field \'btnCancel\'");
        // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
        // calls cancel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the
        // button view.
        target.swipeRefreshLayout = null;
        target.title = null;
        target.surplus = null;
        target.progress_text = null;
        target.transfer_amount = null;
        target.transfer_num = null;
        target.interest = null;
        target.transfer_price = null;
        target.lost_amount = null;
        target.transfer_fee = null;
        target.transfer_time = null;
        target.tv_bankTag = null;
        target.btnCancel = null;
    }
}
