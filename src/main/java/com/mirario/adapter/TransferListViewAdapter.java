/*
 * List adapter for transferable claim rows backed by a list of BidInfo2. getView reuses row views
 * through a ButterKnife-bound ViewHolder stored in the view tag. It then fills the title, tags,
 * combined yield, discount, remaining days and amount, and shows either a progress wave or a
 * finished image depending on the bid's status. Tapping a row opens ClaimsDetailActivity with the
 * bid id. Because rows are recycled, every branch sets each widget's visibility explicitly, so
 * state from a previous bid does not carry over.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.ClaimsDetailActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.BidInfo2;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.widget.WaveLoadingView;

import java.math.BigDecimal;
import java.util.List;

public class TransferListViewAdapter extends BaseAdapter {

    private Context context;
    private List<BidInfo2> bids;

    public TransferListViewAdapter(Context context, List<BidInfo2> bids) {
        this.context = context;
        this.bids = bids;
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem and getView read the list directly and rely on this
        // count.
        return this.bids == null ? 0 : this.bids.size();
    }

    @Override
    public Object getItem(int position) {
        return this.bids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.transfer_item, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the view's tag, and the else branch recovers it from there
            // for a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below captures this row's bid; each bind replaces
        // the listener left from the view's previous position.
        final BidInfo2 bid = this.bids.get(position);

        // 点击整个Item
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle passParams = new Bundle();
                // Only the bid id is passed to the detail screen, under the "id" key.
                passParams.putInt("id", bid.getId());
                AppHelper.startActivity(context, ClaimsDetailActivity.class, passParams, false);
            }
        });

        // 债权名称
        holder.title.setText(bid.getBidTitle()+" "+bid.getBidCode());

        // 隐藏新客标签
        holder.isNewPerson.setVisibility(View.GONE);

        // 隐藏奖励标签
        holder.haveAward.setVisibility(View.GONE);

        // 是否显示转让标签、银行标签
        if (bid.getIsHx() == YesNoFlag.Y) {
            // A Y flag shows the bank tag and hides the transfer tag whatever the remaining days.
            holder.transferTip.setVisibility(View.GONE);
            holder.bankTip.setVisibility(View.VISIBLE);
        } else {
            holder.bankTip.setVisibility(View.GONE);
            // The transfer tag needs more than 30 remaining days: 31 shows it and 30 hides it.
            if (bid.getBidRemainingDays() > 30) {
                holder.transferTip.setVisibility(View.VISIBLE);
            } else {
                holder.transferTip.setVisibility(View.GONE);
            }
        }

        // 收益率（基础收益率+加息收益率）
        BigDecimal income = bid.getBaseIncomeRate();
        // The extra rate is added only when it is present and positive. For example, a base of 8.5
        // plus an extra of 1.5 gives 10.0 before formatting, while a null or zero extra leaves the
        // base alone. The base rate must be non-null.
        if (bid.getAddIncomeRate()!=null && bid.getAddIncomeRate().compareTo(BigDecimal.ZERO)>0)
            income =  income.add(bid.getAddIncomeRate());
        holder.rate.setText(CommonUtils.formatMoney(income)+"%");

        // 隐藏add_rate和add_rate_1两个textView
        holder.add_rate.setVisibility(View.GONE);
        holder.add_rate_1.setVisibility(View.GONE);

        // 折让率
        if(bid.getDiscount().compareTo(new BigDecimal("0")) == 1){
            // compareTo returns 1 only for a positive discount. The stored fraction is scaled to
            // percent, so 0.05 times 100 gives 5.00 before formatting. getDiscount must be
            // non-null.
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText(CommonUtils.formatMoney(bid.getDiscount().multiply(new BigDecimal("100")))+"%");
        }else{
            holder.discount.setVisibility(View.GONE);
            // Clearing the text as well as hiding the view keeps a recycled row from holding the
            // previous bid's value.
            holder.discount.setText("");
        }

        // 剩余期限
        holder.cycle.setText("期限 "+bid.getBidRemainingDays()+" 天");

        // 剩余金额
        holder.surplus.setText("剩余金额 "+CommonUtils.formatMoneyTwoDecimals(bid.getRemainClaimsAmount())+" 元");

        // 波浪控件/状态图片
        if (bid.getStatus()!=null) {
            switch (bid.getStatus()) {
                // Status N shows the wave view filled to the buy progress; any other non-null
                // status shows the ywc drawable instead. A null status hides both.
                case N:
                    holder.waveView.setVisibility(View.VISIBLE);
                    holder.status_img.setVisibility(View.GONE);
                    holder.waveView.setProgressValue(bid.getBuyProgress());
                    break;
                default:
                    holder.status_img.setVisibility(View.VISIBLE);
                    holder.waveView.setVisibility(View.GONE);
                    holder.status_img.setImageResource(R.drawable.ywc);
                    break;
            }
        } else {
            holder.waveView.setVisibility(View.GONE);
            holder.status_img.setVisibility(View.GONE);
        }


        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title) TextView title;
        @Bind(R.id.tv_isNewPerson) TextView isNewPerson;
        @Bind(R.id.tv_haveAward) TextView haveAward;
        @Bind(R.id.tv_transferTip) TextView transferTip;
        @Bind(R.id.tv_discount) TextView discount;
        @Bind(R.id.tv_bankTip) TextView bankTip;
        @Bind(R.id.tv_rate) TextView rate;
        @Bind(R.id.tv_add_rate) TextView add_rate;
        @Bind(R.id.tv_add_rate_1) TextView add_rate_1;
        @Bind(R.id.tv_cycle) TextView cycle;
        @Bind(R.id.tv_surplus) TextView surplus;
        @Bind(R.id.iv_status_img) ImageView status_img;
        @Bind(R.id.waveLoadingView) WaveLoadingView waveView;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
