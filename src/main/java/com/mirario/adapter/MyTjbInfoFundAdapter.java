/*
 * Lists FundInfo entries in a ListView with one tjb_info_fund_listview_item row each. A row shows
 * the fund name, the amount passed through CommonUtils.formatMoneyTwoDecimals, and the cooperation
 * agency. Rows are recycled through a ViewHolder kept in the view tag, and this adapter adds no
 * click handling.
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
import com.mirario.model.FundInfo;
import com.mirario.util.CommonUtils;

import java.util.List;

public class MyTjbInfoFundAdapter extends BaseAdapter {

    private Context context;

    private List<FundInfo> funds;

    public MyTjbInfoFundAdapter(Context context, List<FundInfo> funds) {
        this.context = context;
        this.funds = funds;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return funds == null ? 0 : funds.size();
    }

    @Override
    public Object getItem(int position) {
        return getFund(position);
    }

    /**
     * Indexes the list directly; only positions below getCount are valid.
     */
    public FundInfo getFund(int position) {
        return funds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        // On first use the row is inflated and a holder bound; a recycled row gives back its
        // holder from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tjb_info_fund_listview_item, null);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        // Every field is set each time, so a recycled row shows none of its previous fund's text.
        FundInfo fund = funds.get(position);
        h.title.setText(fund.getFundName());
        h.amount.setText(CommonUtils.formatMoneyTwoDecimals(fund.getFundAmout()));
        h.bank.setText(fund.getCooperationAgency());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView title;

        @Bind(R.id.tv_amount)
        TextView amount;

        @Bind(R.id.tv_bank)
        TextView bank;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
