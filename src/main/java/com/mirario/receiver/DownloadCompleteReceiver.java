/*
 * Handles a download-finished broadcast for ids that AppHelper tracks. The receiver drops the id
 * from that collection, queries DownloadManager for the entry and, if its status is successful,
 * hands the local URI and media type to ToastUtil.openFile. Ids not in the collection are ignored.
 */
package com.mirario.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.mirario.util.AppHelper;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadApkId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
        Logger.logInfo(DownloadCompleteReceiver.class.getName(), "download complete with id=" +downloadApkId);
        if (AppHelper.getDownloadIds().contains(downloadApkId)) {
            // Because the id is removed first, a repeated broadcast for the same id does nothing.
            AppHelper.getDownloadIds().remove(Long.valueOf(downloadApkId));
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadApkId);
            Cursor cursor = downloadManager.query(query);
            // moveToFirst returns false when the query finds no row, so a missing entry skips the
            // open step while the cursor is still closed below.
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL) {
                String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String mediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                ToastUtil.openFile(context, uriString, mediaType);
                Logger.logInfo(DownloadCompleteReceiver.class.getName(), "download complete with uri=" +uriString + ",mediaType=" + mediaType);
            }
            cursor.close();
        }
    }

}
