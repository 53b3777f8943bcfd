/*
 * Opens the comment screen from VideoCommentFragment. It first logs an analytics event tagged with
 * the device id. It then starts CommentActivity for a result, passing the chapter id and course id
 * taken from fragment.chapterDetail.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.ui.CommentActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CommentClickListener implements View.OnClickListener {
  final VideoCommentFragment fragment;

  CommentClickListener(VideoCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Map<String,String> eventParams=new HashMap<String, String>();
    eventParams.put("imei",AppUtils.getDeviceId(fragment.getActivity().getApplicationContext()));
    MobclickAgent.onEvent(fragment.getActivity().getApplicationContext(),"video_details_click_on_the_button_commentary",eventParams);
    Intent commentIntent = new Intent(fragment.getActivity(),CommentActivity.class);
    commentIntent.putExtra("tag","video");
    // chapterDetail must already be loaded, because both ids are read from it here.
    commentIntent.putExtra("courseid",fragment.chapterDetail.getCourseid());
    commentIntent.putExtra("chapterid",fragment.chapterDetail.getId());
    commentIntent.putExtra("type",3);
    // The result comes back to the fragment's onActivityResult with request code 100.
    fragment.startActivityForResult(commentIntent, 100);
  }
}
