/*
 * Feeds a pinned-section list with InvestRecord items, each of which is either a section title or
 * an income row, chosen by its isPin flag. getItemViewType turns that flag into one of two view
 * types, getViewTypeCount declares both, and isItemPinned marks the title type as sticky. getView
 * inflates and fills the matching layout through a holder cached in the view's tag. The adapter
 * keeps the caller's list reference instead of copying it.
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
import com.mirario.model.InvestRecord;
import com.mirario.util.CommonUtils;
import com.mirario.widget.PinnedSectionListView;

import java.util.List;

public class TicketFundIncomeRecordAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSection {
    private Context context;
    private List<InvestRecord> records;

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    /**
     * Stores the given list reference as is. A null list is accepted and makes the adapter report
     * zero rows.
     */
    public TicketFundIncomeRecordAdapter(Context context, List<InvestRecord> data) {
        this.context = context;
        this.records = data;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay 2 so that title rows and record rows are recycled separately. getView casts
        // each recycled view's tag to the holder for its own type, and that cast depends on this
        // separation.
        return 2;
    }

    // View type 1 is a pinned section title, 0 a normal record row
    @Override
    public int getItemViewType(int position) {
        return getRecord(position).isPin() ? 1 : 0;
    }

    @Override
    public boolean isItemPinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getCount() {
        // Null-safe, so an adapter built with no data shows an empty list. getRecord and getView
        // index the list without this check.
        return records == null ? 0 : records.size();
    }

    public InvestRecord getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InvestRecord record = records.get(position);
        if (getItemViewType(position) == 1) {
            TitleViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.my_ticket_fund_income_record_item_group, null);
                holder = new TitleViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TitleViewHolder) convertView.getTag();
            }
            holder.title.setText(record.getTitle());
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.my_ticket_fund_income_record_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.title.setText(record.getInvestRecordName());
            // Income is shown with two decimals, followed by the yuan sign 元.
            holder.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getIncome()) + "元");
            // A record with no invest time gets an empty date. This also clears any date left over
            // on a recycled row.
            if (record.getInvestTime() != null) {
                holder.date.setText(CommonUtils.formatDate(record.getInvestTime(), "MM-dd"));
            } else {
                holder.date.setText("");
            }
            holder.status.setText(record.getRemark());
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_amount)
        TextView amount;
        @Bind(R.id.tv_date)
        TextView date;
        @Bind(R.id.tv_status)
        TextView status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class TitleViewHolder {
        @Bind(R.id.tv_title)
        TextView title;

        TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
