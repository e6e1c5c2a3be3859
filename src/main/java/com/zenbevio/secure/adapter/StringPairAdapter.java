/*
 * Lists rows of string pairs and shows only each row's second entry as the title of a
 * ListItemView. The holder hides the hint and check icon when it is built. setRows stores the
 * array without calling notifyDataSetChanged, so rows must be set before the list first asks for
 * its count, and any later change needs a refresh from the caller.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.ListItemView;

public class StringPairAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Each row needs at least two entries: index 1 is displayed, and index 0 isn't read by this
	 * adapter.
	 */
	String[][] rows;

	public StringPairAdapter(Context context) {
		this.context = context;
	}

	// Shows the second entry of each row.
	private void bindRow(PairHolder pairHolder, int position) {
		pairHolder.textView.setText(rows[position][1]);
	}

	public void setRows(String[][] rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole row, so a click handler can read the entry that isn't displayed.
		return rows[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PairHolder pairHolder;
		if (convertView == null) {
			convertView = new ListItemView(context);
			pairHolder = new PairHolder(convertView);
			convertView.setTag(pairHolder);
		} else {
			pairHolder = (PairHolder) convertView.getTag();
		}

		bindRow(pairHolder, position);
		return convertView;
	}

	class PairHolder {

		View view;

		TextView textView;

		TextView hintView;

		ImageView iconView;

		public PairHolder(View view) {
			this.view = view;
			textView = (TextView) view.findViewById(AppResources.id.itemTitle);
			hintView = (TextView) view.findViewById(AppResources.id.itemHint);
			iconView = (ImageView) view.findViewById(AppResources.id.itemCheck);
			// Hidden once, when the view is created; bindRow never shows them again, so recycled
			// views keep them hidden.
			hintView.setVisibility(View.GONE);
			iconView.setVisibility(View.GONE);
		}
	}

}
