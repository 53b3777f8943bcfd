package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.adapter.DownloadAdapter;

/**
 * Right-click on a saved item cancels its download and removes its row view. The position indexes
 * downloadingList.
 */
class VideoSaveDeleteListener implements DownloadAdapter.OnRightClickListener {
    final VideoSaveActivity activity;

    VideoSaveDeleteListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, int position) {
        activity.downloadCenter.cancelDownload(activity.downloadingList.get(position), true);
        activity.listView.removeItemView(view);
    }
}
