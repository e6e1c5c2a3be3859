/*
 * Lists Message2 notices with a title, HTML-rendered content, send time and a selection checkbox.
 * Rows are inflated from message_notice_item only when no recycled view is supplied, and the
 * tagged ViewHolder is refilled each time. The checkbox mirrors the message's select flag and is
 * shown only while the hosting MessageNoticeActivity has editMode set, so the context given to the
 * constructor must be that activity for the cast to succeed.
 */
package com.mirario.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mirario.R;
import com.mirario.activity.MessageNoticeActivity;
import com.mirario.model.Message2;
import com.mirario.util.CommonUtils;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List<Message2> messages;

    @Override
    public Object getItem(int i) {
        return getMessage(i);
    }

    public MessageAdapter(Context context, List<Message2> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    public Message2 getMessage(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.message_notice_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Message2 message = messages.get(i);
        viewHolder.title.setText(message.getTitle());
        // Html.fromHtml renders the content's markup as styled text instead of showing the tags
        // literally.
        viewHolder.content.setText(Html.fromHtml(message.getContent()));
        // A missing send time clears the field so a reused row shows no stale time; otherwise the
        // format is year-month-day with a 24-hour hour and minute.
        if(message.getSendTime() != null) {
            viewHolder.time.setText(CommonUtils.formatDate(message.getSendTime(), "yyyy-MM-dd HH:mm"));
        } else {
            viewHolder.time.setText("");
        }
        viewHolder.cbx.setChecked(message.isSelect());
        // editMode is read at bind time, so a change to it shows only as rows are redrawn.
        if(((MessageNoticeActivity) context).editMode) {
            viewHolder.cbx.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbx.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        @Bind(R.id.cbx_select)
        CheckBox cbx;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_time)
        TextView time;
        @Bind(R.id.tv_content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
