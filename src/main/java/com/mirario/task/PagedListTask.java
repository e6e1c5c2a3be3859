/*
 * Loads one page through fetch(paging) and merges it into the caller's list. Page 1 or lower
 * replaces the list and later pages append to it. The refresh indicator, list footer and scene
 * layout are updated to match, and on failure what is already shown is kept where possible.
 */
package com.mirario.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.mirario.net.BaseResponse;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;

import java.util.List;

/**
 * 分页列表的刷新与加载
 */
public abstract class PagedListTask<E, T extends BaseResponse<List<E>>>
		extends NetworkTask<T> {

	private BlueSwipeRefreshLayout refreshLayout;
	private SceneLayout sceneLayout;
	private RefreshListView listView;
	private BaseAdapter adapter;
	private List<E> data;
	private PageInfo paging;
	private Context context;

	public PagedListTask(Context context,
			BlueSwipeRefreshLayout refreshLayout, SceneLayout sceneLayout,
			RefreshListView listView, BaseAdapter adapter, List<E> data,
			PageInfo paging) {
		super(context, false);
		this.context = context;
		this.refreshLayout = refreshLayout;
		this.sceneLayout = sceneLayout;
		this.listView = listView;
		this.adapter = adapter;
		this.data = data;
		this.paging = paging;
	}

	@Override
	public T work() {
		return fetch(paging);
	}

	@Override
	public void onResult(T response) {
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
		listView.onRefreshComplete();
		if (null != response) {
			if (response.getResultCode() == 2000) {
				if (paging.getPage() <= 1) {
					data.clear();
					adapter.notifyDataSetChanged();
				}
				List<E> newData = response.getData();
				if (newData != null && newData.size() > 0) {
					data.addAll(newData);
					adapter.notifyDataSetChanged();
					sceneLayout.hideContainer();
				}
				// With a page size of 10, page 3 returning 4 items shows the no-more footer. Page
				// 3 returning 10 marks the footer load complete, and page 1 returning 10 leaves
				// the footer unchanged.
				if ((paging.getPage() <= 1)
						&& (newData == null || newData.size() <= 0)) {
					sceneLayout.showEmpty();
				} else {
					if (newData != null && newData.size() < paging.getPageSize()) {
						listView.onFooterNoMore();
					} else if (paging.getPage() > 1) {
						listView.onFooterLoadComplete();
					}
				}
			} else {
				handleFailure();
			}
		} else {
			handleFailure();
		}
	}

	public void handleFailure() {
		// On the first page a toast is enough if earlier items are still listed; the error scene
		// is used only when the list is empty.
		if (paging.getPage() <= 1) {
			if(data!=null && data.size()>0){
				ToastUtil.showToast(context, "加载失败,请检查网络");
			}else{
				sceneLayout.showError();
			}
		} else {
			listView.onFooterLoadError();
			// A failed later page steps the page number back by one, for example from 3 to 2,
			// after showing a footer error.
			paging.setPage(paging.getPage() - 1);
		}
	}

	/**
	 * 具体数据获取
	 * 
	 * @param paging 分页信息
	 */
	public abstract T fetch(PageInfo paging);
}
