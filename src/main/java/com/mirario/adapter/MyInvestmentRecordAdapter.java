/*
 * Feeds a ListView with RepaymentPlan2 records and draws every row with one of three layouts,
 * chosen by the InvestmentStatus given to the constructor. getView inflates a row once and keeps
 * the matching ViewHolder in the row's tag, so recycled rows skip the id lookups. It then fills
 * the tag views, amounts and dates from the plan and sets a click listener. That listener opens
 * MyInvestmentDetailActivity with a record id and the status. The status is fixed per adapter
 * instance, so all rows share one layout and one holder type.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.MyInvestmentDetailActivity;
import com.mirario.enums.InvestmentStatus;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.RepaymentPlan2;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

import java.util.List;

public class MyInvestmentRecordAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to start the detail activity when a row is clicked.
     */
    private Context context;

    /**
     * May be null; getCount then reports 0, so the list asks for no rows.
     */
    private List<RepaymentPlan2> records;

    /**
     * Picks the layout, the holder class and which id goes into the click bundle. It must not be
     * null, since getView switches on it.
     */
    private InvestmentStatus status;

    public MyInvestmentRecordAdapter(Context context, List<RepaymentPlan2> records, InvestmentStatus status) {
        this.context = context;
        this.records = records;
        this.status = status;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    /**
     * Indexes the list directly, so callers must pass a position in 0..getCount()-1.
     */
    public RepaymentPlan2 getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no distinct per-row ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listeners below can capture the plan for this position.
        final RepaymentPlan2 plan = records.get(position);
        // Each case follows the same steps: obtain the holder, set the title and the four tag
        // views, fill the status-specific fields, then replace the click listener.
        switch (status) {
            case HKZ:
                ViewHolder_HKZ h;
                if (convertView == null) {
                    // With a null parent, the layout_* attributes on the row's root are not
                    // applied against the list.
                    convertView = LayoutInflater.from(context).inflate(R.layout.my_investment_record_hkz_item, null);
                    h = new ViewHolder_HKZ(convertView);
                    convertView.setTag(h);
                } else {
                    // The cast holds because status never changes for this adapter. Every recycled
                    // row therefore came from the same hkz layout and carries a ViewHolder_HKZ.
                    h = (ViewHolder_HKZ) convertView.getTag();
                }
                // Joins title and bid number with one space; for example, title "Loan" and bid
                // number "1024" give "Loan 1024".
                h.title.setText(plan.getTitle() + " " +  plan.getBidNo());
                // Both branches set visibility because a recycled row keeps the state of the plan
                // it last showed. A null flag is not Y, so it hides the tag.
                if (plan.getIsForVip() == YesNoFlag.Y) {
                    h.vip.setVisibility(View.VISIBLE);
                } else {
                    h.vip.setVisibility(View.GONE);
                }
                if (plan.getIsNewPerson() == YesNoFlag.Y) {
                    h.newPersion.setVisibility(View.VISIBLE);
                } else {
                    h.newPersion.setVisibility(View.GONE);
                }
                // The constant-first equals treats a null claims type as not "ZR" and hides the
                // tag.
                if ("ZR".equals(plan.getClaimsType())) {
                    h.zr.setVisibility(View.VISIBLE);
                }else {
                    h.zr.setVisibility(View.GONE);
                }
                // A null isHx fails this equals as well and hides the bank tag.
                if (YesNoFlag.Y.equals(plan.getIsHx())) {
                    h.bank.setVisibility(View.VISIBLE);
                }else {
                    h.bank.setVisibility(View.GONE);
                }
                h.amount.setText(CommonUtils.formatMoneyTwoDecimals(plan.getAmount()));
                h.next_time.setText(plan.getNextRepayDate());
                h.return_amount.setText(CommonUtils.formatMoneyTwoDecimals(plan.getNextRepayAmount()));
                // A new listener replaces the recycled row's old one, so a click always acts on
                // this position's plan.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // HKZ rows send the plan's own id as "id". The TBZ branch sends a
                        // different id.
                        bundle.putInt("id", plan.getId());
                        bundle.putString("type", status.toString());
                        AppHelper.startActivity(context, MyInvestmentDetailActivity.class, bundle, false);
                    }
                });
                break;
            case TBZ:
                ViewHolder_TBZ t;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.my_investment_record_tbz_item, null);
                    t = new ViewHolder_TBZ(convertView);
                    convertView.setTag(t);
                } else {
                    t = (ViewHolder_TBZ) convertView.getTag();
                }
                t.title.setText(plan.getTitle() + " " +  plan.getBidNo());
                if (plan.getIsForVip() == YesNoFlag.Y) {
                    t.vip.setVisibility(View.VISIBLE);
                } else {
                    t.vip.setVisibility(View.GONE);
                }
                if (plan.getIsNewPerson() == YesNoFlag.Y) {
                    t.newPersion.setVisibility(View.VISIBLE);
                } else {
                    t.newPersion.setVisibility(View.GONE);
                }
                if ("ZR".equals(plan.getClaimsType())) {
                    t.zr.setVisibility(View.VISIBLE);
                }else {
                    t.zr.setVisibility(View.GONE);
                }
                if (YesNoFlag.Y.equals(plan.getIsHx())) {
                    t.bank.setVisibility(View.VISIBLE);
                }else {
                    t.bank.setVisibility(View.GONE);
                }
                t.amount.setText(CommonUtils.formatMoneyTwoDecimals(plan.getAmount()));
                // TBZ rows show only the investment date and have no repayment or income fields.
                t.investment_time.setText(plan.getInvestDate());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Unlike the HKZ and YJQ branches, the id sent here is getBidRecordId(),
                        // not getId().
                        bundle.putInt("id", plan.getBidRecordId());
                        bundle.putString("type", status.toString());
                        AppHelper.startActivity(context, MyInvestmentDetailActivity.class, bundle, false);
                    }
                });
                break;
            case YJQ:
                ViewHolder_YJQ y;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.my_investment_record_yjq_item, null);
                    y = new ViewHolder_YJQ(convertView);
                    convertView.setTag(y);
                } else {
                    y = (ViewHolder_YJQ) convertView.getTag();
                }
                // Same title format as the other branches, e.g. "Loan 1024".
                y.title.setText(plan.getTitle() + " " +  plan.getBidNo());
                if (plan.getIsForVip() == YesNoFlag.Y) {
                    y.vip.setVisibility(View.VISIBLE);
                } else {
                    y.vip.setVisibility(View.GONE);
                }
                if (plan.getIsNewPerson() == YesNoFlag.Y) {
                    y.newPersion.setVisibility(View.VISIBLE);
                } else {
                    y.newPersion.setVisibility(View.GONE);
                }
                if ("ZR".equals(plan.getClaimsType())) {
                    y.zr.setVisibility(View.VISIBLE);
                }else {
                    y.zr.setVisibility(View.GONE);
                }
                if (YesNoFlag.Y.equals(plan.getIsHx())) {
                    y.bank.setVisibility(View.VISIBLE);
                }else {
                    y.bank.setVisibility(View.GONE);
                }
                y.amount.setText(CommonUtils.formatMoneyTwoDecimals(plan.getAmount()));
                // YJQ rows show the end date and interest where HKZ rows show the next repayment
                // date and amount.
                y.clear_time.setText(plan.getEndDate());
                y.income_amount.setText(CommonUtils.formatMoneyTwoDecimals(plan.getInterest()));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Like HKZ, YJQ sends the plan's own id to the detail screen.
                        bundle.putInt("id", plan.getId());
                        bundle.putString("type", status.toString());
                        AppHelper.startActivity(context, MyInvestmentDetailActivity.class, bundle, false);
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Holds the eight views of an hkz row. Its constructor fills them through ButterKnife, which
     * needs the fields non-private.
     */
    class ViewHolder_HKZ {
        @Bind(R.id.tv_banktag)
        TextView bank;

        @Bind(R.id.tv_title)
        TextView title;

        @Bind(R.id.tv_vip)
        TextView vip;

        @Bind(R.id.tv_newPersion)
        TextView newPersion;

        @Bind(R.id.tv_zr)
        TextView zr;

        @Bind(R.id.tv_amount)
        TextView amount;

        @Bind(R.id.tv_next_time)
        TextView next_time;

        @Bind(R.id.tv_return_amount)
        TextView return_amount;

        ViewHolder_HKZ(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the seven views of a tbz row, with investment_time in place of the repayment fields.
     */
    class ViewHolder_TBZ {
        @Bind(R.id.tv_title)
        TextView title;

        @Bind(R.id.tv_banktag)
        TextView bank;

        @Bind(R.id.tv_vip)
        TextView vip;

        @Bind(R.id.tv_newPersion)
        TextView newPersion;

        @Bind(R.id.tv_zr)
        TextView zr;

        @Bind(R.id.tv_amount)
        TextView amount;

        @Bind(R.id.tv_investment_time)
        TextView investment_time;

        ViewHolder_TBZ(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the eight views of a yjq row, with clear_time and income_amount as its status-specific
     * fields.
     */
    class ViewHolder_YJQ {
        @Bind(R.id.tv_title)
        TextView title;

        @Bind(R.id.tv_banktag)
        TextView bank;

        @Bind(R.id.tv_vip)
        TextView vip;

        @Bind(R.id.tv_newPersion)
        TextView newPersion;

        @Bind(R.id.tv_zr)
        TextView zr;

        @Bind(R.id.tv_amount)
        TextView amount;

        @Bind(R.id.tv_clear_time)
        TextView clear_time;

        @Bind(R.id.tv_income_amount)
        TextView income_amount;

        ViewHolder_YJQ(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
