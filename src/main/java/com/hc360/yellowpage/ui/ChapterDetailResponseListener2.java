/*
 * Volley listener that parses a chapter-detail JSON string with Gson into ChapterDetail and copies
 * it into AudioPlayActivity's fields and views. It sets the titles, the praise state, the audio
 * list adapter and pictures, the recommendation adapter and up to two label tags, in that order.
 * Any exception during parsing or binding is printed and the remaining steps are skipped, so the
 * screen can end up partly updated.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.AudioListAdapter;
import com.hc360.yellowpage.entity.ChapterDetail;

/**
 * 文件描述：课程详情响应
 */

class ChapterDetailResponseListener2 implements Response.Listener {
    final AudioPlayActivity activity;

    ChapterDetailResponseListener2(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object jsonObject) {
        // The raw Listener type delivers an Object; the cast assumes a String request and sits
        // outside the try block.
        String jsonObject1 = (String) jsonObject;
        applyChapterDetail(jsonObject1);
    }

    public void applyChapterDetail(String jsonObject){
        try {
            if (!TextUtils.isEmpty(jsonObject)) {
                Gson gson = new Gson();
                // hideLoading runs before parsing, so it is called even when the JSON then
                // fails to parse.
                activity.hideLoading();
                // The parsed result replaces any previous chapter's detail on the activity, and
                // the later steps read it from there.
                activity.chapterDetail = gson.fromJson(jsonObject, ChapterDetail.class);
                activity.titleView.setText(activity.chapterDetail.getName());
                activity.courseTitle.setText(activity.chapterDetail.getName());
                // An isPraise value of 1 shows the praised icon and the text 已赞; any other value
                // shows the plain 赞 state.
                if (activity.chapterDetail.getIsPraise() == 1) {
                    activity.praiseText.setText("已赞");
                    activity.praiseIcon.setImageResource(R.drawable.video_haspraise);
                } else {
                    activity.praiseText.setText("赞");
                    activity.praiseIcon.setImageResource(R.drawable.video_praise);
                }
                //在这里添加课程目录
                activity.audioList = activity.chapterDetail.getAudioList();
                activity.pictureList = activity.chapterDetail.getPictureList();
                // The audio adapter and pictures are rebuilt only when an audio list exists; a
                // null list leaves the previous adapter attached.
                if (activity.audioList != null) {
                    activity.audioListAdapter = new AudioListAdapter(activity, activity.audioList);
                    activity.soundList.setAdapter(activity.audioListAdapter);
                    activity.showPictures();
                }
                activity.recommendList = activity.chapterDetail.getRecommendChapterList();
                // The recommendation adapter is reused: it is cleared and refilled, so a null or
                // empty list keeps the earlier chapter's recommendations on screen.
                if (activity.recommendList != null && activity.recommendList.size()>0) {
                    activity.recommendAdapter.clear();
                    activity.recommendAdapter.addAll(activity.recommendList);
                    activity.recommendListView.setAdapter(activity.recommendAdapter);
                    activity.recommendAdapter.notifyDataSetChanged();
                }
                // With no label names, the tag views keep whatever text and visibility they
                // already had.
                if (!TextUtils.isEmpty(activity.chapterDetail.getLabelnames())) {
                    // Label names are comma-separated and only the first two are shown; for
                    // example, "a,b,c" fills both tags and drops c.
                    String[] labelNames = activity.chapterDetail.getLabelnames().split(",");
                    if (labelNames.length == 1) {
                        activity.videoTag1.setText(labelNames[0]);
                        activity.videoTag1.setVisibility(View.VISIBLE);
                        activity.videoTag2.setVisibility(View.GONE);
                    } else if (labelNames.length >= 2) {
                        activity.videoTag1.setText(labelNames[0]);
                        activity.videoTag2.setText(labelNames[1]);
                        activity.videoTag1.setVisibility(View.VISIBLE);
                        activity.videoTag2.setVisibility(View.VISIBLE);
                    } else {
                        // This branch is reached when the names are only commas; for example, ",,"
                        // splits to an empty array, which hides both tags.
                        activity.videoTag1.setVisibility(View.GONE);
                        activity.videoTag2.setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
