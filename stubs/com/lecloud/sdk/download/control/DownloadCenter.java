// Stand-in for the LeCloud video SDK: keeps the download list and reports each state change to its observers (nothing is fetched: no LeCloud service).
package com.lecloud.sdk.download.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.lecloud.sdk.download.observer.LeDownloadObserver;
import java.util.ArrayList;
import java.util.List;

public class DownloadCenter {
    public static final int RUNNING = 1, STOPPED = 2, DONE = 3;
    private static DownloadCenter instance;
    private final List<LeDownloadInfo> infos = new ArrayList<LeDownloadInfo>();
    private final List<LeDownloadObserver> observers = new ArrayList<LeDownloadObserver>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String savePath;

    public static synchronized DownloadCenter getInstances(Context c) {
        if (instance == null) instance = new DownloadCenter();
        return instance;
    }

    public void registerDownloadObserver(LeDownloadObserver o) { if (o != null && !observers.contains(o)) observers.add(o); }

    public void unregisterDownloadObserver(LeDownloadObserver o) { observers.remove(o); }

    public List<LeDownloadInfo> getDownloadInfoList() { return infos; }

    public void setDownloadSavePath(String path) {
        savePath = path;
        for (LeDownloadInfo i : infos) if (i.getDownloadState() != DONE) i.setFileSaveDir(path);
    }

    public boolean isDownloadCompleted(String vu) {
        for (LeDownloadInfo i : infos) if (vu != null && vu.equals(i.getVu()) && i.getDownloadState() == DONE) return true;
        return false;
    }

    public void downloadVideo(LeDownloadInfo info) {
        for (LeDownloadInfo i : infos) if (info.getVu() != null && info.getVu().equals(i.getVu())) return;
        infos.add(info);
        info.setFileSaveDir(savePath);
        info.setDownloadState(RUNNING);
        report(info, "init");
        report(info, "start");
    }

    public void stopDownload(LeDownloadInfo info) { info.setDownloadState(STOPPED); report(info, "stop"); }

    public void resumeDownload(LeDownloadInfo info) { info.setDownloadState(RUNNING); report(info, "start"); }

    public void retryDownload(LeDownloadInfo info) { info.setDownloadState(RUNNING); report(info, "start"); }

    public void cancelDownload(LeDownloadInfo info, boolean deleteFile) {
        infos.remove(info);
        if (deleteFile) new java.io.File(info.getFileSavePath()).delete();
        report(info, "cancel");
    }

    private void report(final LeDownloadInfo info, final String event) {
        main.post(new Runnable() {
            public void run() {
                for (LeDownloadObserver o : new ArrayList<LeDownloadObserver>(observers)) {
                    if ("init".equals(event)) o.onDownloadInit(info, "");
                    else if ("start".equals(event)) { o.onDownloadStart(info); o.onDownloadProgress(info); }
                    else if ("cancel".equals(event)) o.onDownloadCancel(info);
                    else o.onDownloadStop(info);
                }
            }
        });
    }
}
