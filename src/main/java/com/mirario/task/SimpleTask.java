/*
 * Runs work() on the shared thread pool with no dialog and no result-code handling. It then passes
 * the value to onResult on the main thread, or null when work() threw or returned null.
 */
package com.mirario.task;

import android.content.Context;
import android.os.AsyncTask;

import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

public abstract class SimpleTask<T> extends AsyncTask<Void, Void, T> {
    private Context context;

    @Override
    protected T doInBackground(Void... params) {
        return runWork(params);
    }

    public SimpleTask(Context context) {
        this.context = context;
    }

    /**
     * A call to execute() with no arguments picks this method over AsyncTask's varargs execute, so
     * the task runs on the thread pool.
     */
    public void execute() {
        this.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    // 可重写
    public void onStart() {
    }

    // 可重写
    public void onResult(T object) {
    }

    protected final void onPreExecute() {
        onStart();
    }

    protected final T runWork(Void... params) {
        try {
            return work();
        } catch (Exception e) {
            Logger.logError(e);
            Logger.logWarning("出错了...");
            return null;
        }
    }

    protected final void onPostExecute(T object) {
        try {
            if (object == null) {
                onResult(null);
                return;
            }
            onResult(object);
        } catch (Exception e) {
            // Exceptions from onResult are logged and shown as a toast.
            Logger.logError(e);
            ToastUtil.showToast(context, "抱歉，数据异常:(");
        }
    }


    public abstract T work();
}
