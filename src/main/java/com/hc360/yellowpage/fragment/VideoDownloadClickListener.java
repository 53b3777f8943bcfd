/*
 * Handles the download button for the current chapter's video. The "remember" preferences decide
 * whether a download may go ahead off Wi-Fi. A video already completed in DownloadCenter opens
 * VideoNativeActivity. Otherwise the click logs an analytics event, starts the download through
 * the fragment and opens VideoSaveActivity for the same SD URL.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.hc360.yellowpage.ui.VideoNativeActivity;
import com.hc360.yellowpage.ui.VideoSaveActivity;
import com.hc360.yellowpage.utils.NetworkUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.lecloud.sdk.download.control.DownloadCenter;
import com.umeng.analytics.MobclickAgent;

class VideoDownloadClickListener implements View.OnClickListener {
    final VideoPlayFragment fragment;
    VideoDownloadClickListener(VideoPlayFragment owner){fragment=owner;}
    @Override
    public void onClick(View view) {
        // "remember" is the preferences file that holds the mobileDown and highDefinition flags
        // read below.
        SharedPreferences preferences = fragment.getActivity().getSharedPreferences("remember", Context.MODE_PRIVATE);
        boolean allowMobileDown = preferences.getBoolean("mobileDown", false);
        // Downloading goes ahead when the device is on Wi-Fi or the user has allowed mobile
        // downloads; "mobileDown" is false when never set.
        if (NetworkUtils.isWifiConnected(fragment.getActivity()) || allowMobileDown) {
            // A missing highDefinition key reads as false.
            boolean isHighDefinition = preferences.getBoolean("highDefinition", false);
            if (isHighDefinition) {
                fragment.courseTitle =fragment.chapterDetail.getVideo().getSdUrl();
            } else {
                fragment.courseTitle = fragment.chapterDetail.getVideo().getSdUrl();
            }
            // Completion is looked up by the SD URL, the same key handed to downloadVideo below.
            if ( DownloadCenter.getInstances(fragment.getActivity().getApplicationContext()).isDownloadCompleted(fragment.chapterDetail.getVideo().getSdUrl())) {
                ToastHelper.getInstance().show("已下载");
                // For a completed download, the local video screen opens and no new download
                // starts.
                fragment.startActivity(new Intent(fragment.getActivity(), VideoNativeActivity.class));
            } else {
                MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(), "video_details_click_on_the_button_cache", fragment.eventParams);
                // The download goes to fragment.downloadVideo with the server download endpoint,
                // the SD URL and the chapter's cover URL; chapterDetail and its video must be
                // non-null here.
                fragment.downloadVideo(ServerConfig.VIDEO_DOWNLOAD_URL, fragment.chapterDetail.getVideo().getSdUrl(), fragment.chapterDetail.getCoverUrl());
                Intent downloadIntent = new Intent(fragment.getActivity(), VideoSaveActivity.class);
                // VideoSaveActivity receives the same SD URL that the completion check and the
                // download use.
                downloadIntent.putExtra("url",fragment.chapterDetail.getVideo().getSdUrl());
                fragment.startActivity(downloadIntent);
            }
        } else {
            // Reached when the device is off Wi-Fi and mobileDown is false or unset; a short toast
            // explains this and nothing is downloaded.
            Toast.makeText(fragment.getActivity(), "你已设置非wifi下禁止下载,在设置中开启", Toast.LENGTH_SHORT).show();
        }
    }
}
