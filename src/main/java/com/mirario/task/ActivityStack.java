/*
 * Keeps a process-wide stack of live activities, filled by addActivity and trimmed by
 * removeActivity, and finishes chosen entries by exact runtime class. One eager singleton shares
 * the static stack, which is created only on the first addActivity; finishOthers, finishActivity
 * and returnTo do nothing until then.
 */
package com.mirario.task;

import android.app.Activity;
import android.content.Intent;

import com.mirario.util.Logger;

import java.util.Iterator;
import java.util.Stack;

/**
 * 管理Activity界面
 */
public class ActivityStack {

	private static Stack<Activity> activities;
	private static ActivityStack instance = new ActivityStack();

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		return instance;
	}

	public void finishOthers(Class<?> classs) {
		if (activities != null && activities.size() > 0) {
			Iterator<Activity> iterator = activities.iterator();
			while (iterator.hasNext()) {
				Activity activity = iterator.next();
				// Classes are compared exactly, so a subclass of classs is finished too;
				// iterator.remove keeps the iteration valid while entries are dropped.
				if (activity.getClass() != classs) {
					iterator.remove();
					activity.finish();
				}
			}
		}
	}

	public void finishActivity(Class<?> classs) {
		if (activities != null && activities.size() > 0) {
			Iterator<Activity> iterator = activities.iterator();
			// Iteration runs from the bottom of the stack, so only the oldest instance of classs
			// is finished; returning right after removeActivity means the iterator is never used
			// after the list changes.
			while (iterator.hasNext()) {
				Activity activity = iterator.next();
				if (activity.getClass() == classs) {
					removeActivity(activity);
					activity.finish();
					return;
				}
			}
		}
	}

	/**
	 * 回到指定的Activity：从栈顶以 CLEAR_TOP|SINGLE_TOP 启动它（已在栈中时系统使它暂停再恢复），
	 * 结束栈中位于它之上的所有Activity；栈中没有它时结束其余所有Activity。
	 */
	public void returnTo(Class<?> classs) {
		if (activities == null || activities.size() == 0) {
			return;
		}
		int index = -1;
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).getClass() == classs) {
				index = i;
				break;
			}
		}
		Activity top = activities.peek();
		top.startActivity(new Intent(top, classs).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		// With stack [A, B, C] and returnTo(A), index is 0, so C and then B are popped and
		// finished; if classs is absent, index stays -1 and every entry is popped.
		while (activities.size() > index + 1) {
			activities.pop().finish();
		}
	}

	/**
	 * 将当前Activity推入栈中
	 */
	public void addActivity(Activity activity) {
		if (activities == null) {
			activities = new Stack<Activity>();
		}
		activities.add(activity);
	}

	/**
	 * 将指定Activity移出栈
	 */
	public void removeActivity(Activity activity) {
		if (null != activity) {
			activities.remove(activity);
		}
	}

	/**
	 * 退出栈中所有Activity
	 */
	public void finishAll() {
		try {
			for (Activity activity : activities) {
				if (null != activity) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			Logger.logError(e);
		}
		activities.clear();
	}
}
