/*
 * Hands an apk download to the system DownloadManager and stops at once. onStartCommand reads the
 * url extra, saves the file as aitucao.apk in the public Downloads directory, and keeps the
 * notification after completion.
 */
package com.beltetia.kuaidian.aitucao.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

/**
 * 后台下载新版本安装包（extra url），交给系统下载管理器
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("爱吐槽");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "aitucao.apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        manager.enqueue(request);
        // stopSelf(startId) stops nothing if a later start has arrived, and the download keeps
        // running in DownloadManager.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
