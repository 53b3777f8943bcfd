/*
 * Handles taps on the recommended chapters list. Each tap is first logged as an analytics event
 * using the fragment's shared eventParams. A video chapter is then loaded into the current screen,
 * and an audio chapter is opened in AudioPlayActivity.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.AudioPlayActivity;
import com.umeng.analytics.MobclickAgent;

 class RecommendItemClickListener implements AdapterView.OnItemClickListener {
     final VideoPlayFragment fragment;

     RecommendItemClickListener(VideoPlayFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
         MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(),"the_video_details_click_on_the_button_the_course_catalo",fragment.eventParams);
         // Type 1 is a video chapter and type 2 an audio chapter; any other type does nothing
         // beyond the logged event.
         if(fragment.recommendChapters.get(i).getType()==1){
             if(fragment.recommendChapters != null && fragment.recommendChapters.size()>0){
                 fragment.shouldPostEvent = true;
                 fragment.loadChapterDetail(fragment.recommendChapters.get(i).getId(),false);
                 // Only playingChapterId changes here; selectedIndex and currentChapterId keep
                 // their previous values.
                 fragment.playingChapterId = fragment.recommendChapters.get(i).getId();
             }
         }else if (fragment.recommendChapters.get(i).getType()==2){
             if(fragment.recommendChapters != null && fragment.recommendChapters.size()>0){
                 Intent intent=new Intent(fragment.getActivity(),AudioPlayActivity.class);
                 intent.putExtra("id",fragment.recommendChapters.get(i).getId());
                 fragment.startActivity(intent);
             }
         }
     }
 }
