/*
 * Shows ClaimsRecord rows through BaseListAdapter, reading the inherited context and items fields.
 * It inflates the same row layout as ClaimsRecordKzrAdapter, but it always shows the tag view and
 * hides the transfer button. That leaves a tap on the row as its only action, which hands
 * MyInvestmentDetailActivity and the claims id to AppHelper.startActivity.
 */
package com.mirario.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.MyInvestmentDetailActivity;
import com.mirario.enums.InvestmentStatus;
import com.mirario.model.ClaimsRecord;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

@Deprecated
public class ClaimsRecordSqzAdapter extends BaseListAdapter<ClaimsRecord> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.claims_record_kzr_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // These two visibility calls run on every bind, not only after inflation, so new and
        // recycled rows end up in the same state.
        vh.depositTag.setVisibility(View.VISIBLE);
        vh.btn_transfer.setVisibility(View.GONE);

        // items is indexed directly, so position must lie inside that list.
        final ClaimsRecord record = items.get(position);
        //金额
        vh.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getNowClaimsAmount()));
        vh.title.setText(record.getTitle());

        if (record.getClaimsCreateTime() != null) {
            vh.date.setText(CommonUtils.formatDate(record.getClaimsCreateTime(), "yyyy-MM-dd"));
        } else {
            vh.date.setText("");
        }

        vh.block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", record.getClaimsId());
                bundle.putString("type", InvestmentStatus.HKZ.toString());
                AppHelper.startActivity(context, MyInvestmentDetailActivity.class, bundle, false);
            }
        });
        return convertView;
    }

    /**
     * The constructor is protected and passes null for both super arguments, so only subclasses or
     * code in this package can create an instance.
     */
    protected ClaimsRecordSqzAdapter() {
        super(null, null);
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
        //date
        @Bind(R.id.tv_date)
        TextView date;
        //金额
        @Bind(R.id.tv_amount)
        TextView amount;
        //易存管标记
        @Bind(R.id.tv_bankTag)
        TextView depositTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
