/*
 * Lists CreditInfo entries as rows showing a full name and a formatted credit total. A null list
 * gives zero rows. Rows are inflated from master_will_income_record_item only when no recycled
 * view is passed in, with the ViewHolder kept as the row's tag and refilled on each getView call.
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
import com.mirario.model.CreditInfo;
import com.mirario.util.CommonUtils;

import java.util.List;

public class MasterWillIncomeRecordAdapter extends BaseAdapter {

    private Context context;
    private List<CreditInfo> items;

    public MasterWillIncomeRecordAdapter(Context context, List<CreditInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Only fresh rows inflate and bind; recycled ones fetch their holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.master_will_income_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CreditInfo item = items.get(position);

        holder.username.setText(item.getFullName());
        // The credit total is formatted by formatMoneyTwoDecimals and followed by a space and 元.
        holder.amount.setText(CommonUtils.formatMoneyTwoDecimals(item.getTotalCredits()) + " 元");

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.tv_username)
        TextView username;
        @Bind(R.id.tv_amount)
        TextView amount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
