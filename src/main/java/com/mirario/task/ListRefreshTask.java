/*
 * Runs fetch() on a worker thread without a loading dialog. On the main thread it replaces the
 * caller's list with the response data, then switches the scene layout to content, empty or error.
 */
package com.mirario.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.mirario.net.BaseResponse;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.SceneLayout;

import java.util.List;

public abstract class ListRefreshTask<E, T extends BaseResponse<List<E>>>
		extends NetworkTask<T> {

	private BlueSwipeRefreshLayout refreshLayout;
	private SceneLayout sceneLayout;
	private BaseAdapter adapter;
	private List<E> data;

	public ListRefreshTask(Context context,
			BlueSwipeRefreshLayout refreshLayout, SceneLayout sceneLayout,
			BaseAdapter adapter, List<E> data) {
		super(context, false);
		this.refreshLayout = refreshLayout;
		this.sceneLayout = sceneLayout;
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public T work() {
		return fetch();
	}

	@Override
	public void onResult(T response) {
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
		if (null != response) {
			if (response.getResultCode() == 2000) {
				// The list is cleared and the adapter notified before new items are added, so a
				// success with no items leaves an empty list behind the empty scene.
				data.clear();
				adapter.notifyDataSetChanged();
				List<E> newData = response.getData();
				if (newData != null && newData.size() > 0) {
					data.addAll(newData);
					adapter.notifyDataSetChanged();
					sceneLayout.hideContainer();
				}
				if (newData == null || newData.size() <= 0) {
					sceneLayout.showEmpty();
				}
			} else {
				// Any other result code, and also a null response, shows the error scene, and the
				// old items stay in the list.
				sceneLayout.showError();
			}
		} else {
			sceneLayout.showError();
		}
	}

	/**
	 * 具体数据获取
	 */
	public abstract T fetch();
}
