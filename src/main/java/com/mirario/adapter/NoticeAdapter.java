/*
 * Turns a list of NoticeItem into list rows, inflating message_notice_item once per recycled row
 * and caching its views in a ViewHolder stored as the row's tag. Each getView call refills the
 * title, the content rendered from HTML, the formatted publish time and the selection checkbox.
 * The constructor keeps the caller's list reference, so edits to that list change what later calls
 * return. The context must be a MessageNoticeActivity, because getView casts it to read editMode.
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
import com.mirario.model.NoticeItem;
import com.mirario.util.CommonUtils;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    private List<NoticeItem> notices;

    private Context context;


    public NoticeAdapter(Context c, List<NoticeItem> notice) {
        this.context = c;
        this.notices = notice;
    }


    @Override
    public int getCount() {
        // A null list gives an empty list view instead of failing.
        return notices == null ? 0 : notices.size();
    }

    public NoticeItem getNotice(int pos) {
        // No range check is done; an index outside the list fails in List.get.
        return notices.get(pos);
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_notice_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NoticeItem notice = notices.get(position);
        holder.title.setText(notice.getTitle());

        holder.content.setText(Html.fromHtml(notice.getContent()));

        // Clearing the text on a null time stops a recycled row from showing the previous notice's
        // time.
        if (notice.getPublishTime() != null) {
            holder.time.setText(CommonUtils.formatDate(notice.getPublishTime(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.time.setText("");
        }

        // The checked state is set on every call because a recycled checkbox keeps the last row's
        // state.
        holder.cbx.setChecked(notice.isSelect());
        // Selection checkboxes are shown only while the activity is in edit mode
        if(((MessageNoticeActivity) context).editMode){
            holder.cbx.setVisibility(View.VISIBLE);
        }else{
            holder.cbx.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.cbx_select)
        CheckBox cbx;

        @Bind(R.id.tv_title)
        TextView title;

        @Bind(R.id.tv_time)
        TextView time;

        @Bind(R.id.tv_content)
        TextView content;

        ViewHolder(View view){
            // Fills the annotated fields through the generated binder, which fails if any id is
            // missing.
            ButterKnife.bind(this, view);
        }
    }

}
