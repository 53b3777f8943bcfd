/*
 * Dialog button handler created with a VideoPlayActivity.NetworkReceiver. It dismisses the dialog,
 * then finishes that receiver's activity, which leaves the player screen.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;

class VideoPlayCancelDialogListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity.NetworkReceiver playActivity;

    VideoPlayCancelDialogListener(VideoPlayActivity.NetworkReceiver playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        playActivity.activity.finish();
    }
}
