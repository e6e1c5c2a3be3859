/*
 * Downloads a file over HTTP into a target file on a worker thread and shows its progress in a
 * notification, then hands the file to the install helper. The constructor posts the first
 * notification under id 0. run streams the bytes and sends what-codes 0 (progress), 1 (done) or 2
 * (failed) to messageHandler, which updates or cancels that same notification. The handler is
 * created when the object is constructed, so it binds to the constructing thread's Looper, and
 * construction must happen on a thread that has one.
 */
package com.mirario.service.background;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.mirario.R;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadThread extends Thread {

	Context context;
	String url;
	File targetFile;

	NotificationManager notificationManager;
	Notification notification;
	/**
	 * The single %s is filled with an empty string for the ticker and with "(N%)" for the progress
	 * text.
	 */
	String downloadTitleFormat = "正在下载更新安装包%s";

	Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// 更新进度
				int progress = msg.arg1;

				// Values above 100 are ignored, so the bar's maximum of 100 is never exceeded.
				if (progress <= 100) {
					notification.contentView.setTextViewText(
							R.id.tv_download_state,
							String.format(downloadTitleFormat, "(" + progress
									+ "%)"));
					notification.contentView.setProgressBar(R.id.pb_download,
							100, progress, false);
					// Notifying again with id 0 replaces the notification already shown instead of
					// adding a new one.
					notificationManager.notify(0, notification);
				}
				break;
			case 1:
				// 下载完成
				notificationManager.cancel(0);
				ToastUtil.installApk(context, targetFile);
				break;
			case 2:
				// 下载失败
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.contentView.setTextViewText(
						R.id.tv_download_state, "更新安装包下载失败");
				notification.contentView.setViewVisibility(R.id.pb_download,
						View.GONE);
				notificationManager.notify(0, notification);
				break;
			}
		}
	};

	public ApkDownloadThread(Context ctx, String url, File targetFile) {
		super();
		this.context = ctx;
		this.url = url;
		this.targetFile = targetFile;

		notificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);

		notification = new Notification();
		// The ongoing flag keeps the user from dismissing the notification while the download
		// runs.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.icon = R.drawable.icon;
		notification.tickerText = String.format(downloadTitleFormat, "");

		RemoteViews notificationView= new RemoteViews(ctx.getPackageName(), R.layout.download_notification);
		notificationView.setTextViewText(R.id.tv_download_state,
				String.format(downloadTitleFormat, "(0%)"));
		notification.contentView = notificationView;
		// The notification appears as soon as the object is constructed, before start() is called.
		notificationManager.notify(0, notification);
	}

	@Override
	public void run() {
		int INCREASE_PER_STEP = 10;
		int progressStep = 0;
		long totalBytes = 0;
		long totalSteps = 0;
		int count = 0;

		InputStream in = null;
		OutputStream out = null;
		HttpURLConnection conn = null;

		try {
			// 追加随机参数避免缓存
			if (url.indexOf("?") == -1) {
				url = url + "?";
			} else {
				url = url + "&";
			}
			url = url + "r=" + Math.random();

			URL u = new URL(url);
			conn = (HttpURLConnection) u.openConnection();
			conn.setRequestProperty("X-Flag", "CLIENT");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);

			totalSteps = conn.getContentLength();
			// getContentLength returns -1 when the length is unknown, and that case is treated as
			// a failure. This check also keeps the percentage division below from dividing by
			// zero.
			if (totalSteps <= 0 || conn.getResponseCode() == 404) {
				throw new Exception("无法下载文件 -> " + url);
			}

			in = conn.getInputStream();
			out = new FileOutputStream(targetFile);
			byte[] input = new byte[5 * 1024];
			while ((count = in.read(input)) > 0) {
				out.write(input, 0, count);
				totalBytes += count;

				// The multiplication is done in long, so large files do not overflow. For example,
				// with 1,000,000 bytes in total, 250,000 bytes give 25%; progressStep moves from 0
				// to 10, and the next read moves it to 20. Each read raises the step by at most
				// 10, so a large jump catches up over later reads.
				int percentage = (int) (100 * totalBytes / totalSteps);
				if (percentage - INCREASE_PER_STEP >= progressStep) {
					progressStep += INCREASE_PER_STEP;
					Message msg = messageHandler.obtainMessage();
					msg.what = 0;
					msg.arg1 = progressStep;
					messageHandler.sendMessage(msg);
				}
			}

			// read returns -1 at end of stream, which ends the loop.
			messageHandler.sendEmptyMessage(1);

		} catch (Exception ex) {
			Logger.logError(ex);
			messageHandler.sendEmptyMessage(2);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}

			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Logger.logError(e);
				}
			}

			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.logError(e);
				}
			}
		}
	}
}
