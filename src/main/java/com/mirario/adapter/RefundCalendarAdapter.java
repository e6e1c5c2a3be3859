/*
 * Feeds a ListView with one row per RefundCalendarItem, showing its time, title, business type
 * name and its amount formatted to two decimals. Rows are inflated once and then recycled. The
 * ViewHolder, filled through ButterKnife, is stored as the row's tag, so later getView calls reuse
 * its TextViews instead of looking them up again.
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
import com.mirario.model.RefundCalendarItem;
import com.mirario.util.CommonUtils;

import java.util.List;

/**
 * @Description:回款日历Item适配器
 */

public class RefundCalendarAdapter extends BaseAdapter {
    
    private Context context = null;
    /**
     * The list is held by reference, so changes the owner makes show after notifyDataSetChanged; a
     * null list gives zero rows.
     */
    private List<RefundCalendarItem> items = null;
    
    public RefundCalendarAdapter(Context context, List<RefundCalendarItem> items) {
        super();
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
        // Every row reports id 0.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        
        if (convertView == null) {
            // With a null parent the inflater does not apply the layout root's layout params
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.refund_callendar_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder from the first branch, so the tag cast
            // relies on every row coming from this adapter.
            holder = (ViewHolder) convertView.getTag();
        }
        
        RefundCalendarItem item = items.get(position);
        
        holder.date.setText(item.getTime());
        holder.title.setText(item.getTitle());
        holder.type.setText(item.getBusiTypeName());
        holder.amount.setText(CommonUtils.formatMoneyTwoDecimals(item.getAmount()));
        
        return convertView;
    }
    
    /**
     * Holds the four TextViews of one row; the constructor fills them through ButterKnife, and the
     * holder then lives on as the row's tag.
     */
    class ViewHolder {
        
        @Bind(R.id.tv_date)
        TextView date;
        @Bind(R.id.tv_amount)
        TextView amount;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_type)
        TextView type;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
