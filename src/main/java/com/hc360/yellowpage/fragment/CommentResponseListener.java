/*
 * Turns a comment-page response into list rows for VideoCommentFragment. The JSON string is parsed
 * with Gson into VideoCommentModel. On code 200, the page's entries are appended to the fragment's
 * comments list, totalPage is updated, and both the refresh and load-more indicators of the
 * XRecyclerView are stopped.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.VideoCommentModel;

class CommentResponseListener implements Response.Listener {
    final VideoCommentFragment commentFragment;
    CommentResponseListener(VideoCommentFragment commentFragment) {
    	this.commentFragment = commentFragment;
    }

    @Override
    public void onResponse(Object response) {
        this.handleComments((String) response);
    }

    public void handleComments(String result) {
        try {
            // An empty response skips parsing, and any other code is ignored. Any exception thrown
            // here, including one from malformed JSON, is printed and swallowed.
            if (!TextUtils.isEmpty(result)) {
                Gson gson = new Gson();
                commentFragment.commentModel = gson.fromJson(result, VideoCommentModel.class);
                if(commentFragment.commentModel.getCode()==200){
                	commentFragment.messageBody = commentFragment.commentModel.getMsgBody();
                    commentFragment.totalPage = commentFragment.commentModel.getTotalPage();
                    // Entries are appended rather than replaced so that successive pages
                    // accumulate; a reload must clear comments first, as
                    // VideoCommentFragment.onActivityResult does.
                    commentFragment.comments.addAll(commentFragment.messageBody);
                    commentFragment.commentAdapter.notifyDataSetChanged();
                    commentFragment.commentList.refreshComplete();
                    commentFragment.commentList.loadMoreComplete();
                }               
            }
        } catch (Exception e) {
            e.printStackTrace();          
        }
    }
}
