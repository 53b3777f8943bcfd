/*
 * Handles the two row buttons of the downloaded-video list. The icon opens the saved file in an
 * external video player. The right button cancels the download and removes the row from both the
 * list and the view.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hc360.yellowpage.adapter.VideoListAdapter;

import java.io.File;

/**
 * Row actions in the downloaded-video list. The position indexes activity.completedDownloads.
 */
class DownloadedVideoActionListener implements VideoListAdapter.ItemActionListener {
    final VideoNativeActivity activity;

    DownloadedVideoActionListener(VideoNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconClick(View view, int position) {
        Intent camera = new Intent(Intent.ACTION_VIEW);
        camera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        camera.putExtra("oneshot", 0);
        camera.putExtra("configchange", 0);
        Uri uri = Uri.fromFile(new File(activity.completedDownloads.get(position).getFileSavePath()));
        camera.setDataAndType(uri, "video/*");
        activity.startActivity(camera);
    }

    @Override
    public void onRightClick(View view, int position) {
        // The cancel runs before remove(position) so that it gets the item still at that index.
        activity.downloadCenter.cancelDownload(activity.completedDownloads.get(position), true);
        activity.completedDownloads.remove(position);
        activity.listView.removeItemView(view);
        activity.adapter.notifyDataSetChanged();
    }
}
