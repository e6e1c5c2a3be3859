/*
 * Connects SelectTicketCouponAdapter.ViewHolder's fields to the views of a coupon row and releases
 * them again. ButterKnife.bind finds this class from the holder's class name. Every lookup is
 * required, so a row layout missing any of the ten ids fails during binding, and the message
 * carries the quoted field name.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class SelectTicketCouponAdapter$ViewHolder$$ViewBinder<T extends SelectTicketCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'item'");
        // item and content are declared as plain View, so the found view is assigned directly
        // without castView.
        target.item = view;
        view = finder.findRequiredView(source, R.id.rl_content, "field 'content'");
        target.content = view;
        view = finder.findRequiredView(source, R.id.iv_ticket_left, "field 'left'");
        // castView checks the found view against the field type, such as ImageView here or
        // DashedLine below. It fails with the field description on a mismatch.
        target.left = finder.castView(view, R.id.iv_ticket_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.iv_ticket_right, "field 'right'");
        target.right = finder.castView(view, R.id.iv_ticket_right, "field 'right'");
        view = finder.findRequiredView(source, R.id.dashed_line, "field 'dashed_line'");
        target.dashed_line = finder.castView(view, R.id.dashed_line, "field 'dashed_line'");
        view = finder.findRequiredView(source, R.id.tv_rate, "field 'rate'");
        target.rate = finder.castView(view, R.id.tv_rate, "field 'rate'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
        target.status = finder.castView(view, R.id.tv_status, "field 'status'");
        view = finder.findRequiredView(source, R.id.tv_expire, "field 'expire'");
        target.expire = finder.castView(view, R.id.tv_expire, "field 'expire'");
        view = finder.findRequiredView(source, R.id.tv_dsp, "field 'dsp'");
        target.dsp = finder.castView(view, R.id.tv_dsp, "field 'dsp'");
        view = finder.findRequiredView(source, R.id.cbx_select, "field 'cbx'");
        target.cbx = finder.castView(view, R.id.cbx_select, "field 'cbx'");
    }
    
    @Override
    public void unbind(T target) {
        // Setting every field back to null releases the holder's references to the row's views.
        target.item = null;
        target.content = null;
        target.left = null;
        target.right = null;
        target.dashed_line = null;
        target.rate = null;
        target.status = null;
        target.expire = null;
        target.dsp = null;
        target.cbx = null;
    }
}
