/*
 * Dialog button handler that finishes the play activity and then dismisses the dialog. finish()
 * only schedules the close, so the dismiss still runs.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;

class VideoPlayExitDialogListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity activity;

    VideoPlayExitDialogListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }
}
