/*
 * Abstract fragment whose subclasses must supply a BaseAdapter, a list of Coupon items, a
 * SwipeMenuListView and a progress callback; it also exposes a public loaded3 flag.
 */
package com.mirario.fragment;

import android.widget.BaseAdapter;

import com.mirario.base.BaseFragment;
import com.mirario.model.Coupon;
import com.mirario.widget.swipemenu.SwipeMenuListView;

import java.util.List;

public abstract class SwipeListFragment extends BaseFragment {

	public boolean loaded3;

	public abstract BaseAdapter getAdapter();

	public abstract <T extends Coupon> List<T> getItems();

	public abstract SwipeMenuListView getListView();

	public abstract void onProgressUpdate(Integer... values);
}
