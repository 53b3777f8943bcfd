/*
 * Parses one page of comments for VideoPlayFragment and appends the entries to the shared
 * commentItems list behind commentAdapter. clearExisting separates a reload, which empties the
 * list first, from a load-more, which only appends.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.VideoCommentModel;

class CommentResponseListener2 implements Response.Listener {
  final VideoPlayFragment fragment;
  final boolean clearExisting;

  CommentResponseListener2(VideoPlayFragment fragment, boolean clearExisting) {
    this.fragment = fragment;
    this.clearExisting = clearExisting;
  }

  @Override
  public void onResponse(Object o) {
    // The listener is the raw Response.Listener type, so the reply is cast to the JSON string it
    // carries.
    String json = (String)o;
    parseComments(json);
  }

  public void parseComments(String json){
    try{
      if(!TextUtils.isEmpty(json)){
        Gson gson = new Gson();
        fragment.commentModel = gson.fromJson(json,VideoCommentModel.class);
        // The list is emptied before the reply code is checked, so a reload answered with any code
        // other than 200 leaves the list empty.
        if(clearExisting) {
          fragment.commentItems.clear();
          fragment.commentAdapter.notifyDataSetChanged();
        }
        if(fragment.commentModel.getCode() == 200){
          fragment.comments = fragment.commentModel.getMsgBody();
          fragment.totalPages = fragment.commentModel.getTotalPage();

          fragment.commentItems.addAll(fragment.comments);
          fragment.commentAdapter.notifyDataSetChanged();
          // Both indicators are stopped because this one handler serves both refreshes and
          // load-mores.
          fragment.commentList.refreshComplete();
          fragment.commentList.loadMoreComplete();
        }
      }
    }catch(Exception e){
      // A parse failure or a null field is only printed, and the list keeps whatever changes were
      // made before the exception.
      e.printStackTrace();
    }
  }
}
