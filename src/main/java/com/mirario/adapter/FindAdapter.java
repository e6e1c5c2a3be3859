/*
 * Backs a list of image tiles, one per FindItem. getView inflates a row only when no recycled view
 * is given, keeps its holder in the view's tag, and loads the item's image with Picasso. A tap on
 * the image opens the item's link in a web view, but only when the link starts with "http". The
 * constructor keeps the caller's list reference, so the list must not change without the adapter
 * being told.
 */
package com.mirario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.mirario.R;
import com.mirario.model.FindItem;
import com.mirario.util.AppHelper;

import java.util.List;

public class FindAdapter extends BaseAdapter {

    private Context context;
    private List<FindItem> items;

    @Override
    public Object getItem(int position) {
        // Delegates to getItemAt, which throws on a null list or an out-of-range position, unlike
        // getCount.
        return getItemAt(position);
    }

    class ViewHolder {

        @Bind(R.id.iv_img)
        ImageView img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public FindAdapter(Context context, List<FindItem> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return items == null ? 0 : items.size();
    }

    public FindItem getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the root layout params of the item layout are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.find_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture this row's item.
        final FindItem item = items.get(position);
        // The placeholder shows until the image loads; fit() waits until the ImageView has been
        // measured.
        Picasso.with(context).load(item.getImageUrl()).placeholder(R.drawable.ad_placeholder).fit().centerCrop()
                .into(holder.img);
        // A new listener on every bind, so a recycled view opens the link of the item it now
        // shows, not an earlier one.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getLinkUrl() == null) {
                    return;
                }
                if (item.getLinkUrl().startsWith("http"))
                AppHelper.openWebView(context, item.getLinkUrl(), item.getTitle(), false);
            }
        });
        return convertView;
    }
}
