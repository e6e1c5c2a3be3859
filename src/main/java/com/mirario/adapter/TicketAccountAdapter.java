/*
 * Shows a list of account tickets as collapsible rows. getView reuses a recycled row through the
 * ViewHolder stored in its tag. It then fills amount, dates, status, used amount and source from
 * the TicketAccount at that position. Each row's expanded or collapsed state lives on the
 * TicketAccount itself through setExpand and isExpand, so it survives row recycling: the click
 * handler writes the flag and each later getView reads it back.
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
import com.mirario.enums.TicketStatus;
import com.mirario.model.TicketAccount;
import com.mirario.util.CommonUtils;

import java.util.List;

public class TicketAccountAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held as passed in. A null list makes getCount return 0, but getItem and getView index it
     * without a check.
     */
    private List<TicketAccount> accounts;

    public TicketAccountAdapter(Context context, List<TicketAccount> list) {
        this.context = context;
        this.accounts = list;
    }

    @Override
    public int getCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int i) {
        return accounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final TicketAccount ticketAccount = accounts.get(i);
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its holder stored as the tag only when there is nothing to
        // recycle; a recycled row already carries a holder from an earlier call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_ticket_account_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The detail panel and arrow are stored as keyed tags on base, so the click handler can
        // reach them from the clicked view alone.
        viewHolder.base.setTag(R.id.ll_info, viewHolder.info);
        viewHolder.base.setTag(R.id.iv_up_down, viewHolder.up_down);

        // The listener is replaced on every bind so it captures the TicketAccount of the current
        // position, not the one a recycled row last showed.
        viewHolder.base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View info = (View) v.getTag(R.id.ll_info);
                ImageView image = (ImageView) v.getTag(R.id.iv_up_down);

                // isShown is true only when the panel and all its ancestors are visible. A tap on
                // an open panel collapses it, sets the arrow to down and records false; a tap on a
                // closed panel does the reverse.
                if (info.isShown()) {
                    ticketAccount.setExpand(false);
                    info.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.down);
                } else {
                    ticketAccount.setExpand(true);
                    info.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.up);
                }

            }
        });

        // Reapplies the stored flag so a recycled row does not keep the panel state of the item it
        // showed before.
        if (ticketAccount.isExpand()) {
            viewHolder.info.setVisibility(View.VISIBLE);
            viewHolder.up_down.setImageResource(R.drawable.up);
        } else {
            viewHolder.info.setVisibility(View.GONE);
            viewHolder.up_down.setImageResource(R.drawable.down);
        }

        // Each text view is set in both branches, because leaving one unset on a missing value
        // would show stale text from the recycled row.
        if (ticketAccount.getFace() != null) {
            viewHolder.tv_amount.setText(CommonUtils.formatMoneyTwoDecimals(ticketAccount.getFace()) + "元");
        } else {
            viewHolder.tv_amount.setText("");
        }

        if (ticketAccount.getCreateTime() != null) {
            viewHolder.tv_getDate.setText("获取时间：" + CommonUtils.formatDate(ticketAccount.getCreateTime(), "yyyy-MM-dd"));
        } else {
            viewHolder.tv_getDate.setText("");
        }

        // Only KSY and YSY have their own labels; any other status, including null, gets the
        // expired label.
        if (ticketAccount.getStatus() == TicketStatus.KSY) {
            viewHolder.tv_status.setText("状态：未使用");
        } else if (ticketAccount.getStatus() == TicketStatus.YSY) {
            viewHolder.tv_status.setText("状态：已使用");
        } else {
            viewHolder.tv_status.setText("状态：已过期");
        }

        if (ticketAccount.getEndDate() != null) {
            viewHolder.tv_expire.setText("到期时间：" + CommonUtils.formatDate(ticketAccount.getEndDate(), "yyyy-MM-dd"));
        } else {
            viewHolder.tv_expire.setText("");
        }

        // The used amount is face minus the remaining amount, e.g. face 100.00 and surplus 30.50
        // give 69.50 before formatting and the 元 suffix. It needs both values; otherwise the text
        // is cleared.
        if (ticketAccount.getFace() != null && ticketAccount.getSurplusAmount() != null) {
            viewHolder.tv_usedAmount.setText("已使用：" + CommonUtils.formatMoneyTwoDecimals(ticketAccount.getFace().subtract(ticketAccount.getSurplusAmount())) + "元");
        } else {
            viewHolder.tv_usedAmount.setText("");
        }

        if (!CommonUtils.isBlank(ticketAccount.getShareUserName())) {
            viewHolder.tv_source.setText(ticketAccount.getShareUserName());
        } else {
            viewHolder.tv_source.setText("");
        }

        return convertView;
    }


    /**
     * Holds the row's views once per inflated row so getView does not search the view tree on each
     * bind. ButterKnife fills the annotated fields from the row in the constructor.
     */
    class ViewHolder {

        @Bind(R.id.rl_base)
        View base;
        @Bind(R.id.ll_info)
        View info;
        @Bind(R.id.iv_up_down)
        ImageView up_down;

        @Bind(R.id.tv_amount)
        TextView tv_amount;
        @Bind(R.id.tv_getDate)
        TextView tv_getDate;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.tv_expire)
        TextView tv_expire;
        @Bind(R.id.tv_usedAmount)
        TextView tv_usedAmount;
        @Bind(R.id.tv_source)
        TextView tv_source;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
