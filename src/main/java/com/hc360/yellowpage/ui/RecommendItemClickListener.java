/*
 * Item click handler for the recommendation list: it records the chosen id as chapterId. Type 2
 * then reloads the chapter detail and comments in this activity, and type 1 stops audio and opens
 * VideoPlayActivity; other types change only chapterId.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.ChapterDetail;
import com.hc360.yellowpage.utils.AudioPlayer;

/**
 * 文件描述：试听课程item的点击事件
 */

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final AudioPlayActivity activity;

    RecommendItemClickListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes recommendList directly, so that list must match the adapter's rows.
        activity.chapterId = activity.recommendList.get(position).getId();
        //课程
        if (activity.recommendList.get(position).getType() == 2) {
            activity.loadChapterDetail(activity.chapterId);
            //重新设置数据
            activity.pageNum = 1;
            activity.loadComments(activity.chapterId);
            activity.commentItems.clear();
            //视频
        } else if (activity.recommendList.get(position).getType() == 1) {
            //停掉音乐
            AudioPlayer.getInstance().stopIfPlaying();
            Intent intent = new Intent(activity, VideoPlayActivity.class);
            intent.putExtra("id", activity.chapterId);
            activity.startActivity(intent);
        }
    }
}
