/*
 * Left-click handler for download rows that ignores every click, so the left action changes
 * neither the list nor any download.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.hc360.yellowpage.adapter.DownloadAdapter;

class VideoSaveNoopListener implements DownloadAdapter.OnLeftClickListener {
    final VideoSaveActivity activity;

    VideoSaveNoopListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, int position) {
    }
}
