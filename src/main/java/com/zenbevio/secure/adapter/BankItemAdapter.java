/*
 * Backs a list of BankItem rows, each drawn in a ListItemView with a title, hint and check icon.
 * getView reuses the ItemHolder kept in a recycled view's tag, and bindItem refreshes it. An item
 * whose status isn't "0" is disabled and shows its hint. The check icon marks the item whose
 * cardType and bankCode both match selectedItem. setItems triggers a redraw but setSelectedItem
 * doesn't, so a caller that changes the selection must refresh the list itself.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.ui.AppResources;
import com.zenbevio.secure.ui.ListItemView;

import java.util.List;

public class BankItemAdapter extends BaseAdapter {

	/**
	 * Matched by value, not by reference: a different BankItem with the same cardType and bankCode
	 * still shows as checked.
	 */
	public BankItem selectedItem;

	public List items;

	private Context context;

	public BankItemAdapter(Context context) {
		this.context = context;
	}

	private void bindItem(ItemHolder itemHolder, int position) {
		BankItem item = getItemAt(position);
		if (isEnabled(position)) {
			itemHolder.hintView.setVisibility(View.GONE);
			itemHolder.view.setEnabled(true);
		} else {
			itemHolder.hintView.setVisibility(View.VISIBLE);
			itemHolder.view.setEnabled(false);
		}

		if (selectedItem != null &&
				selectedItem.cardType.equals(item.cardType) &&
				selectedItem.bankCode.equals(item.bankCode)) {
			itemHolder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			itemHolder.selectedIcon.setVisibility(View.GONE);
		}

		itemHolder.titleView.setText(item.bankName);
	}

	public BankItem getItemAt(int position) {
		return (BankItem) items.get(position);
	}

	public void setSelectedItem(BankItem item) {
		selectedItem = item;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the methods that index items directly are not reached.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever setItems reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder itemHolder;
		// Every view this adapter creates carries an ItemHolder in its tag, and a recycled view
		// reuses it instead of searching the layout again.
		if (convertView == null) {
			convertView = new ListItemView(context);
			itemHolder = new ItemHolder(convertView);
			convertView.setTag(itemHolder);
		} else {
			itemHolder = (ItemHolder) convertView.getTag();
		}

		bindItem(itemHolder, position);
		return convertView;
	}

	// Only items with status "0" can be chosen.
	@Override
	public boolean isEnabled(int position) {
		return getItemAt(position).status.equals("0");
	}

	class ItemHolder {

		View view;

		TextView titleView;

		TextView hintView;

		ImageView selectedIcon;

		public ItemHolder(View view) {
			this.view = view;
			titleView = (TextView) view.findViewById(AppResources.id.itemTitle);
			hintView = (TextView) view.findViewById(AppResources.id.itemHint);
			selectedIcon = (ImageView) view.findViewById(AppResources.id.itemCheck);
		}
	}
}
