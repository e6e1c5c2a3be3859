/*
 * Supplies ClaimsRecord rows to an AdapterView from the list given to the constructor. getView
 * reuses a passed-in row view when there is one, recovering its ViewHolder from the view tag, then
 * fills in amount, title and date and shows or hides a tag according to getIsHx. On every call it
 * attaches new click listeners: the transfer button chooses one of two transfer activities by that
 * same flag, and the whole row goes to MyInvestmentDetailActivity. Both listeners pass the
 * record's claims id.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.ClaimsTransferActivity;
import com.mirario.activity.ClaimsTransferForCGActivity;
import com.mirario.activity.MyInvestmentDetailActivity;
import com.mirario.enums.InvestmentStatus;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.ClaimsRecord;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

import java.util.List;

public class ClaimsRecordKzrAdapter extends BaseAdapter {
    private Context context;
    private List<ClaimsRecord> records;

    public ClaimsRecordKzrAdapter(Context context, List<ClaimsRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown; getItem and getView index the list
        // directly and rely on positions staying below this count.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored in the tag; later reuses then skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.claims_record_kzr_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The record is final so the listeners below can capture it, and because the listeners are
        // replaced on every call, a recycled row always acts on the record it currently shows.
        final ClaimsRecord record = records.get(position);
        //可转让金额
        vh.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getNowClaimsAmount()));
        vh.title.setText(record.getTitle());

        if (record.getClaimsCreateTime() != null) {
            vh.date.setText(CommonUtils.formatDate(record.getClaimsCreateTime(), "yyyy-MM-dd"));
        } else {
            vh.date.setText("");
        }


        // Both branches set visibility, so a recycled row never keeps the tag state of the record
        // it showed before.
        if (YesNoFlag.Y == record.getIsHx()) {
            vh.bankTag.setVisibility(View.VISIBLE);
        } else {
            vh.bankTag.setVisibility(View.GONE);
        }

        vh.btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", record.getClaimsId());
                // A getIsHx of Y hands ClaimsTransferForCGActivity to AppHelper.startActivity, and
                // anything else, including a null flag, hands ClaimsTransferActivity. In both
                // cases the bundle carries the claims id under "id".
                if(YesNoFlag.Y == record.getIsHx()){
                    AppHelper.startActivity(context, ClaimsTransferForCGActivity.class, bundle, false);
                }else {
                    AppHelper.startActivity(context, ClaimsTransferActivity.class, bundle, false);
                }

            }
        });

        vh.block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", record.getClaimsId());
                // The type string is InvestmentStatus.HKZ's toString, so every row of this adapter
                // sends the same type.
                bundle.putString("type", InvestmentStatus.HKZ.toString());
                AppHelper.startActivity(context, MyInvestmentDetailActivity.class, bundle, false);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.block)
        View block;
        //转让按钮
        @Bind(R.id.btn_transfer)
        Button btn_transfer;
        //title
        @Bind(R.id.tv_title)
        TextView title;
        //tag
        @Bind(R.id.tv_bankTag)
        TextView bankTag;
        //date
        @Bind(R.id.tv_date)
        TextView date;
        //金额
        @Bind(R.id.tv_amount)
        TextView amount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
