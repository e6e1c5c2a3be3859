/*
 * Supplies rows for a list of invite records. Each row is inflated from invite_record_item only
 * when no recycled view is passed in, and its ViewHolder is kept as the row's tag. On every
 * getView call the four text fields are refilled from the record at that position. A null list
 * counts as zero rows, and getItem goes through getRecord, so both use the same index lookup.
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
import com.mirario.model.InviteRecord;
import com.mirario.util.CommonUtils;

import java.util.List;

public class InviteRecordAdapter extends BaseAdapter {
    private Context context;
    private List<InviteRecord> items;

    @Override
    public Object getItem(int i) {
        return getRecord(i);
    }

    /**
     * The list is held by reference, so the adapter reads whatever the caller's list contains at
     * each call.
     */
    public InviteRecordAdapter(Context context, List<InviteRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public InviteRecord getRecord(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A recycled row already carries its holder as a tag, so inflation and binding happen only
        // for fresh rows.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.invite_record_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Each field below is set in both branches, including the empty case, so a reused row
        // never keeps the previous record's text.
        InviteRecord inviteRecord = items.get(i);
        // 真实姓名
        if (!CommonUtils.isBlank(inviteRecord.getRealName())) {
            viewHolder.realName.setText(inviteRecord.getRealName());
        } else {
            viewHolder.realName.setText("");
        }

        // 用户名
        if(!CommonUtils.isBlank(inviteRecord.getUserName())) {
            viewHolder.userName.setText(inviteRecord.getUserName());
        } else {
            viewHolder.userName.setText("");
        }

        // 注册时间
        if(inviteRecord.getRegisterTime() != null) {
            // Only a non-null register time is formatted, as year-month-day; a null one clears the
            // field.
            viewHolder.registerTime.setText(CommonUtils.formatDate(inviteRecord.getRegisterTime(), "yyyy-MM-dd"));
        } else {
            viewHolder.registerTime.setText("");
        }

        // 是否投资
        if(inviteRecord.getBidNum() > 0) {
            // Any bid count above zero shows 是; zero or a negative count shows 否.
            viewHolder.isInvite.setText("是");
        } else {
            viewHolder.isInvite.setText("否");
        }

        return view;
    }

    class ViewHolder {
        @Bind(R.id.tv_realName)
        TextView realName;
        @Bind(R.id.tv_userName)
        TextView userName;
        @Bind(R.id.tv_registerTime)
        TextView registerTime;
        @Bind(R.id.tv_isInvite)
        TextView isInvite;

        /**
         * Fills the annotated fields from the children of the inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
