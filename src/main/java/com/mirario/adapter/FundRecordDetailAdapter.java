/*
 * Shows key/value pairs from DetailItem objects, one pair per row, with the key in one TextView
 * and the value in another. Recycled views are reused through a holder kept in the view's tag. The
 * constructor keeps the caller's list.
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
import com.mirario.model.DetailItem;

import java.util.List;

public class FundRecordDetailAdapter extends BaseAdapter {

    private Context context;
    private List<DetailItem> details;

    public FundRecordDetailAdapter(Context context, List<DetailItem> details) {
        super();
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated only when no recycled view is given; otherwise the holder comes from the
            // tag set here.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.fund_record_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a recycled row never keeps the old pair.
        DetailItem item = this.details.get(position);
        holder.tv_key.setText(item.getKey());
        holder.tv_value.setText(item.getValue());
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.tv_key)
        TextView tv_key;

        @Bind(R.id.tv_value)
        TextView tv_value;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
