/*
 * 60 second countdown that blocks re-sending an SMS code. The pay dialogs share one countdown per
 * slot (1: card selection with SMS, 3: SMS step), so a dialog opened while its slot still runs does
 * not send another code. Ticks go to the listener the showing dialog set.
 */
package com.zenbevio.secure.widget;

import android.os.CountDownTimer;
import android.util.SparseArray;

public class SendSmsTimeCount {

    private static final long TOTAL_MILLIS = 60000L;

    private static final long INTERVAL_MILLIS = 1000L;

    private static final SparseArray<SendSmsTimeCount> timeCounts = new SparseArray<SendSmsTimeCount>();

    private final CountDownTimer timer;

    private OnTimeTick timeTickListener;

    private boolean finished = true;

    private SendSmsTimeCount() {
        timer = new CountDownTimer(TOTAL_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timeTickListener != null) {
                    timeTickListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    /**
     * The shared countdown of a slot; made on first use, which must be on a thread with a Looper.
     */
    public static synchronized SendSmsTimeCount getTimeCount(int slot) {
        SendSmsTimeCount timeCount = timeCounts.get(slot);
        if (timeCount == null) {
            timeCount = new SendSmsTimeCount();
            timeCounts.put(slot, timeCount);
        }
        return timeCount;
    }

    /**
     * Stops every countdown and forgets them, when a payment ends.
     */
    public static synchronized void clear() {
        for (int i = 0; i < timeCounts.size(); i++) {
            SendSmsTimeCount timeCount = timeCounts.valueAt(i);
            timeCount.timer.cancel();
            timeCount.finished = true;
            timeCount.timeTickListener = null;
        }
        timeCounts.clear();
    }

    public void setTimeTickListener(OnTimeTick listener) {
        timeTickListener = listener;
    }

    /**
     * Starts the 60 seconds again from the beginning.
     */
    public void start() {
        timer.cancel();
        finished = false;
        timer.start();
    }

    /**
     * Stops the countdown at once and tells the listener it finished.
     */
    public void finish() {
        timer.cancel();
        finished = true;
        if (timeTickListener != null) {
            timeTickListener.onFinish();
        }
    }

    public boolean isFinish() {
        return finished;
    }

    public interface OnTimeTick {

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
