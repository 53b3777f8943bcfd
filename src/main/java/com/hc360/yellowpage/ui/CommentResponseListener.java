/*
 * Volley listener that casts the response to a String and hands it to loadComments, which appends
 * one parsed VideoCommentModel page to AudioPlayActivity.commentList and ends the XRecyclerView
 * refresh.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.VideoCommentModel;

class CommentResponseListener implements Response.Listener {
    final AudioPlayActivity activity;

    CommentResponseListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {

        String response = (String) o;

        loadComments(response);

    }
    /**
     * Parses one page of comments and appends it to commentList. Nothing is added for an empty
     * response or a code other than 200, and parse errors are printed.
     */
    public void loadComments(String response){

        try {

            // An empty response returns without calling refreshComplete.
            if (!TextUtils.isEmpty(response)) {

                Gson gson = new Gson();

                activity.commentModel = gson.fromJson(response, VideoCommentModel.class);

                if (activity.commentModel.getCode() == 200) {

                    activity.commentItems = activity.commentModel.getMsgBody();

                    // sectionIndex receives getTotalPage; LoadMoreRefreshListener compares it with
                    // commentList.size() to decide whether to request another page.
                    activity.sectionIndex = activity.commentModel.getTotalPage();

                    activity.commentList.addAll(activity.commentItems);

                    activity.commentAdapter.notifyDataSetChanged();

                    activity.recyclerView.refreshComplete();

                } else {
                    // refreshComplete is called on every non-empty path, including a non-200 code
                    // and a parse failure, so the list's loading indicator is always closed there.
                    activity.recyclerView.refreshComplete();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.recyclerView.refreshComplete();
        }
    }
}
