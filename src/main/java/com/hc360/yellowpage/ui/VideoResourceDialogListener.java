/*
 * Dialog button handler that, for a non-null URL, hands the player a data-source Bundle and sets
 * the static mobileDataAllowed flag. A null URL only shows an invalid-resource toast.
 */
package com.hc360.yellowpage.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.hc360.yellowpage.utils.ToastHelper;

class VideoResourceDialogListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity activity;
    final String videoUrl;

    VideoResourceDialogListener(VideoPlayActivity activity, String videoUrl) {
        this.activity = activity;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        // The captured videoUrl goes in as vuid next to a fixed uuid, with hasSkin true. An empty
        // but non-null URL is still passed on.
        if (videoUrl != null) {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", "YOUR_LECLOUD_UUID");
            bundle.putString("vuid", videoUrl);
            bundle.putBoolean("hasSkin", true);
            activity.videoPlayer.setDataSource(bundle);
            VideoPlayActivity.mobileDataAllowed = true;
        } else {
            ToastHelper.getInstance().show("资源无效");
        }
    }
}
