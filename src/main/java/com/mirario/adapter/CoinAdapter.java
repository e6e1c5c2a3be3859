/*
 * Lists IntegralRecord entries, one row per record, showing the remark, the change time as
 * yyyy/MM/dd, and a signed point amount. Rows are recycled through a ViewHolder kept in the view
 * tag, and no click handling is attached.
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
import com.mirario.enums.BillType;
import com.mirario.model.IntegralRecord;
import com.mirario.util.CommonUtils;

import java.util.List;

public class CoinAdapter extends BaseAdapter {

    private Context context;
    private List<IntegralRecord> records;

    public CoinAdapter(Context context, List<IntegralRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView shows no rows.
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
        // A new row is inflated only when no recycled one is passed in, and its holder is stored
        // in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_coin_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final IntegralRecord record = records.get(position);

        // Null remarks and times are written as empty text, so a recycled row does not keep the
        // previous record's values.
        if (record.getRemark() != null) {
            vh.title.setText(record.getRemark());
        } else {
            vh.title.setText("");
        }
        if (record.getChangeTime() != null) {
            vh.date.setText(CommonUtils.formatDate(record.getChangeTime(), "yyyy/MM/dd"));
        } else {
            vh.date.setText("");
        }

        // Only a change type of BillType.Z gets a plus sign. Any other type, and a null type, gets
        // a minus, so an integral of 20 shows as +20 or -20.
        if (record.getChangeType() != null && record.getChangeType() == BillType.Z) {
            vh.num.setText("+" + record.getIntegral());
        } else {
            vh.num.setText("-" + record.getIntegral());
        }


        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_date)
        TextView date;
        @Bind(R.id.tv_num)
        TextView num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
