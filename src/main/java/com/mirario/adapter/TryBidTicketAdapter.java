/*
 * List adapter that shows coupons as selectable amount chips, backed by a list of UserCoupon.
 * Tapping a chip flips the coupon's checked flag in the model, swaps the background to match, and
 * asks a hosting TryBidBuyActivity to recompute its totals. Because the flag lives on the coupon,
 * selection survives row recycling, and getView restores the matching background.
 */
package com.mirario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.TryBidBuyActivity;
import com.mirario.model.UserCoupon;
import com.mirario.util.CommonUtils;

import java.util.List;

public class TryBidTicketAdapter extends BaseAdapter {

    private Context context;
    private List<UserCoupon> tickets;

    public TryBidTicketAdapter(Context context, List<UserCoupon> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return this.tickets == null ? 0 : this.tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return getTicket(position);
    }

    /**
     * Gives typed access to a coupon; like getItem, it needs a non-null list and a valid position.
     */
    public UserCoupon getTicket(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.try_bid_ticket_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the listener created for this row toggles this coupon, replacing any
        // listener left from the view's previous position.
        final UserCoupon ticket = tickets.get(position);

        // The amount is formatted with a scale argument of 0 and prefixed with the ¥ sign.
        holder.amount.setText("¥"+ CommonUtils.formatMoneyScale(ticket.getAmount(),0));
        if (ticket.isChecked()) {
            holder.amount.setBackgroundResource(R.drawable.try_bid_ticket_checked);
        } else {
            holder.amount.setBackgroundResource(R.drawable.try_bid_ticket);
        }

        // 点击金额切换选中状态
        holder.amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model flag is flipped before the background is chosen, so the drawable
                // always matches the new state; an unchecked coupon becomes checked and gets the
                // checked background.
                ticket.setChecked(!ticket.isChecked());
                if (ticket.isChecked())  v.setBackgroundResource(R.drawable.try_bid_ticket_checked);
                else                     v.setBackgroundResource(R.drawable.try_bid_ticket);
                // Totals are refreshed only when the adapter was built with a TryBidBuyActivity
                // context; any other host sees the flag change with no callback.
                if (context instanceof TryBidBuyActivity) {
                    ((TryBidBuyActivity)context).updateTotals();
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_amount) TextView amount;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
