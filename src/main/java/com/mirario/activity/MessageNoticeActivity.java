/*
 * Hosts two list fragments, messages and notices, in one container under a two-tab header. The
 * screen also has an edit mode for selecting and batch-deleting items in the visible tab. showTab
 * swaps the fragment, restyles both tabs and records tabIndex. The edit toggle, select-all and
 * delete actions then act on fragments[tabIndex]. Entering edit mode hides the back view, shows
 * the select-all and delete controls, and lifts the container by 55dp. It also calls
 * setEnable(false) on the fragment's list, and leaving edit mode reverses all of this. A back
 * press while editing leaves edit mode instead of closing the screen.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirario.R;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseFragmentActivity;
import com.mirario.fragment.MessageFragment;
import com.mirario.fragment.NoticeFragment;
import com.mirario.fragment.SwipeListFragment;
import com.mirario.model.Coupon;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.AlertDialog2;
import com.mirario.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 * 
 */
@PageMeta
public class MessageNoticeActivity extends BaseFragmentActivity {
	@Bind(R.id.tv_message)
	TextView tv_message;
	@Bind(R.id.tv_notice)
	TextView tv_notice;
	@Bind(R.id.container)
	View container;
	@Bind(R.id.btn_delete)
	Button batch_delete;
	@Bind(R.id.tv_status)
	TextView tv_status;
	@Bind(R.id.tv_selectAll)
	TextView tv_selectAll;
	@Bind(R.id.goback)
	View goback;

	/**
	 * 0 selects the message tab and 1 the notice tab. Only showTab assigns it.
	 */
	private int tabIndex;
	/**
	 * Flipped only by switchEditStatus. onKeyDown reads it to decide whether back should exit edit
	 * mode.
	 */
	public boolean editMode = false;
	/**
	 * Both fragments are created once with the activity and reused, so each tab switch reattaches
	 * the same instance. The array order must match the tab indices used by showTab.
	 */
	private SwipeListFragment fragments[] = { new MessageFragment(), new NoticeFragment() };

	@Override
	protected void initView() {
		setContentView(R.layout.message);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra indexes fragments directly, so it must be 0 or 1. When absent it defaults to
		// 0, the message tab.
		int SWITCH_KEY = getIntent().getIntExtra("SWITCH_KEY", 0);
		showTab(SWITCH_KEY);
	}

	@OnClick({ R.id.tv_message, R.id.tv_notice })
	public void tabSwitch(View v) {
		// Any view other than tv_message selects tab 1.
		if (v.getId() == R.id.tv_message)
			showTab(0);
		else
			showTab(1);
	}

	public void showTab(int index) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, fragments[index]);
		ft.commit();
		if (index == 0) {
			// The active tab gets a fixed color and background. The inactive one gets selector
			// resources so it reacts to presses.
			tv_message.setTextColor(getResources().getColor(R.color.bar_bg));
			tv_message.setBackgroundResource(R.drawable.indicator_round_nav_head_);
			tv_notice.setTextColor(getResources().getColorStateList(R.color.indicator_round_nav_text_selector));
			tv_notice.setBackgroundResource(R.drawable.indicator_round_nav_end_selector);
		} else {
			tv_notice.setTextColor(getResources().getColor(R.color.bar_bg));
			tv_notice.setBackgroundResource(R.drawable.indicator_round_nav_end_);
			tv_message.setTextColor(getResources().getColorStateList(R.color.indicator_round_nav_text_selector));
			tv_message.setBackgroundResource(R.drawable.indicator_round_nav_head_selector);
		}
		tabIndex = index;
	}

	@OnClick(R.id.tv_status)
	public void switchEditStatus(TextView tvStatus) {
		SwipeListFragment fragment = fragments[tabIndex];
		// Edit mode cannot be entered or left until this fragment's loaded3 flag is true.
		if (!fragment.loaded3)
			return;
		editMode = !editMode;
		// The cast requires the container to sit inside a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
		if (editMode) {
			tvStatus.setText("取消");
			goback.setVisibility(View.GONE);
			tv_selectAll.setVisibility(View.VISIBLE);
			batch_delete.setVisibility(View.VISIBLE);
			// dpToPx converts 55dp to pixels for this device. Leaving edit mode restores the
			// margin to 0.
			layoutParams.bottomMargin = ToastUtil.dpToPx(this, 55);
			container.setLayoutParams(layoutParams);
			fragment.getListView().setEnable(false);
		} else {
			tvStatus.setText("编辑");
			goback.setVisibility(View.VISIBLE);
			tv_selectAll.setVisibility(View.GONE);
			batch_delete.setVisibility(View.GONE);
			layoutParams.bottomMargin = 0;
			container.setLayoutParams(layoutParams);
			fragment.getListView().setEnable(true);
		}

		// The adapter is redrawn so its rows reflect the new edit state.
		fragment.getAdapter().notifyDataSetChanged();
	}

	@OnClick(R.id.tv_selectAll)
	public void selectAll(TextView tvSelectAll) {
		// The tag holds the value to apply on this click. A null tag (first click) counts as true:
		// items become selected and the tag becomes false. The next click then deselects all and
		// sets the tag back to true.
		Boolean selected = (Boolean) tvSelectAll.getTag();
		if (selected == null) {
			selected = true;
		}
		tvSelectAll.setTag(!selected);
		SwipeListFragment fragment = fragments[tabIndex];
		for (Coupon invite : fragment.getItems()) {
			invite.setSelect(selected);
		}
		fragment.getAdapter().notifyDataSetChanged();
	}

	@OnClick(R.id.btn_delete)
	public void batchDelete(TextView tvStatus) {
		final List<Integer> selectedIds = new ArrayList<Integer>();
		final SwipeListFragment fragment = fragments[tabIndex];
		// Collects the ids of every selected item in the visible tab only.
		for (Coupon invite : fragment.getItems()) {
			if (invite.isSelect())
				selectedIds.add(invite.getId());
		}
		// With nothing selected, a toast is shown and no dialog opens.
		if (selectedIds != null && selectedIds.size() > 0) {
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setMessage("是否删除已选消息?");
			dialog.setOnOkListener(new AlertDialog2.OnOkListener() {
				@Override
				public void onOkClick() {
					// Edit mode is left first, restoring the layout and list state. The selected
					// ids are then passed to the fragment as an Integer array.
					switchEditStatus(tv_status);
					fragment.onProgressUpdate(selectedIds.toArray(new Integer[selectedIds.size()]));
				}
			});
			dialog.show();
		} else {
			ToastUtil.showToast(this, "请至少选择一项");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Only the first back event of a press is handled. While editing it is consumed to exit
		// edit mode, and otherwise default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
			if (editMode) {
				switchEditStatus(tv_status);
				return true;
			}
		}
		return super.onKeyDown(keyCode, keyEvent);
	}
}
