/*
 * Adapts a list of MasterIncome entries for a list view, one row per entry. A null list yields
 * zero rows. Rows are inflated from master_income_item only when no recycled view is given. The
 * ViewHolder stored as each row's tag is refilled with type name, date, status and formatted
 * amount on every getView call.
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
import com.mirario.model.MasterIncome;
import com.mirario.util.CommonUtils;

import java.util.List;

public class MasterIncomeAdapter extends BaseAdapter {

    private Context context;
    private List<MasterIncome> items;

    public MasterIncomeAdapter(Context context, List<MasterIncome> items) {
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
        // Each position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Recycled rows reuse their tagged holder; only new rows inflate the layout and bind
        // views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.master_income_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MasterIncome item = items.get(position);

        // All four fields are written on every call, so a reused row shows no leftover values from
        // its previous entry.
        holder.title.setText(item.getTypeName());
        holder.date.setText(item.getDateTime());
        holder.status.setText(item.getStatus());
        // The amount goes through formatMoneyTwoDecimals and gets the 元 suffix with no space in
        // between.
        holder.amount.setText(CommonUtils.formatMoneyTwoDecimals(item.getAmount()) + "元");

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_date)
        TextView date;
        @Bind(R.id.tv_status)
        TextView status;
        @Bind(R.id.tv_amount)
        TextView amount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
