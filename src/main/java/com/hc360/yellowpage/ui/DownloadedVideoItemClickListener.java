/*
 * Tapping a downloaded-video row logs an analytics event tagged with the device id. It then opens
 * the file at completedDownloads[position] in an external video player, using the same intent the
 * row's icon button builds.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class DownloadedVideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoNativeActivity activity;

    DownloadedVideoItemClickListener(VideoNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The event map carries a single entry: the device id under the key imei.
        Map<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(activity.getApplicationContext()));
        MobclickAgent.onEvent(activity, "personal_video_have_downloaded_in_the_center_of_the_button_click_video_playback", map);
        Intent camera = new Intent(Intent.ACTION_VIEW);
        camera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        camera.putExtra("oneshot", 0);
        camera.putExtra("configchange", 0);
        // position must index completedDownloads. If that list differs from the adapter's rows,
        // the wrong file opens or get throws IndexOutOfBoundsException.
        Uri uri = Uri.fromFile(new File(activity.completedDownloads.get(position).getFileSavePath()));
        camera.setDataAndType(uri, "video/*");
        activity.startActivity(camera);
    }
}
