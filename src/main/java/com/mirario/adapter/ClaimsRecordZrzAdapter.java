/*
 * Lists ClaimsProgressInfo records. Each row shows the transferred amount, title, creation date, a
 * tag when getIsHx is Y, a progress bar with a percent label, and a remaining-time text. The
 * countdown is computed once per getView from the record's end time minus its server time, so it
 * only changes when the row is bound again. A tap on the row hands ClaimsRecordDetailZrzActivity
 * and the record's getId value to AppHelper.startActivity.
 */
package com.mirario.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.ClaimsRecordDetailZrzActivity;
import com.mirario.enums.YesNoFlag;
import com.mirario.model.ClaimsProgressInfo;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;

import java.util.List;

public class ClaimsRecordZrzAdapter extends BaseAdapter {
    private Context context;
    private List<ClaimsProgressInfo> records;

    public ClaimsRecordZrzAdapter(Context context, List<ClaimsProgressInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; the other methods index the list directly and depend on
        // positions staying below this count.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.claims_record_zrz_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final ClaimsProgressInfo record = records.get(position);

        vh.block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", record.getId());
                AppHelper.startActivity(context, ClaimsRecordDetailZrzActivity.class, bundle, false);
            }
        });
        //转让金额
        vh.amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getTransferClaimsAmount()));
        vh.title.setText(record.getTitle());

        if (record.getClaimsCreateTime() != null) {
            vh.date.setText(CommonUtils.formatDate(record.getClaimsCreateTime(), "yyyy-MM-dd"));
        } else {
            vh.date.setText("");
        }

        if (YesNoFlag.Y == record.getIsHx()) {
            vh.bankTag.setVisibility(View.VISIBLE);
        } else {
            vh.bankTag.setVisibility(View.GONE);
        }

        // getBuyProgress feeds both the bar and the label. For example, 35 sets the bar to 35 and
        // the label to the prefix text followed by 35%; the bar's maximum comes from the layout,
        // not from this code.
        vh.progress.setProgress(record.getBuyProgress());
        vh.progressStr.setText("已转让" + Integer.toString(record.getBuyProgress()) + "%");
        // The remaining-time text is cleared first, so it stays empty when either time is null or
        // the end time is not after the server time.
        vh.endTimeStr.setText("");
        if (record.getEndTime() != null && record.getServersTime() != null) {
            // The difference is in milliseconds and is measured against the record's server time,
            // not the device clock.
            long times = record.getEndTime().getTime() - record.getServersTime().getTime();
            if (times > 0) {
                // times is split into whole hours, minutes and seconds, and hours are not capped
                // at 24. For times = 3,725,000 this gives hour 1, then min = (3,725,000 −
                // 3,600,000) / 60,000 = 2, then sec = (125,000 − 120,000) / 1,000 = 5.
                int hour = (int) (times / (1000 * 60 * 60));
                int min = (int) ((times - hour * 60 * 60 * 1000L) / (1000 * 60));
                int sec = (int) ((times - hour * 60 * 60 * 1000L - min * 60 * 1000L) / (1000));
                // Values below 10 get a leading zero, so the example above shows 01, 02 and 05
                // between the unit characters; leftover milliseconds are dropped.
                vh.endTimeStr.setText("剩余" + (hour < 10 ? ("0" + hour) : hour) + "小时" + (min < 10 ? ("0" + min) : min) + "分" + (sec < 10 ? ("0" + sec) : sec) + "秒");
            }
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.block)
        View block;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_date)
        TextView date;
        @Bind(R.id.tv_amount)
        TextView amount;
        @Bind(R.id.tv_endTimeStr)
        TextView endTimeStr;
        @Bind(R.id.progress)
        ProgressBar progress;
        @Bind(R.id.progressStr)
        TextView progressStr;
        @Bind(R.id.tv_bankTag)
        TextView bankTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
