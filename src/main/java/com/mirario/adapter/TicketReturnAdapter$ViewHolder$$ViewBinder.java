/*
 * Binds the nine views of a TicketReturnAdapter row to its holder. item and content are stored as
 * plain View references with no cast. The two ticket-edge images, the DashedLine and the four
 * TextViews are cast to their field types. Every lookup is required, so a layout missing any of
 * these ids fails at bind time and names the field. unbind sets all nine fields back to null.
 */
package com.mirario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.widget.DashedLine;

public class TicketReturnAdapter$ViewHolder$$ViewBinder<T extends TicketReturnAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'item'");
    target.item = view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.iv_ticket_left, "field 'left'");
    target.left = finder.castView(view, R.id.iv_ticket_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.iv_ticket_right, "field 'right'");
    target.right = finder.castView(view, R.id.iv_ticket_right, "field 'right'");
    // The dashed divider is cast to the app's DashedLine widget, so the layout must declare that
    // type under dashed_line.
    view = finder.findRequiredView(source, R.id.dashed_line, "field 'dashed_line'");
    target.dashed_line = finder.castView(view, R.id.dashed_line, "field 'dashed_line'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'expire'");
    target.expire = finder.castView(view, R.id.tv_expire, "field 'expire'");
    view = finder.findRequiredView(source, R.id.tv_dsp, "field 'dsp'");
    target.dsp = finder.castView(view, R.id.tv_dsp, "field 'dsp'");
  }

  @Override public void unbind(T target) {
    target.item = null;
    target.content = null;
    target.left = null;
    target.right = null;
    target.dashed_line = null;
    target.amount = null;
    target.status = null;
    target.expire = null;
    target.dsp = null;
  }
}
