// Stand-in for the LeCloud video SDK: download events.
package com.lecloud.sdk.download.observer;

import com.lecloud.sdk.download.info.LeDownloadInfo;
import java.util.List;

public interface LeDownloadObserver {
    void onDownloadSuccess(LeDownloadInfo info);
    void onDownloadStop(LeDownloadInfo info);
    void onDownloadStart(LeDownloadInfo info);
    void onDownloadProgress(LeDownloadInfo info);
    void onDownloadFailed(LeDownloadInfo info, String msg);
    void onDownloadWait(LeDownloadInfo info);
    void onDownloadCancel(LeDownloadInfo info);
    void onDownloadInit(LeDownloadInfo info, String msg);
    void onGetVideoInfoRate(LeDownloadInfo info, List<String> rateTypes);
}
