/*
 * Shows a list of transaction records, one row per record, with the business type name, the date
 * as MM/dd and a signed amount. Rows reuse recycled views through a holder kept in the view's tag.
 * A tap on a row opens FundRecordDetailActivity with the record in a Bundle under "fund". The
 * constructor keeps the caller's list reference.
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
import com.mirario.activity.FundRecordDetailActivity;
import com.mirario.model.TransactionRecord;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class FundRecordAdapter extends BaseAdapter {

    private Context context;
    private List<TransactionRecord> records;

    public FundRecordAdapter(Context context, List<TransactionRecord> records) {
        super();
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem and getView still need a non-null list.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listener can capture the record of this position.
        final TransactionRecord record = this.records.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.fund_record_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Replaced on each bind, so a recycled row opens the record it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // putSerializable needs TransactionRecord to be Serializable; the detail screen
                // reads it back under "fund".
                bundle.putSerializable("fund", record);
                AppHelper.startActivity(context, FundRecordDetailActivity.class, bundle, false);
            }
        });
        holder.title.setText(record.getBusiTypeName());
        // A null time clears the date.
        if (null != record.getBusiTime()) {
            holder.date.setText(CommonUtils.formatDate(record.getBusiTime(), "MM/dd"));
        } else {
            holder.date.setText("");
        }
        // Only a positive income is shown as is. A null, zero or negative income shows the
        // expenses with a leading minus: income 0 and expenses 30 gives "-" followed by the
        // formatted 30.
        if (null != record.getIncome() && record.getIncome().compareTo(BigDecimal.ZERO) > 0) {
            holder.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getIncome()));
        } else {
            holder.amount.setText("-" + CommonUtils.formatMoneyTwoDecimals(record.getExpenses()));
        }
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.tv_amount)
        TextView amount;

        @Bind(R.id.tv_date)
        TextView date;

        @Bind(R.id.tv_title)
        TextView title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
