/*
 * Lists cash vouchers (CashVoucher) for a pending investment and marks each one usable or not.
 * getView maps the voucher's cash type to a ZT or ZR project code and compares it with the
 * adapter's type. It checks investAmount against the voucher's minimum and, when a use cycle is
 * set, holdDuration against that cycle, building the description text in the same step. The
 * verdict is stored on the voucher with setEnable and controls styling and clicks. Taps keep at
 * most one voucher selected in the shared list.
 */
package com.mirario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.model.CashVoucher;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.widget.DashedLine;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description:代金券Item适配器
 */

public class SelectTicketReturnAdapter extends BaseAdapter {
    /**
     * The project code the voucher's derived code must equal. Inside getView a local of the same
     * name hides it, so it is read there as this.type.
     */
    String type = "";
    String tag = "";
    private Context context = null;
    private List<CashVoucher> tickets = null;
    int holdDuration;
    /**
     * Converted to BigDecimal before it is compared with the voucher's minimum.
     */
    double investAmount; //投资金额
    
    @Override
    public Object getItem(int position) {
        return getTicket(position);
    }
    
    public SelectTicketReturnAdapter(Context context, List<CashVoucher> tickets, String type, String tag, int holdDuration, double investAmount) {
        this.context = context;
        this.tickets = tickets;
        this.type = type;
        this.tag = tag;
        this.holdDuration = holdDuration;
        this.investAmount = investAmount;
    }
    
    @Override
    public int getCount() {
        return tickets == null ? 0 : tickets.size();
    }
    
    public CashVoucher getTicket(int position) {
        return tickets.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bid_select_ticket_return_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        final CashVoucher ticket = tickets.get(position);
        
        // The amount is shown with trailing zeros trimmed, and only when it is non-null.
        if (ticket.getAmount() != null) {
            String s = CommonUtils.trimTrailingZeros(ticket.getAmount());
            holder.amount.setText(s);
        } else {
            holder.amount.setText("");
        }
        
        try {
            // 有效期
            String beginDateStr = CommonUtils.formatDate(ticket.getStartDate(), "yyyy.MM.dd");
            String endDateStr = CommonUtils.formatDate(ticket.getEndDate(), "yyyy.MM.dd");
            holder.expire.setText(beginDateStr + " - " + endDateStr);
        } catch (Exception e) {
            Logger.logError(e);
        }
        
        // 描述
        boolean isEnable = false;
        try {
            String type;
            String title;
            // Cash type 1 maps to code ZT and its label; any other value maps to ZR.
            if (ticket.getCashType() == 1) {
                type = "ZT";
                title = "\u76f4\u6295";
            } else {
                type = "ZR";
                title = "\u8f6c\u8ba9";
            }
            String suit;
            // A use cycle of 0 drops the duration check, so only the code match and investAmount
            // >= investMoney count.
            if (ticket.getUseCycle() == 0) {//所有标的可用
                suit = "\u9002\u7528\u4e8e\u6240\u6709" + title + "\u9879\u76ee\n";
                // new BigDecimal(double) keeps the double's exact value, and compareTo ignores
                // scale. So investAmount 5000 against an investMoney of 5000.00 compares as 0 and
                // enables the voucher. The code is tested first, so investMoney is read only when
                // the codes match.
                if (type.equals(this.type) && (new BigDecimal(investAmount)).compareTo(ticket.getInvestMoney()) >= 0) {
                    isEnable = true;
                } else {
                    isEnable = false;
                }
            } else {
                String unit;
                // The unit label also follows the cash type: one label for type 1, another for
                // every other type.
                unit = ticket.getCashType() == 1 ? "\u4e2a\u6708" : "\u5929";
                suit = "\u9002\u7528\u4e8e" + ticket.getUseCycle() + unit + "\u53ca\u4ee5\u4e0a" + title + "\u9879\u76ee\n";
                // All three conditions must hold: matching code, holdDuration >= useCycle, and
                // investAmount at least the minimum. With useCycle 3 and holdDuration 2, the
                // voucher stays disabled even when the amount is enough.
                if (type.equals(this.type) && holdDuration >= ticket.getUseCycle() && (new BigDecimal(investAmount)).compareTo(ticket.getInvestMoney()) >= 0) {
                    isEnable = true;
                } else {
                    isEnable = false;
                }
            }
            
            // The description is the suitability line followed by the minimum investMoney, wrapped
            // in fixed text.
            String content = suit + "\u6ee1" + ticket.getInvestMoney() + "\u5143\u53ef\u7528";
            holder.dsp.setText(content);
        } catch (Exception e) {
            // A failure is only logged. If it happens before the check, isEnable stays false and
            // the description keeps its earlier text.
            Logger.logError(e);
        }
        
        // 是否可用
        ticket.setEnable(isEnable);
        
        // Every styled view is set in both branches, so a recycled row never keeps the other
        // state's look.
        if (isEnable) {
            holder.cbx.setVisibility(View.VISIBLE);
            holder.status.setText("");
            holder.status.setVisibility(View.GONE);
            holder.item.setBackgroundResource(R.color.ticket_bg);
            holder.content.setBackgroundResource(R.color.ticket_content_bg);
            holder.left.setImageResource(R.drawable.ticket_left_bg);
            holder.right.setImageResource(R.drawable.ticket_right_bg);
            holder.dashed_line.setColor(R.color.ticket_content_line_bg);
        } else {
            holder.cbx.setVisibility(View.INVISIBLE);
            holder.status.setText("\u4e0d\u53ef\u7528");
            holder.status.setBackgroundResource(R.drawable.ticket_expiry_bg);
            holder.status.setVisibility(View.VISIBLE);
            holder.item.setBackgroundResource(R.color.ticket_unable_bg);
            holder.content.setBackgroundResource(R.color.ticket_unable_content_bg);
            holder.left.setImageResource(R.drawable.ticket_unable_left_bg);
            holder.right.setImageResource(R.drawable.ticket_unable_right_bg);
            holder.dashed_line.setColor(R.color.ticket_unable_content_line_bg);
        }
        
        // The checkbox follows the model's select flag on each bind, replacing whatever a recycled
        // view showed.
        if (ticket.isSelect()) {
            holder.cbx.setChecked(true);
        } else {
            holder.cbx.setChecked(false);
        }
        
        if (isEnable) {
            // Tapping an enabled row toggles this voucher, matched by reference, clears all others
            // and redraws the list, so at most one voucher is selected.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (CashVoucher voucher : tickets) {
                        if (voucher == ticket) {
                            voucher.setSelect(!voucher.isSelect());
                        } else {
                            voucher.setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            // A no-op listener overwrites any listener that a recycled row kept from an enabled
            // voucher.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        
        return convertView;
    }
    
    /**
     * Views of one voucher row, bound by ButterKnife and kept as the row's tag.
     */
    class ViewHolder {
        @Bind({R.id.ll_item})
        View item;
        @Bind({R.id.rl_content})
        View content;
        @Bind({R.id.iv_ticket_left})
        ImageView left;
        @Bind(R.id.iv_ticket_right)
        ImageView right;
        @Bind(R.id.dashed_line)
        DashedLine dashed_line;
        @Bind({R.id.tv_amount})
        TextView amount;
        @Bind({R.id.tv_status})
        TextView status;
        @Bind({R.id.tv_expire})
        TextView expire;
        @Bind({R.id.tv_dsp})
        TextView dsp;
        @Bind({R.id.cbx_select})
        CheckBox cbx;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
}
