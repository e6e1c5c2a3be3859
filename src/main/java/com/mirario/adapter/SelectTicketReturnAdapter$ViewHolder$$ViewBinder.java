/*
 * Links SelectTicketReturnAdapter.ViewHolder's ten fields to the views of a voucher row and clears
 * them in unbind. ButterKnife.bind locates this class through the holder's class name. Every id is
 * required, so a layout lacking one fails at bind time, and the message names the field.
 */
package com.mirario.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mirario.R;

public class SelectTicketReturnAdapter$ViewHolder$$ViewBinder<T extends SelectTicketReturnAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'item'");
        // item and content are declared as View, so the found view is assigned directly without a
        // cast check.
        target.item = view;
        view = finder.findRequiredView(source, R.id.rl_content, "field 'content'");
        target.content = view;
        view = finder.findRequiredView(source, R.id.iv_ticket_left, "field 'left'");
        target.left = finder.castView(view, R.id.iv_ticket_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.iv_ticket_right, "field 'right'");
        target.right = finder.castView(view, R.id.iv_ticket_right, "field 'right'");
        view = finder.findRequiredView(source, R.id.dashed_line, "field 'dashed_line'");
        target.dashed_line = finder.castView(view, R.id.dashed_line, "field 'dashed_line'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
        // This row has an amount TextView where the coupon row has a rate. castView fails with the
        // field description if tv_amount is not a TextView.
        target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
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
        // Setting all ten fields back to null releases the holder's references to the row's views.
        target.item = null;
        target.content = null;
        target.left = null;
        target.right = null;
        target.dashed_line = null;
        target.amount = null;
        target.status = null;
        target.expire = null;
        target.dsp = null;
        target.cbx = null;
    }
}
