/*
 * Base for background requests that return a BaseResponse. start() runs the task on the shared
 * thread pool, and onPreExecute can show a loading dialog before calling onStart. work() then runs
 * on the worker thread, and dispatchResult hands the outcome to onResult on the main thread.
 * Exceptions from work() become a result with code -90001. Code 5001 opens the login screen and
 * passes null on, so subclasses get null both for a missing response and for that case.
 */
package com.mirario.task;

import android.content.Context;
import android.os.AsyncTask;

import com.mirario.R;
import com.mirario.activity.LoginActivity;
import com.mirario.model.response.ObjectResult;
import com.mirario.net.BaseResponse;
import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.widget.dialog.LoadingDialog;

/**
 * 异步请求的基类
 */
public abstract class NetworkTask<T extends BaseResponse<?>> extends AsyncTask<Void, Void, T> {
    private boolean showDialog;
    private LoadingDialog progressDialog;
    private Context context;

    @Override
    protected T doInBackground(Void... params) {
        return runWork(params);
    }

    @Override
    protected void onPostExecute(T object) {
        dispatchResult(object);
    }

    public NetworkTask(Context context, boolean showDialog) {
        this.showDialog = showDialog;
        this.context = context;
    }

    public void start() {
        // Uses the thread pool rather than AsyncTask's default executor, so several tasks can run
        // at once.
        this.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    // 可重写
    public void onStart() {
    }

    // 可重写
    public void onResult(T object) {
    }

    protected final void onPreExecute() {
        if (showDialog) {
            // Dismissing the dialog, by the user or by dispatchResult, cancels the task. An
            // interrupted, cancelled task gets onCancelled instead of onPostExecute.
            progressDialog = new LoadingDialog(context) {

                @Override
                public void dismiss() {
                    super.dismiss();
                    NetworkTask.this.cancel(true);
                }
            };
            progressDialog.show();
        }
        onStart();
    }

    protected final T runWork(Void... params) {
        try {
            return work();
        } catch (Exception e) {
            Logger.logError(e);
            // The unchecked cast returns an ObjectResult in place of T, with its message taken
            // from the error_system_error string.
            ObjectResult r = new ObjectResult();
            r.setResultCode(-90001);
            r.setMsg(context.getString(R.string.error_system_error));
            return (T) r;

        }
    }

    private void dispatchResult(T object) {

        try {
            // Closing the dialog here also runs the cancel(true) in the overridden dismiss().
            if (showDialog && (progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (object == null) {
                onResult(null);
                return;
            }

            switch (object.getResultCode()) {
                case 5001:
                    AppHelper.startActivity(context, LoginActivity.class, false);
                    onResult(null);
                    break;
                case -90001:
                    Logger.logWarning("NetworkTask.work()方法出错了，请看控制台。");
                    onResult(object);
                    break;
                default:
                    onResult(object);
                    break;
            }
        } catch (Exception e) {
            // Exceptions thrown by a subclass's onResult are logged and shown as a toast, so they
            // do not reach the main thread loop.
            Logger.logError(e);
            ToastUtil.showToast(context, "抱歉，数据异常:(");
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Logger.logWarning("请求已取消");
    }

    public abstract T work();

}
