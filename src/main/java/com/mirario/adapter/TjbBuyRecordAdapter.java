/*
 * Lists payment records as rows showing a masked user name, the payment time and the amount.
 * getView reuses a holder from the row's tag and fills it from the PaymentRecord at that position.
 * The holder's user icon is bound but never set here, so it shows whatever the layout supplies.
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
import com.mirario.model.PaymentRecord;
import com.mirario.util.CommonUtils;

import java.util.List;

public class TjbBuyRecordAdapter extends BaseAdapter {
    private Context context;
    private List<PaymentRecord> records;

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public TjbBuyRecordAdapter(Context context, List<PaymentRecord> data) {
        this.context = context;
        this.records = data;
    }

    @Override
    public int getCount() {
        // Null-safe row count. getRecord and getView assume the list is non-null.
        return records == null ? 0 : records.size();
    }

    public PaymentRecord getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tjb_investment_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PaymentRecord record = records.get(position);

        // Mask the user name, keeping only its first and last character
        String username = "";
        // Example: alice becomes a***e, and a one-character name x becomes x***x because both
        // substrings take the same character. Names that CommonUtils.isBlank rejects leave the
        // text empty.
        if (!CommonUtils.isBlank(record.getUserName())) {
            username = record.getUserName().substring(0, 1) + "***" + record.getUserName().substring(record.getUserName().length() - 1);
        }
        holder.username.setText(username);
        // Full timestamp down to seconds. A missing time clears the field so a recycled row does
        // not keep an old date.
        if (record.getPaymentTime() != null) {
            holder.date.setText(CommonUtils.formatDate(record.getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.date.setText("");
        }
        // The amount is shown with two decimals and, unlike the income list, with no currency
        // suffix.
        holder.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getPaymentAmount()));

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_user_icon)
        ImageView user_icon;
        @Bind(R.id.tv_username)
        TextView username;
        @Bind(R.id.tv_date)
        TextView date;
        @Bind(R.id.tv_amount)
        TextView amount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
