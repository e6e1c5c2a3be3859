/*
 * Generic list adapter that keeps a caller-supplied list and context in public fields and answers
 * the row count, item and id from that list.
 */
package com.mirario.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    public Context context;

    public BaseListAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem reads the list directly, so the list must
        // be non-null whenever rows are requested.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
