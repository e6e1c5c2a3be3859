/*
 * Lists BidInfo entries in a ListView using tjb_info_project_listview_item rows. Each row shows
 * the title with the bid id, the formatted amount, and the label of the bid's status. Rows reuse a
 * ViewHolder stored in the view tag, and no click handling is set here.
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
import com.mirario.model.BidInfo;
import com.mirario.util.CommonUtils;

import java.util.List;

public class MyTjbInfoProjectAdapter extends BaseAdapter {

    private Context context;

    private List<BidInfo> bids;

    public MyTjbInfoProjectAdapter(Context context, List<BidInfo> bids) {
        this.context = context;
        this.bids = bids;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows.
        return bids == null ? 0 : bids.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly and is valid only for positions below getCount.
        return bids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        // A new row is inflated and bound once, while recycled rows reuse the holder from their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tjb_info_project_listview_item, null);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        BidInfo bid = bids.get(position);
        // For example, title "Loan" and bid id 7 give "Loan 7".
        h.title.setText(bid.getTitle() + " " + bid.getBidId());
        h.amount.setText(CommonUtils.formatMoneyTwoDecimals(bid.getAmount()));
        // Each bid must carry a non-null status, because its label is read without a check.
        h.status.setText(bid.getStatus().getLabel());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView title;

        @Bind(R.id.tv_amount)
        TextView amount;

        @Bind(R.id.tv_status)
        TextView status;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
