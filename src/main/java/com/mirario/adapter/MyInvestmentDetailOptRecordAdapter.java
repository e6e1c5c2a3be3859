/*
 * Shows operation log entries as rows, each with a name, an optional remark and a timestamp.
 * getView inflates a row or reuses one, then fills it from the entry at that position. A null list
 * counts as empty.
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
import com.mirario.model.OperationLog;
import com.mirario.util.CommonUtils;

import java.util.List;

/**
 * 操作记录adapter
 */
public class MyInvestmentDetailOptRecordAdapter extends BaseAdapter {

    private Context context;
    private List<OperationLog> records;

    public MyInvestmentDetailOptRecordAdapter(Context context, List<OperationLog> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return null == records ? 0 : records.size();
    }

    public OperationLog getRecord(int position) {
        return records.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_investment_detail_opt_record_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OperationLog record = records.get(position);

        viewHolder.title.setText(record.getOpName());
        // A blank remark hides the line entirely. Otherwise the line reads the remark label
        // followed by the text.
        if (CommonUtils.isBlank(record.getOpRemarks())) {
            viewHolder.dsp.setVisibility(View.GONE);
        } else {
            viewHolder.dsp.setVisibility(View.VISIBLE);
            viewHolder.dsp.setText("备注:" + record.getOpRemarks());
        }
        // A missing time clears the text, so a reused row does not keep an older entry's date.
        if (null != record.getOpTime()) {
            viewHolder.date.setText(CommonUtils.formatDate(record.getOpTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            viewHolder.date.setText("");
        }

        return convertView;
    }

    /**
     * Holds one row's three views, bound by id through ButterKnife in the constructor.
     */
    class ViewHolder {
        @Bind(R.id.tv_title) TextView title;
        @Bind(R.id.tv_dsp) TextView dsp;
        @Bind(R.id.tv_date) TextView date;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
