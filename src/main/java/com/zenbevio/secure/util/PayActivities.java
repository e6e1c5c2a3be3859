/*
 * The SDK activities open for each calling process, keyed by its pid. Clearing a pid finishes its
 * activities, so the payment screens close once the payment has a result.
 */
package com.zenbevio.secure.util;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.zenbevio.secure.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PayActivities {

    private static final SparseArray<List<BaseActivity>> activities = new SparseArray<List<BaseActivity>>();

    public static synchronized void add(int pid, BaseActivity activity) {
        List<BaseActivity> list = activities.get(pid);
        if (list == null) {
            list = new ArrayList<BaseActivity>();
            activities.put(pid, list);
        }
        list.add(activity);
    }

    public static synchronized void remove(int pid, BaseActivity activity) {
        List<BaseActivity> list = activities.get(pid);
        if (list != null) {
            list.remove(activity);
            if (list.isEmpty()) {
                activities.remove(pid);
            }
        }
    }

    /**
     * Leaving the last SDK screen of a pid abandons its payment, so that back press is confirmed.
     */
    public static synchronized boolean shouldConfirmExit(int pid) {
        List<BaseActivity> list = activities.get(pid);
        return list == null || list.size() <= 1;
    }

    /**
     * Finishes the pid's activities and forgets them. Callable from any thread: the activities are
     * finished on the main thread.
     */
    public static synchronized void clear(int pid) {
        List<BaseActivity> list = activities.get(pid);
        activities.remove(pid);
        if (list != null) {
            finishAll(new ArrayList<BaseActivity>(list));
        }
    }

    /**
     * Finishes every registered activity and forgets them all.
     */
    public static synchronized void clear() {
        List<BaseActivity> all = new ArrayList<BaseActivity>();
        for (int i = 0; i < activities.size(); i++) {
            all.addAll(activities.valueAt(i));
        }
        activities.clear();
        finishAll(all);
    }

    private static void finishAll(final List<BaseActivity> list) {
        if (list.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BaseActivity activity : list) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });
    }
}
