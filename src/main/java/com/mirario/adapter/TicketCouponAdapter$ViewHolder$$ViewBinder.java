/*
 * Binds the views of one coupon row into a TicketCouponAdapter.ViewHolder and clears them again.
 * bind finds each id in the source and casts the image views, the DashedLine and the text views to
 * the holder's field types. unbind nulls the same nine fields. These ids must match both the
 * holder's @Bind annotations and the my_ticket_coupon_item layout the adapter inflates.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.DashedLine;

public class TicketCouponAdapter$ViewHolder$$ViewBinder<T extends TicketCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.item = finder.findRequiredView(source, R.id.ll_item, "field 'item'");
    target.content = finder.findRequiredView(source, R.id.rl_content, "field 'content'");
    // castView checks the found view against the field's declared type, so a view of the wrong
    // class under this id fails here, during bind.
    target.left = finder.castView(finder.findRequiredView(source, R.id.iv_ticket_left, "field 'left'"), R.id.iv_ticket_left, "field 'left'");
    target.right = finder.castView(finder.findRequiredView(source, R.id.iv_ticket_right, "field 'right'"), R.id.iv_ticket_right, "field 'right'");
    target.dashed_line = finder.castView(finder.findRequiredView(source, R.id.dashed_line, "field 'dashed_line'"), R.id.dashed_line, "field 'dashed_line'");
    target.rate = finder.castView(finder.findRequiredView(source, R.id.tv_rate, "field 'rate'"), R.id.tv_rate, "field 'rate'");
    target.status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'status'"), R.id.tv_status, "field 'status'");
    target.expire = finder.castView(finder.findRequiredView(source, R.id.tv_expire, "field 'expire'"), R.id.tv_expire, "field 'expire'");
    target.dsp = finder.castView(finder.findRequiredView(source, R.id.tv_dsp, "field 'dsp'"), R.id.tv_dsp, "field 'dsp'");
  }

  @Override public void unbind(T target) {
    // After unbind, each field is null until the holder is bound again.
    target.item = null;
    target.content = null;
    target.left = null;
    target.right = null;
    target.dashed_line = null;
    target.rate = null;
    target.status = null;
    target.expire = null;
    target.dsp = null;
  }
}
