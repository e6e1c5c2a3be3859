/*
 * Shows UserListItem rows whose detail section expands and collapses. The ll_info section is shown
 * or hidden according to the item's expand flag. Tapping iv_container flips both the section's
 * visibility and the flag, and the arrow switches between up and down. Because the flag lives on
 * the item rather than on the view, a recycled row redraws the right state for whichever item it
 * shows next. A null list counts as zero rows.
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
import com.mirario.model.UserListItem;

import java.util.List;

public class MasterWillIncomeAdapter extends BaseAdapter {

    private Context context;
    private List<UserListItem> items;

    public MasterWillIncomeAdapter(Context context, List<UserListItem> items) {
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

        // The item is final so the click listener made for this row can capture it. A new listener
        // is set on every call, so a reused row always toggles the item it now shows.
        final UserListItem item = items.get(position);

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.master_will_income_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // 绑定
        holder.iv_container.setTag(R.id.ll_info, holder.info);
        // With the line above, this stores the detail section and the arrow as tags on the
        // clickable view, keyed by their ids, so the listener reaches them from v alone.
        holder.iv_container.setTag(R.id.iv_up_down, holder.up_down);

        // 打开或关闭详细
        holder.iv_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                View info = (View) v.getTag(R.id.ll_info);
                ImageView up_down = (ImageView) v.getTag(R.id.iv_up_down);

                // The on-screen state decides the direction, and the item's flag is updated to
                // match so the choice survives scrolling and reuse.
                if (info.isShown()) {
                    item.setExpand(false);
                    info.setVisibility(View.GONE);
                    up_down.setImageResource(R.drawable.down);
                } else {
                    item.setExpand(true);
                    info.setVisibility(View.VISIBLE);
                    up_down.setImageResource(R.drawable.up);
                }
            }
        });


        // Applies the stored flag on every bind; without it a reused row would keep the previous
        // item's expansion and arrow.
        if(item.isExpand()) {
            holder.info.setVisibility(View.VISIBLE);
            holder.up_down.setImageResource(R.drawable.up);
        } else {
            holder.info.setVisibility(View.GONE);
            holder.up_down.setImageResource(R.drawable.down);
        }

        holder.username.setText(item.getUserName());
        // Values are concatenated with unit suffixes without any formatting; for example, a sum of
        // 3 shows as "3 次".
        holder.amount.setText(item.getInHandFunds() + " 元");
        holder.next_date.setText(item.getPayEndTime());
        holder.investment_count.setText(item.getUserIdSum() + " 次");
        holder.phoneNo.setText(item.getUserPhone());
        holder.register_date.setText(item.getRegTime());

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.rl_base)
        View base;
        @Bind(R.id.ll_info)
        View info;
        @Bind(R.id.iv_container)
        View iv_container;
        @Bind(R.id.iv_up_down)
        ImageView up_down;
        @Bind(R.id.tv_username)
        TextView username;
        @Bind(R.id.tv_amount)
        TextView amount;
        @Bind(R.id.tv_next_date)
        TextView next_date;
        @Bind(R.id.tv_investment_count)
        TextView investment_count;
        @Bind(R.id.tv_phoneNo)
        TextView phoneNo;
        @Bind(R.id.tv_register_date)
        TextView register_date;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
