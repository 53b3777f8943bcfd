/*
 * Handles taps on VideoPlayFragment's horizontal chapter list by reading and writing the
 * fragment's package-private fields. A tapped video chapter is reloaded in place through
 * loadChapterDetail. A tapped audio chapter is handed to AudioPlayActivity by its id.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.ui.AudioPlayActivity;

 class ChapterItemClickListener implements AdapterView.OnItemClickListener {
     final VideoPlayFragment fragment;

     ChapterItemClickListener(VideoPlayFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
         // The position is recorded before branching, so ChapterListAdapter highlights this row
         // the next time the list is redrawn.
         fragment.selectedIndex = i;
         // Type 1 is a video chapter shown here, type 2 an audio chapter opened in its own screen
         if(fragment.chapterList!=null&&fragment.chapterList.get(i).getType()==1){
             // Makes bindChapterDetail post the newly bound ChapterDetail on EventBus.
             fragment.shouldPostEvent = true;
             // Passing false skips refetching the chapter list, so bindChapterDetail only redraws
             // the list it already has.
             fragment.loadChapterDetail(fragment.chapterList.get(i).getId(),false);
             fragment.playingChapterId = fragment.chapterList.get(i).getId();
             // loadComments reads currentChapterId, so comments reloaded with the new detail
             // belong to the tapped chapter.
             fragment.currentChapterId = fragment.chapterList.get(i).getId();
         }else if (fragment.chapterList.get(i).getType()==2){
             Intent intent=new Intent(fragment.getActivity(),AudioPlayActivity.class);
             intent.putExtra("id",fragment.chapterList.get(i).getId());
             fragment.startActivity(intent);
         }
     }
 }
