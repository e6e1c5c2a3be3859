/*
 * Renders a list of CashVoucher tickets as ticket-shaped rows, using one shared layout for every
 * item. getView reuses a holder cached in the row's tag and sets the amount. It then picks a
 * colour scheme and status badge from the voucher's CouponStatus, writes the validity period and
 * asks buildUsageText for the usage conditions. Rows are recycled, so every status branch sets the
 * backgrounds, edge images, line colour and badge visibility explicitly. This keeps one voucher's
 * look from carrying over to the next.
 */
package com.mirario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.enums.CouponStatus;
import com.mirario.model.CashVoucher;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.DashedLine;

import java.util.List;

public class TicketReturnAdapter extends BaseAdapter {
    private Context context;
    private List<CashVoucher> tickets;

    /**
     * Stores the list reference. A null list yields zero rows through getCount.
     */
    public TicketReturnAdapter(Context context, List<CashVoucher> data) {
        this.context = context;
        this.tickets = data;
    }

    @Override
    public int getCount() {
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_ticket_return_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CashVoucher ticket = tickets.get(position);
        // The amount text is cleared when no amount is present.
        if (ticket.getAmount() != null) {
            holder.amount.setText(CommonUtils.trimTrailingZeros(ticket.getAmount()));
        } else {
            holder.amount.setText("");
        }

        // WSY rows get the normal ticket colours and no badge. Hiding the status view matters
        // because a recycled row may still be showing a badge.
        if (ticket.getStatus() == CouponStatus.WSY) {
            holder.status.setText("");
            holder.status.setVisibility(View.GONE);

            holder.item.setBackgroundResource(R.color.ticket_bg);
            holder.content.setBackgroundResource(R.color.ticket_content_bg);
            holder.left.setImageResource(R.drawable.ticket_left_bg);
            holder.right.setImageResource(R.drawable.ticket_right_bg);
            holder.dashed_line.setColor(R.color.ticket_content_line_bg);
        } else if (ticket.getStatus() == CouponStatus.YSY) {
            holder.status.setText("已使用");
            holder.status.setBackgroundResource(R.drawable.ticket_used_bg);
            holder.status.setVisibility(View.VISIBLE);

            holder.item.setBackgroundResource(R.color.ticket_unable_bg);
            holder.content.setBackgroundResource(R.color.ticket_unable_content_bg);
            holder.left.setImageResource(R.drawable.ticket_unable_left_bg);
            holder.right.setImageResource(R.drawable.ticket_unable_right_bg);
            holder.dashed_line.setColor(R.color.ticket_unable_content_line_bg);
        } else {
            holder.status.setText("已过期");
            holder.status.setBackgroundResource(R.drawable.ticket_expiry_bg);
            holder.status.setVisibility(View.VISIBLE);

            holder.item.setBackgroundResource(R.color.ticket_unable_bg);
            holder.content.setBackgroundResource(R.color.ticket_unable_content_bg);
            holder.left.setImageResource(R.drawable.ticket_unable_left_bg);
            holder.right.setImageResource(R.drawable.ticket_unable_right_bg);
            holder.dashed_line.setColor(R.color.ticket_unable_content_line_bg);
        }

        // Shows the period as start - end in yyyy.MM.dd form. If formatting throws, the error is
        // logged and the view keeps its earlier text.
        try {
            holder.expire.setText(CommonUtils.formatDate(ticket.getStartDate(), "yyyy.MM.dd") + " - " + CommonUtils.formatDate(ticket.getEndDate(), "yyyy.MM.dd"));
        } catch (Exception e) {
            Logger.logError(e);
        }

        holder.dsp.setText(buildUsageText(ticket));

        return convertView;
    }

    /**
     * Builds two lines: the first says which projects the voucher applies to, the second gives the
     * minimum investment. Cash type 1 reads 直投 (direct investment) and any other type reads 转让
     * (transfer); a use cycle of 0 means all such projects. For type 1, cycle 3 and an invest
     * money that prints as 100, the result is 适用于3个月及以上直投项目, then 满100元可用 on the next line. For
     * type 2 with cycle 0, the first line is 适用于所有转让项目. Any exception is logged and yields an
     * empty string.
     */
    public String buildUsageText(CashVoucher ticket) {
        String usageText = "";
        try {
            String voucherType = ticket.getCashType() == 1 ? "直投" : "转让";
            String day = "天";
            if (ticket.getUseCycle() == 0) {
                usageText = "适用于所有" + voucherType + "项目\n";
            } else {
                // Direct-investment vouchers count the cycle in months, others in days
                if (ticket.getCashType() == 1) {
                    day = "个月";
                }
                usageText = "适用于" + ticket.getUseCycle() + day + "及以上" + voucherType + "项目\n";
            }

            usageText += "满" + ticket.getInvestMoney() + "元可用";
        } catch (Exception e) {
            Logger.logError(e);
            usageText = "";
        }

        return usageText;
    }

    /**
     * Holds the row's views, looked up once through ButterKnife, so getView skips repeated lookups
     * on recycled rows.
     */
    class ViewHolder {
        @Bind(R.id.ll_item)
        View item;
        @Bind(R.id.rl_content)
        View content;
        @Bind(R.id.iv_ticket_left)
        ImageView left;
        @Bind(R.id.iv_ticket_right)
        ImageView right;
        @Bind(R.id.dashed_line)
        DashedLine dashed_line;
        @Bind(R.id.tv_amount)
        TextView amount;
        @Bind(R.id.tv_status)
        TextView status;
        @Bind(R.id.tv_expire)
        TextView expire;
        @Bind(R.id.tv_dsp)
        TextView dsp;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
