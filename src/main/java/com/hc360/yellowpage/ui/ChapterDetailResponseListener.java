/*
 * Volley success callback that parses the JSON body into a ChapterDetail, stores it and its SD
 * video URL on the VideoPlayActivity, then loads that URL.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.ChapterDetail;

class ChapterDetailResponseListener implements Response.Listener<String> {
    final VideoPlayActivity activity;

    ChapterDetailResponseListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseChapterDetail(response);
    }

    public void parseChapterDetail(String response) {
        try {
            // An empty or null body leaves chapter and videoUrl unchanged. A parse error or a
            // chapter with no video object throws into the catch, where it is only printed.
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                activity.chapter = gson.fromJson(response, ChapterDetail.class);
                activity.videoUrl = activity.chapter.getVideo().getSdUrl();
                activity.loadVideo(activity.chapter.getVideo().getSdUrl());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
