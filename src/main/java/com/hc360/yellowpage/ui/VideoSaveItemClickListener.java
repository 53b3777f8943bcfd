package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a row passes downloadingList[position] to handleDownloadAction. The position must match
 * that list.
 */
class VideoSaveItemClickListener implements AdapterView.OnItemClickListener {
    final VideoSaveActivity activity;

    VideoSaveItemClickListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.handleDownloadAction(activity.downloadingList.get(position));
    }
}
