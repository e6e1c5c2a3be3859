/*
 * Adapts a list of InvestRecord2 entries to list rows that each show the user name, bid time and
 * payment amount. getView inflates the row layout only for a new row and stores a ViewHolder in
 * its tag. On reuse it takes the holder back from the tag, then fills the text views from the
 * record at that position.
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
import com.mirario.model.InvestRecord2;
import com.mirario.util.CommonUtils;

import java.util.List;

public class BidBuyRecordAdapter extends BaseAdapter {

	private Context context;
	private List<InvestRecord2> records;

	
	@Override
	public Object getItem(int arg0) {
		return getRecord(arg0);
	}
	
	public BidBuyRecordAdapter(Context page, List<InvestRecord2> records) {
		this.context = page;
		this.records = records;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return records == null ? 0 : records.size();
	}

	/**
	 * Expects a non-null list and a position from 0 to size minus 1.
	 */
	public InvestRecord2 getRecord(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated without a parent; the ViewHolder binds its views once here, so reused rows
			// skip the lookups and only refill text.
			convertView = LayoutInflater.from(context).inflate(R.layout.bid_investment_record_item, null);
            holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
            holder = (ViewHolder) convertView.getTag();
		}
		
		InvestRecord2 record =  records.get(position);

        holder.username.setText(record.getUname());
        // With no bid time the date view is cleared.
        if(record.getBidTime()!=null){
            holder.date.setText(CommonUtils.formatDate(record.getBidTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.date.setText("");
        }
        holder.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getPaymentAmount()));

		return convertView;
	}

    class ViewHolder {

        @Bind(value = R.id.iv_user_icon)
        ImageView user_icon;

        @Bind(value=R.id.tv_username)
        TextView username;

        @Bind(value=R.id.tv_date)
        TextView date;

        @Bind(value = R.id.tv_amount)
        TextView amount;


        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
