/*
 * Dialog button handler tied to a NetworkReceiver. It dismisses the dialog, starts the activity's
 * videoPlayer and sets mobileDataAllowed, which is static and so shared by every
 * VideoPlayActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;

class VideoPlayRetryDialogListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity.NetworkReceiver playActivity;

    VideoPlayRetryDialogListener(VideoPlayActivity.NetworkReceiver playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        playActivity.activity.videoPlayer.onStart();
        VideoPlayActivity.mobileDataAllowed = true;
    }
}
