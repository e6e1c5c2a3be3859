/*
 * Feeds a list of RepaymentSummary entries to a RecyclerView, one row per repayment period.
 * onCreateViewHolder inflates the row into a MyHolder. onBindViewHolder casts the holder back and
 * fills the title with the 1-based period number. It then fills four lines with amounts formatted
 * to two decimals, placed into the format strings held in fields.
 */
package com.mirario.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.model.RepaymentSummary;
import com.mirario.util.CommonUtils;

import java.util.List;

public class CalculatorAdapter extends RecyclerView.Adapter{

    /**
     * Each format takes one argument: %d for the period number in the title, and %s for an amount
     * that is already formatted in the other four.
     */
    private String titleFormat = "第%d期";
    private String totalFormat = "偿还本息:%s元";
    private String interestFormat = "偿还利息:%s元";
    private String principalFormat = "偿还本金:%s元";
    private String remainingFormat = "剩余本金:%s元";

    private List<RepaymentSummary> items;

    public CalculatorAdapter(List<RepaymentSummary> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CalculatorAdapter.MyHolder createHolder(ViewGroup parent, int viewType){
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // but the RecyclerView adds the view itself.
        MyHolder holder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator_list,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MyHolder.
        bindHolder((MyHolder) holder, position);
    }

    public void bindHolder(MyHolder holder, final int position){
        // Position 0 becomes period 1, and position 11 becomes period 12.
        holder.tvTitle.setText(String.format(titleFormat, position+1));
        holder.tv1.setText(String.format(totalFormat, CommonUtils.formatMoneyTwoDecimals(items.get(position).getChBx())));
        holder.tv2.setText(String.format(interestFormat, CommonUtils.formatMoneyTwoDecimals(items.get(position).getChInterest())));
        holder.tv3.setText(String.format(principalFormat, CommonUtils.formatMoneyTwoDecimals(items.get(position).getChPrincipal())));
        holder.tv4.setText(String.format(remainingFormat, CommonUtils.formatMoneyTwoDecimals(items.get(position).getSurplusPrincipal())));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return items == null ?  0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(value = R.id.tv_title)
        TextView tvTitle;
        @Bind(value = R.id.tv_1)
        TextView tv1;
        @Bind(value = R.id.tv_2)
        TextView tv2;
        @Bind(value = R.id.tv_3)
        TextView tv3;
        @Bind(value = R.id.tv_4)
        TextView tv4;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
