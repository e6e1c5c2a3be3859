/*
 * Lists ClaimsTransferInfo records in an AdapterView. getView reuses a passed-in row when there is
 * one and finds its ViewHolder in the view tag. It then writes the transferred amount, title, date
 * and status text, and shows the tag view only when getIsHx is Y. A tap on the row hands
 * ClaimsRecordDetailYzrActivity and the record's getId value, under the key "id", to
 * AppHelper.startActivity.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.ClaimsRecordDetailYzrActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.ClaimsTransferInfo;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

import java.util.List;

public class ClaimsRecordYzrAdapter extends BaseAdapter {
    private Context context;
    private List<ClaimsTransferInfo> records;

    public ClaimsRecordYzrAdapter(Context context, List<ClaimsTransferInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so getItem and getView, which index the list
        // directly, are not reached for it.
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
        // Only a fresh inflation builds a ViewHolder; reused rows take theirs back from the tag,
        // so the view lookups are not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.claims_record_yzr_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final ClaimsTransferInfo record = records.get(position);

        // The listener is set again on every bind, so a recycled row acts on the record it
        // currently shows rather than the one it was created for.
        vh.block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // This passes getId, whereas ClaimsRecordKzrAdapter passes getClaimsId, as the
                // value of "id".
                bundle.putInt("id", record.getId());
                AppHelper.startActivity(context, ClaimsRecordDetailYzrActivity.class, bundle, false);
            }
        });

        // Both branches set visibility, so a recycled row does not keep the previous record's tag
        // state.
        if (YesNoFlag.Y == record.getIsHx()) {
            vh.bankTag.setVisibility(View.VISIBLE);
        } else {
            vh.bankTag.setVisibility(View.GONE);
        }

        //转让金额
        vh.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getTransferClaimsAmount()));

        vh.title.setText(record.getTitle());

        //日期
        if (record.getClaimsCreateTime() != null) {
            // A null creation time clears the date in the else branch, so a recycled row shows no
            // leftover date.
            vh.date.setText(CommonUtils.formatDate(record.getClaimsCreateTime(), "yyyy-MM-dd"));
        } else {
            vh.date.setText("");
        }

        //状态
        vh.status.setText(record.getStatus());

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.block)
        View block;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_date)
        TextView date;
        @Bind(R.id.tv_amount)
        TextView amount;
        @Bind(R.id.tv_status)
        TextView status;
        @Bind(R.id.tv_bankTag)
        TextView bankTag;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
