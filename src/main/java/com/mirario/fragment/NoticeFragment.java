/*
 * Shows the notice list with paging, pull-to-refresh, a swipe-to-delete action and an edit mode
 * for selecting rows. Deletion is kept on the device: deleted ids are stored in SharedPreferences
 * under a per-user key and sent with each page request. onProgressUpdate adds ids to that store
 * and reloads from page 1. All loads go through loadNotices, whose PagedListTask shares the
 * notices list, adapter and paging object with this fragment.
 */
package com.mirario.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.activity.MessageNoticeActivity;
import com.mirario.activity.MessageNoticeDetailActivity;
import com.mirario.adapter.NoticeAdapter;
import com.mirario.model.NoticeItem;
import com.mirario.model.response.NoticeItemListResult;
import com.mirario.net.HttpUtils;
import com.mirario.task.PageInfo;
import com.mirario.task.PagedListTask;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.swipemenu.SwipeMenuCreator;
import com.mirario.widget.swipemenu.SwipeMenu;
import com.mirario.widget.swipemenu.SwipeMenuItem;
import com.mirario.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NoticeFragment extends SwipeListFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.OnRefreshListener {

	/**
	 * Backing list shared with the adapter and every PagedListTask; swipe-menu positions index
	 * into it directly.
	 */
	public List<NoticeItem> notices = new ArrayList<>();
	public NoticeAdapter adapter;
	PageInfo paging = new PageInfo();
	
    @Bind(R.id.swipeRefreshLayout) BlueSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.sceneLayout) SceneLayout sceneLayout;
    @Bind(R.id.listview) public SwipeMenuListView listview;
    
    @Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.message_notice_fragment, container,
				false);
	}

	/**
	 * Creates the adapter that loadNotices passes to its task, so this has to run before the first
	 * load.
	 */
	@Override
	public void afterViewCreated() {
		swipeRefreshLayout.setOnRefreshListener(this);
		listview.setOnRefreshListener(this);
		sceneLayout.setErrorContainerClickListener(this);
		sceneLayout.showLoading();

		adapter = new NoticeAdapter(context, notices);
		listview.setAdapter(adapter);
		ToastUtil.bindListView(listview, swipeRefreshLayout);

		// 侧滑删除
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(context);
				deleteItem.setBackground(new ColorDrawable(0xFFE73F3F));
				deleteItem.setWidth(ToastUtil.dpToPx(context, 80.0F));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		listview.setMenuCreator(creator);
		listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
				case 0: {
					NoticeItem item = notices.get(position);
					if (item != null) {
						onProgressUpdate(item.getId());
					}
				} break;
				}
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
				NoticeItem item = (NoticeItem) a.getAdapter().getItem(pos);
				// Assumes the host activity is a MessageNoticeActivity. In edit mode a tap flips
				// the row's checkbox and copies its state to the item instead of opening the
				// notice.
				if (((MessageNoticeActivity) getActivity()).editMode) {
					CheckBox cbx = (CheckBox) v.findViewById(R.id.cbx_select);
					cbx.setChecked(!cbx.isChecked());
					item.setSelect(cbx.isChecked());
				} else {
					// Outside edit mode the detail screen gets type 1 plus the notice's id, title,
					// content and publish time, formatted as year-month-day hour:minute.
					Bundle data = new Bundle();
					data.putInt("type", 1);
					data.putInt("id", item.getId());
					data.putString("title", item.getTitle());
					data.putString("content", item.getContent());
					data.putString("time", CommonUtils.formatDate(item.getPublishTime(), "yyyy-MM-dd HH:mm"));
					AppHelper.startActivity(context, MessageNoticeDetailActivity.class, data, false);
				}
			}
		});
	}

	@Override
	public void lazyLoad() {
		loadNotices();
	}

	public void loadNotices() {
		new PagedListTask<NoticeItem, NoticeItemListResult>(context, swipeRefreshLayout, sceneLayout, listview, adapter, notices, paging) {
			@Override
			public void onResult(NoticeItemListResult result) {
				handleResult(result);
			}
			@Override
			public NoticeItemListResult fetch(PageInfo page) {
				return buildRequest(page);
			}
			// Deleted ids are joined with commas into the last path segment, after page number and
			// page size. For example, {4, 9} gives 4,9, in HashSet iteration order.
			public NoticeItemListResult buildRequest(PageInfo page) {
				String deletedNoticeStr = "-1"; // 无已删除公告时传 -1
				Set<Integer> deletedNotices = getDeletedIds();
				if (deletedNotices != null && deletedNotices.size() > 0) {
					deletedNoticeStr = CommonUtils.join(",", deletedNotices.toArray(new Integer[deletedNotices.size()]));
				}
				String url = String.format("https://mportal.wealth.example/app/notice/listAllNotice/%s/%s/%s", page.getPage(), page.getPageSize(), deletedNoticeStr);
				return HttpUtils.getJson(url, NoticeItemListResult.class);
			}
			public void handleResult(NoticeItemListResult result) {
				// The base handling runs first. loaded3 is then set only when the page returned at
				// least one notice, and it is never cleared here.
				super.onResult(result);
				if (result != null && result.getData() != null && result.getData().size() > 0) {
					loaded3 = true;
				}
			};
		}.start();
	}

	@Override
	public void onProgressUpdate(Integer... values) {
		// Adds each given id to the stored set, where duplicates collapse, saves the set, then
		// reloads from page 1.
		Set<Integer> deletedNotices = getDeletedIds();
		for (Integer id : values) {
			deletedNotices.add(id);
		}
		saveDeletedIds(deletedNotices);
		onRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.errorViewContainer: {
			sceneLayout.showLoading();
			loadNotices();
		} break;
		}
	}

	@Override
	public void onRefresh() {
		// Serves both the swipe layout and the list's own refresh callback, since both listener
		// types declare onRefresh().
		paging.setPage(1);
		loadNotices();
	}

	@Override
	public void onLoadMore() {
		paging.setPage(paging.getPage() + 1);
		loadNotices();
	}

	/**
	 * 本用户已经删除的公告id
	 * 
	 */
	public static Set<Integer> getDeletedIds() {
		// Parses the stored comma-separated list. A blank value yields an empty set, and an
		// unparsable entry is logged and skipped, so 3,x,7 gives {3, 7}.
		Set<Integer> deletedNotices = new HashSet<Integer>();
		String ids = AppHelper.prefs.getString(getDeleteKey(), "");
		if (!CommonUtils.isBlank(ids)) {
			String[] idArr = ids.split(",");
			if (idArr != null && idArr.length > 0) {
				for (String id : idArr) {
					try {
						deletedNotices.add(Integer.parseInt(id));
					} catch (Exception e) {
						Logger.logError(e);
					}
				}
			}
		}
		return deletedNotices;
	}

	/**
	 * 保存本用户已经删除的公告id
	 * 
	 */
	public static void saveDeletedIds(Set<Integer> deletedNotices) {
		// Overwrites the whole stored list with the given set, so the caller must pass every id it
		// wants to keep.
		String ids = CommonUtils.join(",", deletedNotices.toArray(new Integer[deletedNotices.size()]));
		SharedPreferences.Editor editor = AppHelper.prefs.edit();
		if (editor != null) {
			editor.putString(getDeleteKey(), ids);
		}
		editor.commit();
	}

	public static String getDeleteKey() {
		// One key per user id, with 0 used when no user is logged in, so each user keeps a
		// separate list.
		return "notice_delete_list_" + (AppHelper.currentUser == null ? 0 : AppHelper.currentUser.getUid());
	}

	/**
	 * These overrides expose the fragment's list, adapter and list view through methods declared
	 * by its base type.
	 */
	@Override
	public List<NoticeItem> getItems() {
		return notices;
	}

	@Override
	public BaseAdapter getAdapter() {
		return adapter;
	}

	@Override
	public SwipeMenuListView getListView() {
		return listview;
	}
}
